// Stands in for the Chuanglan one-key login SDK's phone-info prefetch callback.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
