/*
 * Holds EmptyHolder, a static nested class with no members.
 */
package com.telbenia.app.room.holder;

public class RoomHolder {
    public static class EmptyHolder {
    }
}
