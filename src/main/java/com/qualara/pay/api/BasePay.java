package com.qualara.pay.api;

import com.qualara.pay.api.bean.InvokePayResponse;
import com.qualara.pay.api.bean.PayConfig;
import com.qualara.pay.api.bean.PayParams;
import com.qualara.pay.api.bean.ResponseData;
import com.qualara.pay.api.event.ThirdPayEvents;
import com.qualara.pay.api.request.AuthBaseRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import app.account.AccountMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePay implements IPay {
    private static final String TAG = "DyPay";
    private PayCallback callback;
    protected PayConfig config;

    public BasePay(PayConfig payConfig) {
        config = payConfig;
        validateConfig(payConfig);
    }

    private void validateConfig(PayConfig payConfig) {
        if (payConfig == null) {
            throw new IllegalArgumentException("PayConfig must not be null");
        }
    }

    @Override
    public void pay(PayParams params, PayCallback payCallback) {
        Logger.debug(TAG, "pay");
        CoreEvents.register(this);
        this.callback = payCallback;
        payCallback.onPayStart();
        createOrder(params);
    }

    private void createOrder(PayParams params) {
        AccountMessages.PaymentOrderMessage paymentOrderMessage = new AccountMessages.PaymentOrderMessage();
        paymentOrderMessage.accountId = params.getAccountId();
        paymentOrderMessage.gold = params.getGold();
        paymentOrderMessage.payType = params.getPayType();
        paymentOrderMessage.payConfId = params.getPayConfId();
        new AuthBaseRequest.GetChargeRequest(paymentOrderMessage){

            @Override
            public void onResponse(AccountMessages.ErrorResultMessage errorResultMessage, boolean fromCache) {
                super.onResponse(errorResultMessage, fromCache);
                Logger.debug(BasePay.TAG, "createOrder resp. code=%d, errorMsg=%s", Integer.valueOf(errorResultMessage.code), errorResultMessage.detail);
                BasePay.this.invokePay(new ResponseData(errorResultMessage));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(BasePay.TAG, "createOrder fail code %d, msg %s", Integer.valueOf(error.getErrorCode()), error.getMessage());
                BasePay.this.payFailed(error.getMessage());
            }
        }.execute();
    }

    protected void payFailed(String errorMsg) {
        Logger.debug(TAG, "createOrderFail =%s", errorMsg);
        PayCallback payCallback = this.callback;
        if (payCallback != null) {
            payCallback.onPayFail(false, -1, errorMsg);
        }
        destroy();
    }


    protected void onPayStart() {
        Logger.info(TAG, "thirdPayStart");
        PayCallback payCallback = this.callback;
        if (payCallback != null) {
            payCallback.onThirdPayStart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdPayResult(ThirdPayEvents.ThirdPayEvent event) {
        Logger.debug(TAG, "onThirdPayResult =%s", event.getResponse().toString());
        handleInvokePayResult(event.getResponse());
    }

    private void handleInvokePayResult(InvokePayResponse invokePayResponse) {
        Logger.info(TAG, "callbackInvokePay");
        PayCallback payCallback = this.callback;
        if (payCallback != null) {
            payCallback.onPayResult(invokePayResponse.getSuccess(), invokePayResponse.getCode(), invokePayResponse.getMsg());
        }
        notifyPayFinish();
        destroy();
    }

    private void notifyPayFinish() {
        Logger.info(TAG, "callbackPayFinish");
        PayCallback payCallback = this.callback;
        if (payCallback != null) {
            payCallback.onPayFinish();
        }
    }

    private void destroy() {
        Logger.info(TAG, "destroy");
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
        this.callback = null;
    }

    protected abstract void invokePay(ResponseData responseData);
}
