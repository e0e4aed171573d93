package com.talrelin.miya.lib_shanyan.config;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 闪验授权页UI配置
 */
public interface OneClickUiConfig<T extends OneClickUiListener> {
    /**
     * 授权页UI配置
     *
     * @param context   上下文
     * @param listener  接口数据监听
     * @return 闪验SDK提供的授权页UI类ShanYanUIConfig
     */
    ShanYanUIConfig getUiConfig(Context context, T listener, int canGoBack);
}
