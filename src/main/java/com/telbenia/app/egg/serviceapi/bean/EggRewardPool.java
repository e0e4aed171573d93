/*
 * Pairs a pool id with its list of awards; both are set only in the constructor, and the list is
 * kept as passed in, so later changes to it show through getRewards.
 */
package com.telbenia.app.egg.serviceapi.bean;

import app.room.RoomMessages.Award;

import java.util.List;

/**
 * <p>砸蛋奖池
 */
public class EggRewardPool {

	private int poolId;
	private List<Award> rewards;

    public EggRewardPool(int poolId, List<Award> rewards) {
        this.poolId = poolId;
        this.rewards = rewards;
    }

    public List<Award> getRewards() {
		return rewards;
	}

}
