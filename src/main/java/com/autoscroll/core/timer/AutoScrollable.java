package com.autoscroll.core.timer;

/**
 * A view that AutoScrollTimer moves on: each tick of the timer calls onAutoScrollTick.
 */
public interface AutoScrollable {
    void onAutoScrollTick();
}
