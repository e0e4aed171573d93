/*
 * Reports one WeChat payment attempt as PayEvent posts tagged with the attempt's id, while
 * lifecycle steps only log. It matches the Alipay callback except that a final result with code -2
 * carries a fixed message in place of msg.
 */
package com.telbenia.telbenia.pay.service;

import com.telbenia.telbenia.pay.event.PayEvent;
import com.qualara.pay.api.PayCallback;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

public final class WechatPayCallback implements PayCallback {
    final int id;

    public void onCreateOrderResult(boolean success, int code, String msg) {
        Logger.debug("PayCtrl", "wechatPay onCreateOrder code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
        if (!success) {
            CoreEvents.post(new PayEvent(this.id, success, msg));
        }
    }

    @Override
    public void onPayFail(Boolean success, int code, String msg) {
        // The Boolean is unboxed here, so a null success throws; when success is true, nothing is
        // posted.
        onCreateOrderResult(success.booleanValue(), code, msg);
    }

    @Override
    public void onPayFinish() {
        Logger.info("PayCtrl", "wechatPay onPayFinish");
    }

    @Override
    public void onPayResult(Boolean success, int code, String msg) {
        onThirdPayResult(success.booleanValue(), code, msg);
    }

    @Override
    public void onPayStart() {
        Logger.info("PayCtrl", "wechatPay onPayStart");
    }

    public void onThirdPayResult(boolean success, int code, String msg) {
        Logger.debug("PayCtrl", "wechatPay onThirdPayRsp code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
        // Only code -2 is special-cased; success passes through unchanged in both branches, so
        // subscribers still rely on isSuccess.
        if (code == -2) {
            CoreEvents.post(new PayEvent(this.id, success, "取消支付"));
        } else {
            CoreEvents.post(new PayEvent(this.id, success, msg));
        }
    }

    @Override
    public void onThirdPayStart() {
        Logger.info("PayCtrl", "wechatPay onThirdPayStart");
    }

    WechatPayCallback(int id) {
        this.id = id;
    }
}
