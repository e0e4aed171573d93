package com.telbenia.app.room.events.toolbox;

/**
 * Events the room toolbox posts on CoreEvents.
 */
public class ToolboxEvents {

    /** Posted when the toolbox tool with id 9 is tapped. */
    public static class ToolNineClickEvent {
    }
}
