package com.qualara.pay.wechat;

import com.qualara.pay.api.BasePay;
import com.qualara.pay.api.bean.PayConfig;
import com.qualara.pay.api.bean.PayOrder;
import com.qualara.pay.api.bean.ResponseData;
import com.google.gson.JsonSyntaxException;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPay extends BasePay {
    private static final String SIGN = "Sign=WXPay";
    private static final String TAG = "DyPay";

    public WechatPay(PayConfig payConfig) {
        super(payConfig);
    }

    @Override
    protected void invokePay(ResponseData responseData) {
        IWXAPI iwxapi;
        PayReq payReq;
        Logger.info(TAG, "WechatPay_invokePay resp=%s" + responseData);
        try {
            PayOrder payOrder = JsonUtils.fromJson(responseData.getData(), PayOrder.class);
            if (payOrder == null) {
                Logger.warn(TAG, "WechatPay_invokePay payOrder isNull ");
                payFailed("");
                return;
            }
            iwxapi = WXAPIFactory.createWXAPI(BaseApp.getContext(), payOrder.getAppId());
            iwxapi.registerApp(payOrder.getAppId());
            if (!iwxapi.isWXAppInstalled()) {
                Logger.warn(TAG, "WechatPay_invokePay is not WXAppInstalled");
                payFailed("");
                return;
            }
            payReq = new PayReq();
            payReq.appId = payOrder.getAppId();
            payReq.partnerId = payOrder.getMCHId();
            payReq.prepayId = payOrder.getPrepayId();
            payReq.packageValue = SIGN;
            payReq.nonceStr = payOrder.getNonceStr();
            payReq.timeStamp = payOrder.getTimeStamp();
            payReq.sign = payOrder.getSign();
            if (!payReq.checkArgs()) {
                Logger.warn(TAG, "WechatPay_invokePay request is null valid");
                payFailed("");
                return;
            }
            onPayStart();
            Logger.debug(TAG, "WechatPay_invokePay start wechat pay isSendReq=%b.", Boolean.valueOf(iwxapi.sendReq(payReq)));
        } catch (JsonSyntaxException e) {
            Logger.info(TAG, "WechatPay_invokePay parse PayOrder error", e);
            payFailed("");
        }
    }
}
