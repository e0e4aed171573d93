/*
 * Implements WalletApi for the charge feature: one method opens the charge screen on the
 * foreground activity, and the other three are suspend-style calls that pass their Continuation to
 * AssetsApi or UserApi and return whatever those return.
 */
package com.talrelin.miya.charge;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.egg.data.AssetsApi;
import com.telbenia.app.egg.data.ResultBean;
import com.telbenia.app.egg.data.UserApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.wallet.WalletApi;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import app.room.GameMessages;
import app.room.ImageProtos;

public final class ChargeService extends BaseService implements WalletApi {
    @Override
    public void toMyMoneyPage() {
        // Navigation needs a live activity; when none is resumed, or it is finishing or destroyed,
        // the call does nothing.
        Activity activity = BaseApp.gStack.getResumedActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Fragment type 1 under KEY_FRAGMENT_TYPE is the value ChargeActivity maps to
            // ChargeFragment.
            ARouter.getInstance().build("/charge/charge_activity").withInt("KEY_FRAGMENT_TYPE", 1).navigation(activity);
        }
    }

    @Override
    public Object getMyAssets(Continuation<? super ResultBean<GameMessages.WalletInfo>> continuation) {
        return AssetsApi.INSTANCE.getMoney(continuation);
    }

    @Override
    public Object getChargeList(int channelId, Continuation<? super ResultBean<ImageProtos.ChargeListRes>> continuation) {
        Object service = ServiceHelper.getService(UserServiceApi.class);
        // Throws if no UserServiceApi is registered; the charge list request needs the signed-in
        // user's profile id alongside the channel id.
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        long userId = ((UserServiceApi) service).getUserSession().getProfile().getId();
        return UserApi.INSTANCE.getChongZhi(channelId, userId, continuation);
    }

    @Override
    public Object getChargeHistory(int offset, Continuation<? super ResultBean<ImageProtos.ChargeHistoryRes>> continuation) {
        return UserApi.INSTANCE.getChargeHistory(offset, continuation);
    }
}
