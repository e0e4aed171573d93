// Stands in for the Chuanglan one-key login SDK's "auth page opened" callback.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
