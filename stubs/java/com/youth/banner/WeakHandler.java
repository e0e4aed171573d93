package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Banner 1.x's WeakHandler (Banner 1.x is not served by Maven Central): runnables
 * posted on the main thread, each one removable until it has run.
 */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }
}
