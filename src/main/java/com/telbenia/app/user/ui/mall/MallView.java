/*
 * Callbacks a mall screen implements to show the goods list, the user found for a gift transfer,
 * the transfer state, and purchase and transfer result messages.
 */
package com.telbenia.app.user.ui.mall;

import app.room.RewardProtos.StoreAsset;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.model.UserEvents.ResultEvent;

import java.util.List;

public interface MallView {
    void showGoodsList(List<StoreAsset> goodsList);

    /**
     * 显示赠与用户
     */
    void showTransferPlayer(UserInfo userInfo);

    void showTransferState(ResultEvent event);

    void onPurchaseMessage(String msg);

    void onTransferResult(String result);
}
