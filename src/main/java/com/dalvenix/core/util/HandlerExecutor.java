/*
 * Runs tasks by posting them to an Android Handler, either on a new named HandlerThread or on a
 * Handler the caller supplies. With the named constructor, a crash on the worker starts a fresh
 * thread and replaces the handler, so later execute calls run there.
 */
package com.dalvenix.core.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.dalvenix.core.CoreEvents;

import java.util.concurrent.Executor;

/**
 * 基于Handler的Executor
 */
public class HandlerExecutor implements Executor {

    private Handler handler;

    public HandlerExecutor(final String name) {
        initWorkerThread(name);
    }

    private void initWorkerThread(final String name) {
        HandlerThread workerThread = new HandlerThread(name);
        // The thread must be started before getLooper, which waits until the looper exists.
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        workerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The replacement thread and handler are set up before the crash is passed to
                // crashIfDebug.
                initWorkerThread(name);
                CoreEvents.crashIfDebug(e, "[%s]worker throw exception!", name);
            }
        });
    }

    public HandlerExecutor(Handler thread) {
        // Wrapping an existing Handler creates no thread, so no restart-on-crash handler is
        // installed.
        handler = thread;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void execute(Runnable command) {
        // Commands run one at a time on the handler's thread, in the order they are posted.
        handler.post(command);
    }


}
