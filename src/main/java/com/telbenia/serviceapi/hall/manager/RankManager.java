package com.telbenia.serviceapi.hall.manager;

/**
 * 排行榜管理<br/>
 */
public interface RankManager {
    /**
     * 某礼物的排行
     */
    void requestRankDetail(int giftId);

    /**
     * 某类型的排行榜
     */
    void requestRankList(int type);
}
