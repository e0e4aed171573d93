/*
 * Turns the payment library's callbacks for one Alipay attempt into PayEvent posts tagged with the
 * attempt's id. Start and finish steps are only logged. An order-creation failure or any final
 * third-party result posts an event.
 */
package com.telbenia.telbenia.pay.service;

import com.telbenia.telbenia.pay.event.PayEvent;
import com.qualara.pay.api.PayCallback;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

public final class AliPayCallback implements PayCallback {
    final int id;

    /**
     * Posts only on failure, so a successful order creation stays silent until the final result
     * arrives; the empty-string swap applies only to the log, and the event keeps msg as given.
     */
    public void onCreateOrderResult(boolean success, int code, String msg) {
        Logger.debug("PayCtrl", "aliPay onCreateOrder code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
        if (!success) {
            CoreEvents.post(new PayEvent(this.id, success, msg));
        }
    }

    @Override
    public void onPayFail(Boolean success, int code, String msg) {
        onCreateOrderResult(success.booleanValue(), code, msg);
    }

    @Override
    public void onPayFinish() {
        Logger.info("PayCtrl", "aliPay onPayFinish");
    }

    @Override
    public void onPayResult(Boolean success, int code, String msg) {
        onThirdPayResult(success.booleanValue(), code, msg);
    }

    @Override
    public void onPayStart() {
        Logger.info("PayCtrl", "aliPay onPayStart");
    }

    public void onThirdPayResult(boolean success, int code, String msg) {
        Logger.debug("PayCtrl", "aliPay onThirdPayRsp code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
        CoreEvents.post(new PayEvent(this.id, success, msg));
    }

    @Override
    public void onThirdPayStart() {
        Logger.info("PayCtrl", "aliPay onThirdPayStart");
    }

    AliPayCallback(int id) {
        this.id = id;
    }
}
