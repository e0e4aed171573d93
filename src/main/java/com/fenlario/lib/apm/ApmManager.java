package com.fenlario.lib.apm;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.dalvenix.core.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * App performance timings: the time from process start to the first focused hall, and named spans
 * started and ended by the pages. Each finished timing is written to the log.
 */
public final class ApmManager {
    private static final String TAG = "ApmManager";
    private static final StartupTracer startupTracer = new StartupTracer();
    private static final TimeTracer timeTracer = new TimeTracer();

    private ApmManager() {
    }

    public static StartupTracer getStartupTracer() {
        return startupTracer;
    }

    public static TimeTracer getTimeTracer() {
        return timeTracer;
    }

    /**
     * Measures the start-up once: the first finish logs the time since the process started.
     */
    public static final class StartupTracer {
        private boolean finished;

        public synchronized void finish() {
            if (finished) {
                return;
            }
            finished = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                long cost = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
                Logger.info(TAG, "startup cost %d ms", cost);
            }
        }
    }

    /**
     * Named spans: end logs the time since the start of the same name; an end without a start is
     * ignored.
     */
    public static final class TimeTracer {
        private final Map<String, Long> starts = new HashMap<>();

        public synchronized void start(String name) {
            starts.put(name, SystemClock.elapsedRealtime());
        }

        public synchronized void end(String name) {
            Long start = starts.remove(name);
            if (start != null) {
                Logger.info(TAG, "%s cost %d ms", name, SystemClock.elapsedRealtime() - start);
            }
        }
    }
}
