package com.fenlario.lib.push.handler;

/**
 * 推送回调
 */
public interface PushCallback {

    /**
     * 注册成功回调
     *
     * @param deviceToken 推送设备 token
     */
    void onSuccess(String deviceToken);

    /**
     * 注册失败回调
     *
     * @param s  错误码
     * @param s1 描述
     */
    void onFailure(String s, String s1);
}
