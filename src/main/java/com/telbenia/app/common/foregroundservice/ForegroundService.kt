/*
 * Shows a single foreground notification on Android 8.0 (API 26) and newer; on older versions the
 * service runs with no notification. onCreate shows it with a resource description, and each
 * onStartCommand replaces the text with the intent's "content" extra. Both go through
 * showNotification, which ensures the channel exists, builds a notification that opens the
 * activity behind the "/hall/HallActivity" route, and calls startForeground. onDestroy takes the
 * notification down.
 */
package com.telbenia.app.common.foregroundservice

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import com.telbenia.app.R
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.log.Logger

class ForegroundService : Service() {

    private val manager: NotificationManager by lazy {
        // Same lookup as getSystemService(Context.NOTIFICATION_SERVICE), done once on first use.
        getSystemService("notification") as NotificationManager
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info("ForegroundService", "onCreate")
            val notificationDesc = resources.getString(R.string.skin_notification_desc)
            showNotification(notificationDesc)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info("ForegroundService", "onStartCommand")
            // A null intent or a missing extra gives empty body text under the app-name title.
            val content = intent?.getStringExtra("content") ?: ""
            showNotification(content)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun showNotification(content: String) {
        val channelId = "channel_id"
        val channelName = resources.getString(R.string.app_name_product)
        val importance = NotificationManager.IMPORTANCE_HIGH

        //新建渠道
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.vibrationPattern = longArrayOf(0)
        notificationChannel.setSound(null, null)
        // This runs on every call; an existing channel with this id keeps its importance and sound
        // settings.
        manager.createNotificationChannel(notificationChannel)

        val postCard = ARouter.getInstance().build("/hall/HallActivity")
        // Fills in the route's destination class, which postCard.destination needs at the setClass
        // step below.
        LogisticsCenter.completion(postCard)

        //获取一个默认的启动Activity
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The MAIN/LAUNCHER action plus these flags bring an already-running task to the front
        // instead of starting a second copy.
        intent.setClass(this, postCard.destination)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

        val pendingIntent = PendingIntent.getActivity(this, -1, intent, 0)
        val notification = Notification.Builder(this, channelId)
                .setContentIntent(pendingIntent)
                .setContentTitle(resources.getString(R.string.app_name_product))
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .build()
        Logger.info("ForegroundService", "startForeground")
        // The id is always 1, so each call replaces the same notification rather than adding one.
        startForeground(1, notification)
    }

    override fun onDestroy() {
        // true removes the notification along with the foreground state.
        stopForeground(true)
        Logger.info("ForegroundService", "onDestroy")
        super.onDestroy()
    }
}
