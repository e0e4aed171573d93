/*
 * Declares an empty public class with no fields or methods.
 */
package com.telbenia.app.room.enter;

public class RoomHelperStub {
}
