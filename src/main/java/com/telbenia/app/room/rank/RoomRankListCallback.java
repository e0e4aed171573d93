/*
 * Callback taking room updates as a ranking list or a summary, plus a loading-state toggle.
 */
package com.telbenia.app.room.rank;

import app.room.RoomMessages3;

public interface RoomRankListCallback {
    void showRankList(RoomMessages3.RoomUpdate roomUpdate);
    void showRankSummary(RoomMessages3.RoomUpdate roomUpdate);

    void showLoading(boolean isLoading);
}
