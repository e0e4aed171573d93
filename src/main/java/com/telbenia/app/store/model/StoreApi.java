package com.telbenia.app.store.model;

import app.room.RewardProtos;

/**
 * <p>
 * 商城模块分发接口
 */
public interface StoreApi {

    /**
     * 查询商城数据,拉取最新
     */
    void queryStoreData();

    /**
     * 购买商品
     *
     * @param id  物品id
     * @param num 物品数量
     */
    void buyGoods(int id, int num);

    /**
     * 接收礼物
     */
    void receiveGift(String rewardFlag);

    /**
     * 根据助燃ID获取商品
     *
     * @param giftId 助燃的id
     * @return 返回商城的商品item，如果为空标识没有远程数据
     */
    RewardProtos.StoreAsset getGoodsByGiftId(int giftId);

}
