/*
 * Read-only holder of the values a client needs to start a payment: app id, MCHId, prepay id,
 * nonce string, timestamp and signature.
 */
package com.qualara.pay.api.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * A WeChat Pay order as the server sends it in ResponseData's data (JSON).
 */
@DontProguardClass
public class PayOrder {
    /**
     * No setter or constructor in this class assigns these fields, so each getter returns null
     * until something fills the fields directly.
     */
    private String appId;
    private String MCHId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return this.appId;
    }

    public String getMCHId() {
        return this.MCHId;
    }

    public String getPrepayId() {
        return this.prepayId;
    }

    public String getNonceStr() {
        return this.nonceStr;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public String getSign() {
        return this.sign;
    }
}
