/*
 * Fills a Notification.Builder with a RemoteViews layout showing the content's title, text, large
 * bitmap and small icon resource. It also sets the small icon, ticker and auto-cancel on the
 * builder itself.
 */
package com.fenlario.lib.push.handler;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.qualara.lib.push.R;
import com.fenlario.lib.push.model.NotificationContent;

public class DefaultNotificationBuilder implements NotificationBuilder {
    @Override
    public void buildNotification(Context context, Notification.Builder builder, NotificationContent content) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.dypush_notification_view);
        remoteViews.setTextViewText(R.id.notification_title, content.getTitle());
        remoteViews.setTextViewText(R.id.notification_text, content.getText());
        remoteViews.setImageViewBitmap(R.id.notification_large_icon, content.getLargeIcon());
        remoteViews.setImageViewResource(R.id.notification_small_icon, content.getSmallIcon());
        builder.setContent(remoteViews)
                .setSmallIcon(content.getSmallIcon())
                .setTicker(content.getTicker())
                .setAutoCancel(true);
        // From Android 8.0 a notification needs a channel id, so the fixed id upush_default is set
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0
            builder.setChannelId("upush_default");
        }
    }
}
