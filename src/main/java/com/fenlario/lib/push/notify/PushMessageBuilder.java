/*
 * Builds a NotificationContent from a Umeng push message, copying its title, text and ticker and
 * asking the given message handler for the large icon and small icon id, so the icons are whatever
 * that handler resolves.
 */
package com.fenlario.lib.push.notify;

import android.content.Context;

import com.fenlario.lib.push.model.NotificationContent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushMessageBuilder {
    public static NotificationContent buildMessage(Context context, UmengMessageHandler umengMessageHandler, UMessage uMessage) {
        NotificationContent notificationContent = new NotificationContent();
        notificationContent.setTitle(uMessage.title);
        notificationContent.setText(uMessage.text);
        notificationContent.setTicker(uMessage.ticker);
        notificationContent.setLargeIcon(umengMessageHandler.getLargeIcon(context, uMessage));
        notificationContent.setSmallIcon(umengMessageHandler.getSmallIconId(context, uMessage));
        return notificationContent;
    }
}
