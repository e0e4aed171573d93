/*
 * View side of a ranking list: shows list data or an empty state.
 */
package com.telbenia.app.room.rank;

import app.room.RoomMessages3;

public interface RoomRankDataView {

    void showRankData(RoomMessages3.RoomRankList roomRankList);

    void showEmpty();

    void hideEmpty();
}
