package com.talrelin.miya.lib_shanyan.config;

/**
 * 授权页事件监听器
 */
public interface OneClickUiListener  {
    /**
     * 登录成功
     * @param json 登录结果
     */
    void onLoginSuccess(String json);
}
