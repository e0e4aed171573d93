package com.sina.weibo.sdk.share;
/*
 * Stands in for the Weibo 4.x share SDK (com.sina.weibo.sdk, not served by Maven Central): there
 * is no Weibo on this device, so a message is logged and not sent.
 */

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private boolean registered;
    private int progressColor;

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        Log.w("WbShareHandler", "Weibo is not installed; message not sent: "
                + (message.textObject != null ? message.textObject.text : ""));
    }
}
