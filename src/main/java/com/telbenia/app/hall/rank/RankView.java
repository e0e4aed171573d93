/*
 * Calls the rank presenter makes to update its screen.
 */
package com.telbenia.app.hall.rank;

public interface RankView {
    void setOnOffStatus(boolean open);

    void showRankType(int rankType);
}
