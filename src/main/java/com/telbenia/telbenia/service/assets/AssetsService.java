/*
 * Keeps the player's last known wallet balance and broadcasts its gold and gift-ticket amounts as
 * events. The balance arrives in two ways: server pushes registered in onStart, and the one-shot
 * query in queryAssetsMoney. Both overwrite the same cached field and post the same pair of
 * events. A second push code carries no data the service reads and only produces a refresh event.
 * Gold transfers are fire-and-forget requests that report the outcome with a toast and do not
 * touch the cached balance.
 */
package com.telbenia.telbenia.service.assets;

import app.room.GameMessages;
import com.telbenia.rpc.AssetsExtRequest;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.ui.ToastUtil;

import java.util.Map;

public class AssetsService extends BaseService implements AssetsApi, PushListener {
    private final static String TAG = "AssetsService";

    /**
     * Holds the last balance received from either a push or a query. It is null until the first
     * one arrives, so callers of getAssetsMoney must handle null.
     */
    private GameMessages.WalletBalance mAssetsMoney;

    /**
     * Listeners must be registered here, before any push can be delivered. Both codes decode their
     * payload as a wallet balance.
     */
    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        Logger.info(TAG, "AssetsService start");
        PushDispatcher.getInstance().registerPushListener(this, 300101, GameMessages.WalletBalance.class);
        PushDispatcher.getInstance().registerPushListener(this, 300106, GameMessages.WalletBalance.class);
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.info(TAG, "AssetsService onLogin");
    }

    /**
     * Only code 300101 with a non-null balance payload updates the cache, then posts the gold
     * event followed by the gift-ticket event. Code 300106 ignores its payload and posts a refresh
     * event.
     */
    @Override
    public void onPush(int i, MessageNano messageNano, Map<String, String> map) {
        Logger.info(TAG, "AssetsService push msg " + i);
        if (i == 300101 && messageNano != null && messageNano instanceof GameMessages.WalletBalance) {
            mAssetsMoney = (GameMessages.WalletBalance) messageNano;
            Logger.info(TAG, "money " +  mAssetsMoney.toString());
            postEvent(new AssetsEvent.GoldEvent(mAssetsMoney.gold));
            postEvent(new AssetsEvent.GiftTicketEvent(mAssetsMoney.giftTicket));
        }
        if (i == 300106) {
            postEvent(new AssetsEvent.AssetsRefreshEvent());
        }
    }

    public void queryAssetsMoney() {
        Logger.info(TAG, "queryAssetsMoney");
        GameMessages.EmptyRequest emptyRequest = new GameMessages.EmptyRequest();
        new AssetsExtRequest.GetMoneyRequest(emptyRequest) {
            @Override
            public void onResponse(GameMessages.WalletInfo o, boolean b) {
                onAssetsMoneyResponse(o, b);
            }

            // Calls the base handler first, then caches and broadcasts only when the response
            // holds a balance. A response without one leaves the previous value in place.
            public void onAssetsMoneyResponse(GameMessages.WalletInfo i, boolean b) {
                super.onResponse(i, b);
                Logger.info(TAG, "queryAssetsMoney response=" + (i.money == null ? " is null" : i.money.gold));
                if (i.money != null) {
                    mAssetsMoney = i.money;
                    postEvent(new AssetsEvent.GoldEvent(mAssetsMoney.gold));
                    postEvent(new AssetsEvent.GiftTicketEvent(mAssetsMoney.giftTicket));
                }
            }

            @Override
            public void onError(CoreException e, boolean b) {
                super.onError(e, b);
                Logger.error(TAG, "queryAssetsMoney error =" + e.getMessage());
            }
        }.execute();
    }

    public GameMessages.WalletBalance getAssetsMoney() {
        return mAssetsMoney;
    }


    /**
     * 转账
     */
    @Override
    public void reqSendCoin(long targetId, int giftNum) {
        Logger.info(TAG, "reqSendCoin");
        GameMessages.GoldTransfer goldTransfer = new GameMessages.GoldTransfer();
        goldTransfer.toPlayerId = targetId;
        goldTransfer.gold = giftNum;
        new AssetsExtRequest.GiveGoldRequest(goldTransfer) {
            @Override
            public void onResponse(Object o, boolean b) {
                onSendCoinResponse((GameMessages.GoldTransferResponse) o, b);
            }


            public void onSendCoinResponse(GameMessages.GoldTransferResponse i, boolean b) {
                super.onResponse(i, b);
                Logger.info(TAG, "reqSendCoin success.");
                ToastUtil.showToast("转账成功！");
            }

            @Override
            public void onError(CoreException e, boolean b) {
                super.onError(e, b);
                Logger.error(TAG, "reqSendCoin error =" + e.getMessage());
                ToastUtil.showToast(e.getMessage());
            }
        }.execute();
    }
}
