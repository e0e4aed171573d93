package com.sina.weibo.sdk.api;
/*
 * Stands in for the Weibo 4.x share SDK (com.sina.weibo.sdk, not served by Maven Central): there
 * is no Weibo on this device, so a message is logged and not sent.
 */

import android.graphics.Bitmap;

public class WebpageObject {
    public String identify;
    public String actionUrl;
    public String title;
    public String description;
    public Bitmap thumb;

    public void setThumbImage(Bitmap bitmap) {
        this.thumb = bitmap;
    }
}
