package com.galdador.downloadcenter.backgroundprocess.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs the download centre's work on its threads: 0 the download worker, 1 a second worker for
 * file work, 2 the main thread. runAsync runs a background task, then its ui task on the main
 * thread (or right after on the same thread when toMain is false).
 */
public class MainThreadExecutor {
    private static final Handler[] HANDLERS = new Handler[3];

    private static synchronized Handler handler(int thread) {
        if (thread < 0 || thread > 2) thread = 0;
        if (HANDLERS[thread] == null) {
            if (thread == 2) {
                HANDLERS[thread] = new Handler(Looper.getMainLooper());
            } else {
                HandlerThread worker = new HandlerThread("download-worker-" + thread);
                worker.start();
                HANDLERS[thread] = new Handler(worker.getLooper());
            }
        }
        return HANDLERS[thread];
    }

    public static void post(int thread, Runnable task) {
        handler(thread).post(task);
    }

    public static void postDelayed(int thread, Runnable task, long delayMillis) {
        handler(thread).postDelayed(task, delayMillis);
    }

    public static void runAsync(int thread, Object token, Runnable background, Runnable ui, boolean toMain) {
        runAsyncDelayed(thread, token, background, ui, toMain, 0L);
    }

    public static void runAsyncDelayed(int thread, Object token, final Runnable background, final Runnable ui,
                                       final boolean toMain, long delayMillis) {
        handler(thread).postAtTime(new Runnable() {
            @Override
            public void run() {
                if (background != null) background.run();
                if (ui == null) return;
                if (toMain) handler(2).post(ui);
                else ui.run();
            }
        }, token != null ? token : background, SystemClock.uptimeMillis() + delayMillis);
    }

    /** Takes the task off every thread's queue. */
    public static void remove(Runnable task) {
        for (int i = 0; i < HANDLERS.length; i++) {
            if (HANDLERS[i] != null) HANDLERS[i].removeCallbacks(task);
            if (HANDLERS[i] != null && task != null) HANDLERS[i].removeCallbacksAndMessages(task);
        }
    }

    public static void cancel(Runnable task) {
        remove(task);
    }
}
