/*
 * Forwards foreground-service start and stop requests to one shared ForegroundServiceHandler as
 * messages 1 and 2, with the string from startForeground as the message obj; below API 26 both
 * calls do nothing.
 */
package com.telbenia.app.common.foregroundservice;

import android.os.Build;
import android.os.Message;

import com.dalvenix.core.log.Logger;

public final class ForegroundServiceHelper {
    public static final ForegroundServiceHelper INSTANCE;
    private static final ForegroundServiceHandler handler;

    private ForegroundServiceHelper() {
    }

    static {
        INSTANCE = new ForegroundServiceHelper();
        handler = new ForegroundServiceHandler();
    }

    public final void startForeground(String str) {
        if (Build.VERSION.SDK_INT >= 26) {
            Logger.log("ForegroundServiceHelp", "start foregroundService");
            // A pending delayed stop (what == 2) is cancelled before starting (what == 1)
            if (handler.hasMessages(2)) {
                handler.removeMessages(2);
            }
            Message obtain = Message.obtain();
            obtain.what = 1;
            obtain.obj = str;
            handler.sendMessage(obtain);
        }
    }

    public final void stopForeground() {
        if (Build.VERSION.SDK_INT >= 26) {
            Logger.log("ForegroundServiceHelp", "stop foregroundService");
            // The stop waits 5000 ms in the queue, so a startForeground within that time removes
            // it before it is delivered.
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }
}
