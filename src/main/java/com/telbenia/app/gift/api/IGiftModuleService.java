package com.telbenia.app.gift.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.DontProguardClass;

/**
 * Marked DontProguardClass. GiftInit registers GiftModuleService for this interface by a
 * class-name string.
 */
@DontProguardClass
public interface IGiftModuleService {
    /**
     * 设置当前送礼的对象
     * @param playerInfo3  送礼对象
     */
    void setGiftReceiver(RoomMessages3.PlayerInfo3 playerInfo3);

    /**
     * 获取送礼对象
     */
    RoomMessages3.PlayerInfo3 getGiftReceiver();
    /**
     * 创建礼物UI
     * @param context   Context
     * @param stub      ViewStub
     */
    View createGiftView(Context context, BaseViewStub stub);

    void resetBigGift();

    /**
     * 显示赠送礼物的卡片
     *
     * @param giftId        礼物id
     * @param fromName      送的人的名字
     * @param toName        收的人的名字
     * @param giftIcon      礼物图标
     * @param fromId        送礼人id
     * @param toId          收礼人id
     */
    void showNoticeCardDialog(int giftId, String fromName, String toName, String giftIcon, long fromId, long toId);

    ChairCoordinateBean getChairCoordinates(int chairSize);

    ChairCoordinateBean getScreenBottoomCoordinate();

    ViewGroup getRootViewGroup();

    /**
     * Getter paired with setChairGiftAnimation below.
     */
    boolean isChairGiftAnimation();

    void setChairGiftAnimation(boolean chairGiftAnimation);
}
