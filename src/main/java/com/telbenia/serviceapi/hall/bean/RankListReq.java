package com.telbenia.serviceapi.hall.bean;

import android.util.SparseArray;

import com.dalvenix.core.util.DontProguardClass;

/**
 * One leaderboard as the rank screens read it: its rank type and a RankItemBean per period
 * (RankItemBean.RANK_CYCLE_TYPE_* keys).
 */
@DontProguardClass
public class RankListReq {
    private int rankType;
    private SparseArray<RankItemBean> rankItemBeanArray;

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public SparseArray<RankItemBean> getRankItemBeanArray() {
        return rankItemBeanArray;
    }

    public void setRankItemBeanArray(SparseArray<RankItemBean> rankItemBeanArray) {
        this.rankItemBeanArray = rankItemBeanArray;
    }
}
