/*
 * Controls one Service's foreground state. start builds the notification if needed and calls
 * startForeground; stop calls stopForeground. The active flag makes a second call to either one do
 * nothing.
 */
package com.galdador.downloadcenter.backgroundprocess.processprotecter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

/**
 * Keeps the background process alive while downloads run: started, the service runs in the
 * foreground with a quiet notification; stopped, it leaves the foreground.
 */
public class ProcessProtector {
    private static final String CHANNEL = "download_center";
    private static final int NOTIFICATION_ID = 0x0dc1;
    private final Service service;
    private Notification notification;
    /**
     * True from a start until the next stop; it stops the service from entering or leaving the
     * foreground twice.
     */
    private boolean active;

    public ProcessProtector(Service service) {
        this.service = service;
    }

    /** Builds the notification (and its channel) once. */
    public void prepare() {
        if (notification != null) {
            return;
        }
        Notification.Builder builder;
        // From Android O a notification must name a channel, so the channel is created first;
        // creating an existing channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(service, CHANNEL);
        } else {
            builder = new Notification.Builder(service);
        }
        notification = builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("下载中").build();
    }

    public void start() {
        if (active) {
            return;
        }
        // startForeground needs a built notification, so prepare runs first; after the first time
        // it returns at once.
        prepare();
        service.startForeground(NOTIFICATION_ID, notification);
        active = true;
    }

    public void stop() {
        if (!active) {
            return;
        }
        // Passing true also removes the notification.
        service.stopForeground(true);
        active = false;
    }
}
