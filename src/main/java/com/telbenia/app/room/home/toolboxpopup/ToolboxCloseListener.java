/*
 * Callback that RoomToolsView's dismiss uses to ask its host to close.
 */
package com.telbenia.app.room.home.toolboxpopup;

public interface ToolboxCloseListener {

    public void onDismiss();
}
