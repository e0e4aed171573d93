/*
 * Downloads an update APK to a fixed file name, optionally shows a progress notification, and
 * decides what happens when the download ends. The constructor builds the notification first and
 * then a DownloadTask that reports back through this class's DownloadCallback methods. The task's
 * own notification and auto-install are turned off, so this class drives both. On completion it
 * either posts a tap-to-install notification or hands off to the listener, or to a direct install
 * when no listener is set. Every notify and cancel call uses id 0, so one notification slot is
 * updated in place.
 */
package com.fenlario.jdnuwa;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.qualara.nuwa.R;
import com.fenlario.jdnuwa.util.ApkFileUtils;
import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.task.DownloadCallback;
import com.galdador.downloadcenter.task.DownloadTask;

import java.io.File;

public class ApkDownloader implements DownloadCallback {
    private static final String TAG = "DYNuWa_" + ApkDownloader.class.getSimpleName();
    private static final CharSequence channelName = "app_update_channel";
    private DownloadListener listener;
    private Context context;
    private boolean showNotification;
    private DownloadTask task;
    /**
     * Both notification fields stay null when showNotification is false, because only
     * createNotification assigns them.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;


    ApkDownloader(Context context, String url, String apkDir, String checkMd5) {
        this(context, url, apkDir, true, checkMd5);
    }

    ApkDownloader(Context context, String url, String apkDir, boolean showNotification, String checkMd5) {
        // Keeping the application context means the downloader does not hold on to an Activity
        // while a long download runs.
        this.context = context.getApplicationContext();
        this.showNotification = showNotification;
        if (showNotification) {
            createNotification();
        }
        // "newVersion.apk" matches the path NuWaManager builds, so its file checks and deletes act
        // on this download.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, apkDir, "newVersion.apk")
                .setAutoInstall(false)
                .setShowNotification(false)
                .setOverwrite(true).setResumable(true)
                .setCallback(this);
        // The checksum is passed to the task only when non-empty; otherwise the download is
        // accepted without an MD5 check.
        if (!TextUtils.isEmpty(checkMd5)) {
            builder.setMd5(checkMd5);
        }
        task = builder.build();
    }


    /**
     * Call setListener before start so that early callbacks reach the listener.
     */
    public void start() {
        task.start();
    }

    @Override
    public void onComplete(DownloadTask task) {
        Logger.info(TAG, "onComplete");
        // 后台安装
        if (!ApkFileUtils.isAppForeground(context) && notificationBuilder != null) {
            if (!showNotification) {
                return;
            }
            Intent intent = ApkFileUtils.getInstallIntent(context, new File(task.getFilePath()));
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent)
                    .setContentTitle(ApkFileUtils.getAppName(context))
                    .setContentText(context.getResources().getString(R.string.nuwa_download_completed))
                    .setProgress(0, 0, false)
                    .setAutoCancel(true)
                    .setDefaults(-1);
            Notification notification = notificationBuilder.build();
            // 点击后自动取消通知
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        } else {//前台安装
            if (showNotification) {
                notificationManager.cancel(0);
            }

            if (listener != null) {
                listener.onSuccess();
            } else {
                // With no listener, the install starts directly.
                ApkFileUtils.installApk(context, new File(task.getFilePath()));
            }
        }
    }

    @Override
    public void onProgressChange(DownloadTask task, long total, long current) {
        // Float math avoids long overflow and truncation; for example, current 512 and total 2048
        // give 25. If total is 0, the cast turns infinity into Integer.MAX_VALUE and NaN into 0.
        int pro = (int) (current * 100.0f / total);
        // The listener gets progress even when notifications are off.
        if (listener != null) {
            listener.onProgress(pro);
        }
        if (notificationBuilder == null || !showNotification) {
            return;
        }
        Logger.info(TAG, "onProgressChange:" + pro);
        // Only-alert-once and a null sound keep the frequent updates from making noise each time.
        notificationBuilder.setContentTitle(String.format(context.getResources().getString(R.string.nuwa_downloading_title),
                ApkFileUtils.getAppName(context)))
                .setContentText(pro + "%")
                .setProgress(100, pro, false)
                .setOngoing(true)
                .setSound((Uri) null)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis());
        Notification notification = notificationBuilder.build();
        notificationManager.notify(0, notification);
    }

    @Override
    public void onError(DownloadTask task, int errCode, String errMsg) {
        Logger.error(TAG, errMsg);
        // Clears the progress notification so it is not left stuck as ongoing.
        if (showNotification) {
            notificationManager.cancel(0);
        }
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onStart(DownloadTask task) {

    }

    /**
     * On Android O and later, the channel must exist before notifying, so it is created with
     * sound, lights and vibration off under the same "app_update_id" the builder uses. A first
     * "connecting" notification is posted at once.
     */
    private void createNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("app_update_id",
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        notificationBuilder = new NotificationCompat.Builder(context, "app_update_id");
        notificationBuilder.setContentTitle(context.getResources().getString(R.string.nuwa_start_download))
                .setContentText(context.getResources().getString(R.string.nuwa_connecting_server))
                .setSmallIcon(R.drawable.fresh)
                .setLargeIcon(ApkFileUtils.toBitmap(ApkFileUtils.getAppIcon(context)))
                .setOngoing(true)
                .setSound((Uri) null)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis());


        notificationManager.notify(0, notificationBuilder.build());
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * onProgress receives the percentage computed in onProgressChange, normally 0 to 100.
     */
    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }

}
