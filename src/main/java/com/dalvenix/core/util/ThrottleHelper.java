package com.dalvenix.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated actions: isThrottled(key, ms) is true when the same key passed less than ms
 * ago, and otherwise records the time. Keys are compared with equals (a view, an id, a tag).
 */
public class ThrottleHelper {
    private static final long DEFAULT_INTERVAL = 500;
    private static final Object NO_KEY = new Object();
    private final Map<Object, Long> lastTimes = new HashMap<>();

    public boolean isThrottled(Object key, long intervalMs) {
        long now = System.currentTimeMillis();
        Long last = lastTimes.get(key);
        if (last != null && now - last < intervalMs) {
            return true;
        }
        lastTimes.put(key, now);
        return false;
    }

    public boolean isThrottled(Object key) {
        return isThrottled(key, DEFAULT_INTERVAL);
    }

    public boolean isThrottled(long intervalMs) {
        return isThrottled(NO_KEY, intervalMs);
    }

    public boolean isThrottledWithin(Object key, long intervalMs) {
        return isThrottled(key, intervalMs);
    }

    public void clear() {
        lastTimes.clear();
    }
}
