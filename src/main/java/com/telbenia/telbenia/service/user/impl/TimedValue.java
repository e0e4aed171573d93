package com.telbenia.telbenia.service.user.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable pair of a value and a millisecond timestamp. No expiry check happens here.
 */
public final class TimedValue<T> {

    private final T value;
    private final long timestamp;


    public final T getValue() {
        return this.value;
    }


    public final long getTimestamp() {
        return this.timestamp;
    }


    public TimedValue(T value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    // Default-argument form: when bit 2 of mask is set the timestamp defaults to the current time.
    public TimedValue(Object value, long timestamp, int mask, DefaultConstructorMarker marker) {
        this((T) value, (mask & 2) != 0 ? System.currentTimeMillis() : timestamp);
    }
}
