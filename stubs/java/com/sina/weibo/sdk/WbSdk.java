package com.sina.weibo.sdk;
/*
 * Stands in for the Weibo 4.x share SDK (com.sina.weibo.sdk, not served by Maven Central): there
 * is no Weibo on this device, so a message is logged and not sent.
 */

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
