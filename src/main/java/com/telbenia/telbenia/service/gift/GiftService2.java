/*
 * Entry point of the gift service, looked up through ServiceHelper as GiftAnimConverter does. It
 * hands out the banner, new-user, gift data and bijou managers. It also declares operations to
 * send, batch-send, transfer and buy gifts, send and query flowers, load normal and gray gift
 * walls, request the gift config and room gifts, and fetch an animation when it is shown.
 */
package com.telbenia.telbenia.service.gift;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;

import java.util.List;

public interface GiftService2 {
    BannerConfigManager2 getBannerConfigManager();

    GiftsBean getIdGiftBean(int id);

    NewUserGiftManager getNewUserGiftManager();

    GiftDataManager getGiftDataManager();

    /**
     * 获取房间gift类型
     */
    List<Integer> getGiftListFromRoomId(long roomInstanceId);

    RoomMessages3.GiftLimit getOnlineFlower();

    void queryRoomGift(long roomInstanceId);

    void sendGift(long liveId, int giftId, int giftNum, String giftType);

    void sendBatchGift(List<Long> liveIds, int giftId, int giftNum, String giftType);

    void transferGift(int g_type_id, long from_uid, int num);

    void buyGift(int g_type_id, int g_number);

    void sendFlower(long[] liveIds);

    void getGiftWall(long uid);
    /**
     * 灰度礼物墙
     */
    void getGrayGiftWall(long uid);

    void queryFlower();

    /**
     * 请求礼物配置
     */
    void reqGiftConfig();

    BijouDataManager getBijouDataManager();

    void requestDownloadGiftWhenShow(GiftAnimBean animBean);
}
