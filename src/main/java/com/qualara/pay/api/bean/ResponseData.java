package com.qualara.pay.api.bean;

import app.account.AccountMessages;

/**
 * The server's answer to a charge order: data carries what the pay channel needs to start paying
 * (the Alipay order string, or the WeChat PayOrder as JSON).
 */
public class ResponseData {
    private int code;
    private String msg;
    private String data;

    public ResponseData(AccountMessages.ErrorResultMessage message) {
        this.code = message.code;
        this.msg = message.detail;
        this.data = message.data;
    }

    public String getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "ResponseData{code=" + this.code + ", msg='" + this.msg + "', data='" + this.data + "'}";
    }
}
