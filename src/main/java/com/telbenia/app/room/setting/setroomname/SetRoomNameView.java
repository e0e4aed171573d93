/*
 * View contract through which the presenter asks the room-name screen to close.
 */
package com.telbenia.app.room.setting.setroomname;

public interface SetRoomNameView {
    void finishPage();
}
