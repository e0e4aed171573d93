/*
 * Calls GiftPagePresenter makes on its page: replace the list, redraw one gift, update flower
 * progress and countdown, and answer classification and flower queries used to filter events.
 */
package com.telbenia.app.gift.ui.display2;

import com.telbenia.telbenia.service.gift.data.GiftsBean;

import app.room.RoomMessages3;

import java.util.List;

public interface GiftPageView {
    /**
     * 礼物列表界面刷新
     */
    void refreshGiftList(List<GiftsBean> list);

    /**
     * 从礼物列表中刷新礼物显示
     */
    void refreshGift(GiftsBean giftInfo);

    /**
     * 更新鲜花进度
     *
     * @param giftLimit
     */
    void updateFlowerProgress(RoomMessages3.GiftLimit giftLimit);

    /**
     * Duration is in seconds; the fragment multiplies it by 1000.
     */
    void startCountdown(long duration);

    /**
     * 取消倒计时
     */
    void cancelCountdown();

    /**
     * Replaces the list; in the fragment this differs from refreshGiftList by not restoring the
     * selection.
     */
    void setGiftList(List<GiftsBean> list);

    /**
     *所属更新列表显示状态
     * @param visible
     */
    void onVisibilityChanged(int visible);

    /**
     *隶属的礼物分类
     * @return
     */
    int getClassifyId();

    /**
     * 是否有鲜花，用于决定是否定时获取鲜花进度
     *
     * @return
     */
    boolean hasFlower();
}
