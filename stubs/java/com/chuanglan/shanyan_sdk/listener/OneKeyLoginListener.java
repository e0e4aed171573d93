// Stands in for the Chuanglan one-key login SDK's login-result callback.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
