/*
 * Interface that caches RankListReq values by int key, which clear empties.
 */
package com.telbenia.serviceapi.hall.manager;

import com.telbenia.serviceapi.hall.bean.RankListReq;

/**
 * 排行榜临时缓存管理<br/>
 */
public interface RankDataSession {
    RankListReq getRankData(int key);

    void setRankData(int key, RankListReq req);

    void clear();
}
