/*
 * Holds event types that the room toolbar posts on the core event bus.
 */
package com.telbenia.app.room.home.toolbar;

public class RoomToolBarEvents {

    /**
     * 返回
     */
    public static class BackEvent {
    }

}
