// Stands in for the Chuanglan one-key login SDK's auth-page action callback (checkbox, login click).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void onAction(int type, int code, String message);
}
