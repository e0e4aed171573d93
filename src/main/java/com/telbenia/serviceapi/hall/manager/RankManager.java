package com.telbenia.serviceapi.hall.manager;

/**
 * 排行榜管理<br/>
 */
public interface RankManager {
    /**
     * Show and hide take the same int rank type, so callers must pass matching values.
     */
    void showRank(int type);

    void hideRank(int type);
}
