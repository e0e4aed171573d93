package com.autoscroll.core.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * One tick after the given interval on the main thread; start again re-arms it, stop cancels it.
 */
public class AutoScrollTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AutoScrollable target;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            target.onAutoScrollTick();
        }
    };

    public AutoScrollTimer(AutoScrollable target) {
        this.target = target;
    }

    public void start(long intervalMs) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
