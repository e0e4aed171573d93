/*
 * Callback for TickManager, invoked on each 40 ms main-looper pulse.
 */
package com.telbenia.app.room;

public interface TickListener {
    void tick();
}
