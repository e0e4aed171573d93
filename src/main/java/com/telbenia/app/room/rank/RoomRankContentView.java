/*
 * Receives a room ranking response to display, or a request to hide.
 */
package com.telbenia.app.room.rank;

import app.room.RoomMessages3;

public interface RoomRankContentView {
    void showRank(RoomMessages3.RoomRankResponse roomRank);

    void hide();
}
