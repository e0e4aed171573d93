/*
 * Relays EventBus events about balances, the first-charge flag and payment results to an attached
 * GiftPropertyDisplay. Each subscriber runs on the main thread. Each one does nothing when the
 * event is null or no view is attached, so events that arrive with no view are dropped. The
 * first-charge handler is sticky, so a flag posted before this presenter subscribed is still
 * delivered.
 */
package com.telbenia.app.gift.ui.property;

import com.telbenia.telbenia.service.assets.AssetsEvent;
import com.telbenia.telbenia.service.pay.EventPay;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.AccountMessages;

public class GiftPropertyPresenter extends BasePresenter<GiftPropertyDisplay> {
    private UserServiceApi userService;

    public GiftPropertyPresenter() {
        userService = ServiceHelper.getService(UserServiceApi.class);
    }

    /**
     * A posted UserRecords.ValueRecord asks the view to start recharge, passing the record's value
     * as the amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowQuickReChargeViewEvent(UserRecords.ValueRecord valueRecord) {
        if ((valueRecord != null) && (getView() != null)) {
            getView().showRechargeDialog(valueRecord.getValue());
        }
    }

    /**
     * Sticky subscription: EventBus hands over the last posted FirstFlagMessage when the presenter
     * subscribes, so the badge is correct even if the flag was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setIsFirstCharge(AccountMessages.FirstFlagMessage firstFlagMessage) {
        if ((firstFlagMessage != null) && (getView() != null)) {
            getView().setIsFirstCharge(firstFlagMessage.isFirst);
        }
    }

    /**
     * 响应金币改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGold(AssetsEvent.GoldEvent goldEvent) {
        if (goldEvent != null && getView() != null) {
            Logger.info("GiftDisplayTopPresenter", "changeGold  = " + goldEvent.getGold());
            // The gold value is forwarded as a long, and the view clamps values at or below zero
            // to 0.
            getView().setGoldCount(goldEvent.getGold());
        }
    }

    /**
     * 响应钻石改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDiamondTicket(AssetsEvent.GiftTicketEvent giftTicketEvent) {
        if (giftTicketEvent != null && getView() != null) {
            Logger.info("GiftDisplayTopPresenter", "change gold count = " + giftTicketEvent.getGiftTicket());
            // The diamond count shown is the event's gift-ticket value.
            final int diamondCount = giftTicketEvent.getGiftTicket();
            getView().setDiamondCount(diamondCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeGold(EventPay.ChargeResult chargeResult) {
        if (chargeResult != null && getView() != null) {
            // The view toasts the message in every case and closes an open recharge dialog only
            // when success is true.
            getView().handleRechargeResult(chargeResult.isSuccess(), chargeResult.getMessage());
        }
    }

    /**
     * 设置提款密码结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetWithdrawPasswordResult(EventPay.ToastEvent result) {
        // A ToastEvent's contents are not read; any non-null event only triggers a refresh of a
        // showing recharge dialog.
        Logger.debug("GiftDisplayTopPresenter", "onSetWithdrawPasswordResult");
        if (result != null && getView() != null) {
            getView().refreshRechargeDialog();
        }
    }

}
