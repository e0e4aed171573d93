/*
 * An empty room module that adds nothing to AbstractRoomModule's behaviour.
 */
package com.telbenia.telbenia.service.room.control;

public class RoomStub extends AbstractRoomModule {
}
