/*
 * Holds one ranking period's result: the cycle type, the caller's own entry in me, and the list of
 * entries in ranks.
 */
package com.telbenia.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class RankItemBean {
    public static final int RANK_CYCLE_TYPE_DAY = 0;//排行日周期
    public static final int RANK_CYCLE_TYPE_WEEK = 1;//排行周周期
    public static final int RANK_CYCLE_TYPE_MONTH = 2;//排行月周期
    public static final int RANK_CYCLE_TYPE_TOTAL = 3;//排行总周期

    /**
     * A plain int that is not checked against the four constants 0 to 3; an unset bean reads 0,
     * which equals RANK_CYCLE_TYPE_DAY.
     */
    private int rankCycleType;
    private RankBean me;
    /**
     * Stays null until setRanks is called, and it is stored as given, not copied.
     */
    private List<RankBean> ranks;

    public int getRankCycleType() {
        return rankCycleType;
    }

    public void setRankCycleType(int rankCycleType) {
        this.rankCycleType = rankCycleType;
    }

    public RankBean getMe() {
        return me;
    }

    public void setMe(RankBean me) {
        this.me = me;
    }

    public List<RankBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RankBean> ranks) {
        this.ranks = ranks;
    }
}
