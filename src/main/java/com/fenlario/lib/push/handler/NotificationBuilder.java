/*
 * PushManager calls this for builder_id 1 messages to fill the platform builder before building
 * it.
 */
package com.fenlario.lib.push.handler;

import android.app.Notification;
import android.content.Context;

import com.fenlario.lib.push.model.NotificationContent;

public interface NotificationBuilder {

    void buildNotification(Context context, Notification.Builder builder, NotificationContent content);

}
