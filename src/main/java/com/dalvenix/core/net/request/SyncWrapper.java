package com.dalvenix.core.net.request;

/**
 * Same wrapped type as PushWrapper; only the class tells them apart.
 */
public class SyncWrapper extends RequestWrapper<com.android.a.i_2> {
    public SyncWrapper(com.android.a.i_2 value) {
        super(value);
    }
}
