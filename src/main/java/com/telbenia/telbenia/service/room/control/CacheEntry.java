package com.telbenia.telbenia.service.room.control;

import com.dalvenix.core.network.NetworkTime;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable pair of a value and the time it was stored.
 */
public final class CacheEntry<T> {
    private final T value;
    private final long timestamp;

    public CacheEntry(T value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    // default-argument constructor: when bit 2 of the mask is set the current time is used
    public CacheEntry(Object obj, long timestamp, int i, DefaultConstructorMarker marker) {
        // If bit 2 is set, the given timestamp is ignored. Other mask bits have no effect.
        this((T) obj, (i & 2) != 0 ? NetworkTime.now() : timestamp);
    }

    public final T getValue() {
        return this.value;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
