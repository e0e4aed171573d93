/*
 * Holds the room status cache timings: a 60000 ms entry lifetime and a 300 ms cleanup delay.
 */
package com.telbenia.telbenia.service.room.control;

public final class RoomStatusConfig {
    private static int expireMs = 60000;
    private static long delayMs = 300;

    public static final int getExpireMs() {
        return expireMs;
    }

    public static final long getDelayMs() {
        return delayMs;
    }
}
