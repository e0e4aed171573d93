package com.dalvenix.core.net.request;

/**
 * Wraps a value of this type; SyncWrapper wraps the same type.
 */
public class PushWrapper extends RequestWrapper<com.android.a.i_2> {
    public PushWrapper(com.android.a.i_2 value) {
        super(value);
    }
}
