/*
 * Keeps the voice engine's event pump running. A runnable calls Poll on the shared context and
 * reposts itself every 33 ms on the Handler of the thread that creates the poller. start and stop
 * keep at most one static instance, so repeated start calls schedule a single loop, and after stop
 * a later start begins a fresh one.
 */
package com.fenlario.lib.liveimpl.tmg;

import android.os.Handler;

import com.tencent.TMG.ITMGContext;

// Polls the TMG context every 33 ms while started
public class EnginePoller {

    private static boolean enabled = true;

    private static EnginePoller instance;

    private Handler handler = new Handler();
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Poll is skipped while the context is absent, but the loop still reschedules itself.
            if (enabled && ITMGContext.GetInstance(null) != null) {
                ITMGContext.GetInstance(null).Poll();
            }
            handler.postDelayed(pollRunnable, 33);
        }
    };

    EnginePoller() {
    }

    private void schedule() {
        handler.postDelayed(pollRunnable, 33);
    }

    private void unschedule() {
        handler.removeCallbacks(pollRunnable);
    }

    public static void start() {
        if (instance == null) {
            instance = new EnginePoller();
            instance.schedule();
        }
    }

    public static void stop() {
        if (instance != null) {
            instance.unschedule();
            instance = null;
        }
    }
}
