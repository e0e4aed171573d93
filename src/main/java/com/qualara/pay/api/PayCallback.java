package com.qualara.pay.api;

public interface PayCallback {
    void onPayFail(Boolean success, int code, String msg);

    void onPayFinish();

    void onPayResult(Boolean success, int code, String msg);

    void onPayStart();

    void onThirdPayStart();
}
