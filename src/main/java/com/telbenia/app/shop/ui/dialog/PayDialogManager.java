/*
 * Opens one purchase dialog at a time for a goods bundle and turns its confirmation into a
 * ShopService.buyGoods call for the current intimate pair. A dialogOpen flag is set on open and
 * cleared by the dialog's dismiss listener, so further show requests return without effect while a
 * dialog is up. A successful purchase posts the item's experience and gold prices as an event. It
 * then shows either a success toast or, in the list flow with settings 1, a PayBackgroundDialog
 * offering to enter the user's own room. Failure statuses go through ShopHelper.showErrorToast.
 */
package com.telbenia.app.shop.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.shopkit.api.service.shop.core.ShopService;
import com.telbenia.telbenia.service.callback.PairHolder;
import com.telbenia.telbenia.service.callback.ResponseCallback;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.shop.ui.adapter.ShopDialogAdapter;
import com.telbenia.app.shop.ui.helper.ShopHelper;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages2;

public class PayDialogManager {

    /**
     * Shared by both show methods, so an open list dialog also blocks a single-goods dialog and
     * the reverse.
     */
    private boolean dialogOpen = false;

    private SingleGoodsDialog singleGoodsDialog;
    private GoodsListDialog goodsListDialog;

    /**
     * Returns without effect for a null activity or while any dialog from this manager is open.
     */
    public void showGoodsListDialog(final Activity activity, RoomMessages2.GoodsBundle goodsItem
            , int lucky, int intimateType, final int settings, final String ext) {
        if (activity == null) {
            return;
        }
        if (dialogOpen) {
            return;
        }
        dialogOpen = true;
        goodsListDialog = new GoodsListDialog(activity, goodsItem, lucky);
        goodsListDialog.setOnConfirmListener(new GoodsListDialog.OnConfirmListener() {
            @Override
            public void onConfirm(final RoomMessages2.GoodsBundle goods, ShopDialogAdapter goodsAdapter) {
                final RoomMessages2.IntimateInfo intimateInfo = ServiceHelper.getService(ShopService.class).getCurrentIntimateInfo();
                // With no grid adapter the bundle's first item is bought; otherwise the item at
                // the adapter's selected index is bought, e.g. selected index 2 buys the third
                // listed item.
                final RoomMessages2.GoodsItem goodsItem1 = (goodsAdapter == null) ? goods.goods[0] : goodsAdapter.getItems().get(goodsAdapter.getSelectedIndex());

                // Sends the chosen item's goodsId, goodsBuyId and both prices, paired with the
                // player and intimate ids of the current intimate info.
                ServiceHelper.getService(ShopService.class).buyGoods(
                        intimateInfo.playerId, intimateInfo.intimateId, goodsItem1.goodsId, goodsItem1.goodsBuyId, goodsItem1.expPrice, goodsItem1.goldPrice, new ResponseCallback() {
                            @Override
                            public void onStatus(int status, String reason) {
                                ShopHelper.showErrorToast(status);
                            }

                            @Override
                            public void onInfo(RoomMessages2.IntimateInfo intimateInfo) {
                                // Posted before any dialog or toast, with the item's experience
                                // price first and its gold price second.
                                CoreEvents.post(new PairHolder.IntPair(goodsItem1.expPrice, goodsItem1.goldPrice));
                                // Only settings 1 opens the follow-up dialog; its setting action
                                // enters the room keyed by the logged-in user's profile id.
                                if (settings == 1) {
                                    PayBackgroundDialog payBackgroundDialog = new PayBackgroundDialog(activity, settings);
                                    payBackgroundDialog.setSettingListener(new PayBackgroundDialog.OnSettingClickListener() {
                                        @Override
                                        public void onSettingClick() {
                                            ServiceHelper.getService(RoomNavigator.class).enterRoom(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
                                        }
                                    });
                                    payBackgroundDialog.show();
                                } else {
                                    ToastUtil.showToast("购买成功");
                                }
                            }
                        });
            }
        });
        goodsListDialog.show();
        goodsListDialog.setWidthRatio(0.9f);
        // Dismissal by any route clears the flag and drops both dialog references, so the next
        // show call can open a new dialog.
        goodsListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogOpen = false;
                dismissDialogs();
            }
        });
    }


    public void showSingleGoodsDialog(final Activity activity, RoomMessages2.GoodsBundle goodsItem
            , int lucky, final String ext) {
        if (activity == null) {
            return;
        }
        if (dialogOpen) {
            return;
        }
        dialogOpen = true;
        singleGoodsDialog = new SingleGoodsDialog(activity, goodsItem);
        singleGoodsDialog.setOnConfirmListener(new SingleGoodsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(final RoomMessages2.GoodsBundle goods, ShopDialogAdapter goodsAdapter) {
                final RoomMessages2.IntimateInfo intimateInfo = ServiceHelper.getService(ShopService.class).getCurrentIntimateInfo();
                // Guards the goods[0] read below: a bundle with no items and no adapter buys
                // nothing.
                if (goodsAdapter == null && goods.goods.length == 0) {
                    return;
                }
                final RoomMessages2.GoodsItem goodsItem1 = (goodsAdapter == null) ? goods.goods[0] : goodsAdapter.getItems().get(goodsAdapter.getSelectedIndex());

                ServiceHelper.getService(ShopService.class).buyGoods(
                        intimateInfo.playerId, intimateInfo.intimateId, goodsItem1.goodsId, goodsItem1.goodsBuyId, goodsItem1.expPrice, goodsItem1.goldPrice, new ResponseCallback() {
                            @Override
                            public void onStatus(int status, String reason) {
                                ShopHelper.showErrorToast(status);
                            }

                            @Override
                            public void onInfo(RoomMessages2.IntimateInfo intimateInfo) {
                                // Unlike the list flow, the toast comes before the event post and
                                // no follow-up dialog is offered.
                                ToastUtil.showToast("购买成功");
                                CoreEvents.post(new PairHolder.IntPair(goodsItem1.expPrice, goodsItem1.goldPrice));
                            }
                        });
            }
        });
        singleGoodsDialog.show();
        singleGoodsDialog.setWidthRatio(0.9f);
        singleGoodsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogOpen = false;
                dismissDialogs();
            }
        });
    }

    /**
     * Dismisses whichever dialogs are still referenced and nulls them; it does not clear
     * dialogOpen, which only the dismiss listeners reset.
     */
    public void dismissDialogs() {
        if (singleGoodsDialog != null) {
            singleGoodsDialog.dismissIfShowing();
            singleGoodsDialog = null;
        }
        if (goodsListDialog != null) {
            goodsListDialog.dismissIfShowing();
            goodsListDialog = null;
        }
    }
}
