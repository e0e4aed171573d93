/*
 * Stores the latest rank list result for each rank type so it can be read back by type, and clear
 * empties both maps.
 */
package com.telbenia.app.hall.service;

import com.telbenia.serviceapi.hall.bean.RankListReq;
import com.telbenia.serviceapi.hall.manager.RankDataSession;

import java.util.WeakHashMap;

public final class RankDataCache implements RankDataSession {
    private WeakHashMap<Integer, Object> weakCache;
    /**
     * Keys are weakly held boxed ints, so an entry can vanish once nothing else references its
     * key, and getRankData may then return null.
     */
    private WeakHashMap<Integer, RankListReq> rankListCache;

    public RankDataCache() {
        this.weakCache = new WeakHashMap();
        this.rankListCache = new WeakHashMap();
    }

    @Override
    public void setRankData(int rankType, RankListReq rankData) {
        this.rankListCache.put(rankType, rankData);
    }

    @Override
    public RankListReq getRankData(int rankType) {
        return this.rankListCache.get(rankType);
    }

    @Override
    public void clear() {
        this.rankListCache.clear();
        this.weakCache.clear();
    }
}
