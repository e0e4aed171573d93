/*
 * Read-only contract over the gift catalog: gifts and gift ids per room type, free gifts, the full
 * list, lookup by type id or gift id, icon URLs, the config version, and gift-wall tabs and pages.
 */
package com.telbenia.telbenia.service.gift;

import app.room.GiftMessages;
import com.telbenia.telbenia.service.gift.data.GiftsBean;

import java.util.List;

public interface GiftDataManager {
    List<GiftMessages.Tab> getGiftWallList();

    /**
     * 获取房间内的礼物
     */
    List<GiftsBean> getGiftsByRoom(int roomType);

    /**
     * 获取房间内礼物id
     */
    List<Integer> getGiftIdsForRoom(int roomType);

    /**
     * 获取免费礼物
     */
    List<GiftsBean> getFreeGifts();

    List<GiftsBean> getAllGifts();

    /**
     * 按照type Id获取礼物
     */
    GiftsBean getGiftByType(int typeId);

    GiftsBean getGift(int giftId);

    String getGiftIconUrl(int giftId);

    String getGiftConfigVersion();

    GiftMessages.GiftItem2 getGiftWallPage(int giftId, int pageType);
}
