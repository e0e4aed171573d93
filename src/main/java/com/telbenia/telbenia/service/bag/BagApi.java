/*
 * Contract for the player's inventory: querying items and adjusting their counts locally, reading
 * the hammer total, new-user gift claims, and a bag-clearing request aimed at another player id.
 */
package com.telbenia.telbenia.service.bag;

import android.util.SparseArray;

import app.room.EffectGroup;

public interface BagApi {

    void queryBag();

    void updateBagItem(int itemId, int newValue);
    /**
     * 锤子数量
     */
    int getHummerNum();

    /**
     * 获取背包物品信息
     */
    EffectGroup.ItemEntry getBagItem(int giftId);

    /**
     * 获取背包物品数量
     */
    int getBagItemNum(int giftId);

    SparseArray<EffectGroup.ItemEntry> getBag();

    /**
     * 查询新人礼包已经领取了的新人礼包
     */
    void queryNewUserAlreadyGetGift();
    void GetNewUserReward(int giftType);

    /**
     * 清空背包
     */
    void reqClearPackage(long targetId);
}
