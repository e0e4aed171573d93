package com.qualara.social.api.util;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The platforms' app ids and keys, read from the manifest's meta-data ("" when not set).
 */
public class AppConfig {

    public static String getQqAppId(Context context) {
        return get(context, "QQ_APPID");
    }

    public static String getQQAppId(Context context) {
        return getQqAppId(context);
    }

    public static String getWxAppId(Context context) {
        return get(context, "WX_APPID");
    }

    public static String getWechatAppId(Context context) {
        return getWxAppId(context);
    }

    public static String getWechatAppSecret(Context context) {
        return get(context, "WX_APPSECRET");
    }

    public static String getWxScope(Context context) {
        String scope = get(context, "WX_SCOPE");
        return scope.isEmpty() ? "snsapi_userinfo" : scope;
    }

    public static String getWxState(Context context) {
        return get(context, "WX_STATE");
    }

    public static String getAppKey(Context context) {
        return get(context, "WEIBO_APPKEY");
    }

    public static String getRedirectUrl(Context context) {
        return get(context, "WEIBO_REDIRECT_URL");
    }

    public static String getScope(Context context) {
        return get(context, "WEIBO_SCOPE");
    }

    private static String get(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
