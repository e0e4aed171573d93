/*
 * Reads typed query parameters from a routing Uri, returning a fixed fallback instead of throwing
 * when a value is missing or malformed.
 */
package com.dalvenix.core.router;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 路由器模块 用于处理UriRouter的路由解析 该类用于数据获取提取作用
 */
public class UriUtils {
    public static String getRouterPath(Uri uri) {
        // The route path is the query parameter named after UriRouter.host, so init must already
        // have set the host.
        return uri.getQueryParameter(UriRouter.host);
    }

    public static String getString(Uri uri, String name) {
        String ret = uri.getQueryParameter(name);
        ret = TextUtils.isEmpty(ret) ? "" : ret;
        return ret;
    }

    public static int getInt(Uri uri, String name) {
        int ret = 0;
        try {
            // A missing parameter, non-numeric text or an out-of-range number all give 0: "42"
            // gives 42, "abc" gives 0.
            ret = Integer.valueOf(uri.getQueryParameter(name));
        } catch (Exception e) {
        }
        return ret;
    }

    public static long getLong(Uri uri, String name) {
        long ret = 0;
        try {
            ret = Long.valueOf(uri.getQueryParameter(name));
        } catch (Exception e) {
        }
        return ret;
    }

    public static boolean getBoolean(Uri uri, String name) {
        return getBooleanOrDefault(uri, name, false);
    }

    public static boolean getBooleanOrDefault(Uri uri, String name, boolean initValue) {
        boolean ret = initValue;
        try {
            // An absent parameter gives initValue, but a present one goes through Boolean.valueOf,
            // so "yes" gives false, not the default.
            ret = uri.getQueryParameter(name) == null ? initValue : Boolean.valueOf(uri.getQueryParameter(name));
        } catch (Exception e) {
        }
        return ret;
    }
}
