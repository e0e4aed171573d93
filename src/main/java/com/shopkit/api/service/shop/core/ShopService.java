package com.shopkit.api.service.shop.core;

import app.room.RoomMessages2;
import com.telbenia.telbenia.service.callback.ResponseCallback;

/**
 * Service key of the intimacy shop (implemented by com.telbenia.app.shop.service.ShopService): its
 * goods for a pair of friends, buying them, and the intimacy data last read.
 */
public interface ShopService {
    void queryStoreData(long playerId, long intimateId, ResponseCallback cb);

    void buyGoods(long playerId, long intimateId, long goodsId, long goodsBuyId, int expPrice, int goldPrice, ResponseCallback cb);

    RoomMessages2.IntimateInfo getIntimateData(Long id);

    RoomMessages2.IntimateInfo getCurrentIntimateInfo();
}
