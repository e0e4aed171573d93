package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

/**
 * Stands in for Umeng push's message handler: no vendor channel delivers messages on the host, so
 * the defaults build no notification and show nothing.
 */
public class UmengMessageHandler implements UHandler {
    @Override
    public void handleMessage(Context context, UMessage msg) {
        dealWithNotificationMessage(context, msg);
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return null;
    }

    /** The app's own icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}
