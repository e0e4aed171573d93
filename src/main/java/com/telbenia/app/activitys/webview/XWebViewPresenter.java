/*
 * Turns an asset refresh event into a recharge-success callback on the attached view and a
 * one-time toast on the next resume. The event handler sets showRechargeToast only while a view is
 * attached. onResume then posts the toast text and clears the flag, so each recharge produces at
 * most one toast.
 */
package com.telbenia.app.activitys.webview;

import com.telbenia.telbenia.service.assets.AssetsEvent;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class XWebViewPresenter extends BasePresenter<IXWebView> {

    private boolean showRechargeToast;

    /**
     * 充值成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAssetsRechargeSuccessEvent(AssetsEvent.AssetsRefreshEvent assetsRefreshEvent) {
        IXWebView iXWebView = getView();
        if(iXWebView != null){
            showRechargeToast = true;
            iXWebView.onAssetsRechargeSuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showRechargeToast) {
            CoreEvents.post(new TextDefaults.DefaultedText("充值成功"));
            showRechargeToast = false;
        }
    }
}
