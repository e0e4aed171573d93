/*
 * Toolbox view operations: auth result, closing, theme unread badge and hand-up bubble state.
 */
package com.telbenia.app.room.home.toolboxpopup;

import app.room.RoomMessages3;

public interface ToolboxView {

    void onAuthResult(RoomMessages3.AuthStatusMessage result);

    void dismiss();

    void setRoomThemeUnread(boolean isUnread);

    void setRoomBubbleView(boolean isHandUp);
}
