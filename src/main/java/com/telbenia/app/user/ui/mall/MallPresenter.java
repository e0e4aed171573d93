/*
 * Starts a store data query when built and relays the answers to the mall view; the answers arrive
 * as bus events on the main thread. They carry the goods list, purchase and gift transfer
 * messages, a transfer player and money-change results. Every handler drops the event when no view
 * is attached.
 */
package com.telbenia.app.user.ui.mall;

import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.store.model.StoreApi;
import com.telbenia.app.store.model.StoreModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallPresenter extends BasePresenter<MallView> {

    public MallPresenter(UserMallActivity activity) {
        // The query result comes back later through onGetStoreInfo, not as a return value.
        ServiceHelper.getService(StoreApi.class).queryStoreData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreInfo(StoreModels.StoreList event) {
        if (event != null && getView() != null) {
            getView().showGoodsList(event.getGoods());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGoodsEvent(StoreModels.BuyResult event) {
        if (event != null && getView() != null) {
            getView().onPurchaseMessage(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferGift(GiftResult.GiftUpdateEvent event) {
        if (event != null && getView() != null) {
            getView().onTransferResult(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(UserEvents.UserTimestampEvent event) {
        // Only events with count 7 are passed on; all others are ignored.
        if (event != null && getView() != null && event.getCount() == 7) {
            getView().showTransferPlayer(event.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moneyChangeEvent(UserEvents.ResultEvent event) {
        if (getView() != null && event != null) {
            // Passes the whole event object, unlike the other handlers, which each extract one
            // field.
            getView().showTransferState(event);
        }
    }

}
