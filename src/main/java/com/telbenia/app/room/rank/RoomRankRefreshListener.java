package com.telbenia.app.room.rank;

/**
 * 刷新监听
 */
public interface RoomRankRefreshListener {
    /**
     * 刷新排行榜
     */
    void refresh();
}
