/*
 * Starts the gray gift wall load through GiftService2, then receives the reply as a
 * GiftItemsHolder event on the main thread and hands its items to the view. Holders with null
 * items, or arriving with no view attached, are dropped.
 */
package com.telbenia.app.user.ui.mewo.zone.gift;

import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrayGiftWallPresenter extends BasePresenter<GrayGiftWallView> {

    public void requestGrayGiftWall(long playerId) {
        ServiceHelper.getService(GiftService2.class).getGrayGiftWall(playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGrayGift(GiftResult.GiftItemsHolder holder) {
        if (holder.getItems() != null && getView() != null) {
            getView().showGifts(holder.getItems());
        }
    }


}
