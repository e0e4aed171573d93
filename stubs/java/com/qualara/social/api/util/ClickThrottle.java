package com.qualara.social.api.util;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.os.SystemClock;

import java.util.WeakHashMap;

/**
 * Drops a second click on the same target within the window.
 */
public class ClickThrottle {
    private final WeakHashMap<Object, Long> lastClicks = new WeakHashMap<>();

    public boolean isThrottled(Object target, long windowMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(target);
        if (last != null && now - last < windowMs) {
            return true;
        }
        lastClicks.put(target, now);
        return false;
    }
}
