/*
 * A background HandlerThread whose handler forwards every message it receives to each registered
 * MessageListener, on that thread.
 */
package com.h.bitmap;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkerThread extends HandlerThread {

    private volatile List<MessageListener> listeners;

    private Handler handler = null;

    public WorkerThread() {
        super("WorkHandler", Process.THREAD_PRIORITY_BACKGROUND);
        // The thread is started before the Handler is built because getLooper blocks until the
        // started thread has prepared its looper.
        start();
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (listeners != null) {
                    for (MessageListener listener : listeners) {
                        listener.handleWorkMessage(msg);
                    }
                }

            }
        };

    }


    public void addListener(MessageListener listener) {
        ensureListeners();
        // The list is created lazily under a lock and is copy-on-write, so listeners can be added
        // or removed while the handler is iterating over it.
        listeners.add(listener);
    }


    public void removeListener(MessageListener listener) {
        ensureListeners();
        listeners.remove(listener);
    }

    private synchronized void ensureListeners() {
        if (this.listeners == null) {
            this.listeners = new CopyOnWriteArrayList<>();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public interface MessageListener {
        void handleWorkMessage(Message msg);
    }
}
