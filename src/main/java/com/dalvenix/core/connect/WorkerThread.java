/*
 * A HandlerThread that, on start, records that it has started and creates a Handler on its own
 * looper. It marks itself as quitting on either quit call, so work already posted can check and
 * skip itself.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A handy tool to manipulate a thread with looper
 */
public class WorkerThread extends HandlerThread {

    private volatile boolean quitting = false;
    private boolean started = false;

    private Handler handler;

    public WorkerThread(String name) {
        super(name);
    }

    @Override
    public synchronized void start() {
        super.start();

        this.started = true;
        // getLooper blocks until the thread's looper is prepared, so the handler can be used as
        // soon as start returns.
        this.handler = new Handler(getLooper());
    }

    @Override
    public boolean quit() {
        quitting = true;
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        quitting = true;
        return super.quitSafely();
    }

    public boolean isQuitting() {
        return quitting;
    }

    public boolean isStarted() {
        return started;
    }

    public Handler getHandler() {
        return handler;
    }
}
