/*
 * Wallet operations: charge history by page, charge list by channel and asset lookup each take a
 * Continuation and return Object, the Java-facing shape of a Kotlin suspend function, and yield a
 * ResultBean.
 */
package com.telbenia.telbenia.service.wallet;

import com.telbenia.app.egg.data.ResultBean;

import app.room.GameMessages;
import app.room.ImageProtos;

import kotlin.coroutines.Continuation;

public interface WalletApi {
    /**
     * 充值历史
     */
    Object getChargeHistory(int page, Continuation<? super ResultBean<ImageProtos.ChargeHistoryRes>> continuation);

    /**
     * 充值列表
     */
    Object getChargeList(int channel, Continuation<? super ResultBean<ImageProtos.ChargeListRes>> continuation);

    /**
     * 资产查询
     */
    Object getMyAssets(Continuation<? super ResultBean<GameMessages.WalletInfo>> continuation);

    void toMyMoneyPage();
}
