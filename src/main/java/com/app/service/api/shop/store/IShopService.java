package com.app.service.api.shop.store;

import app.room.RoomMessages2.IntimateInfo;
import com.telbenia.telbenia.service.callback.ResponseCallback;

/**
 * The intimate store's service key (implemented by com.telbenia.app.shop.service.ShopService).
 */
public interface IShopService {
    void queryStoreData(long playerId, long intimateId, ResponseCallback cb);

    void buyGoods(long playerId, long intimateId, long goodsId, long goodsBuyId, int expPrice, int goldPrice, ResponseCallback cb);

    IntimateInfo getIntimateData(Long id);

    IntimateInfo getCurrentIntimateInfo();
}
