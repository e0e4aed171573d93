/*
 * Main-looper Handler that turns messages into service commands. What 1 carries the notification
 * text in obj and starts or updates ForegroundService; what 2 stops it. Other values are ignored,
 * and below API 26 both cases do nothing.
 */
package com.telbenia.app.common.foregroundservice

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger

class ForegroundServiceHandler : Handler(Looper.getMainLooper()){

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when (msg?.what) {
            1 -> {
                // Fails with an exception if obj is null or not a String.
                val content = msg.obj as String
                startService(content)
            }
            2 -> stopForegroundService()
        }
    }

    private fun startService(content: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val service = Intent(BaseApp.getContext(), ForegroundService::class.java)
            service.putExtra("content", content)
            Logger.info("ForegroundServiceHelp", "handler start foregroundService")
            // ForegroundService satisfies the startForeground requirement of this call by calling
            // startForeground from onCreate and onStartCommand.
            BaseApp.getContext().startForegroundService(service)
        }
    }

    private fun stopForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info("ForegroundServiceHelp", "handler stop foregroundService")
            // This ends with ForegroundService.onDestroy, which removes the notification.
            BaseApp.getContext().stopService(Intent(BaseApp.getContext(), ForegroundService::class.java))
        }
    }
}
