package com.dalvenix.core.net.request;

/**
 * Wraps a value of this type; adds no fields or behaviour.
 */
public class FeedWrapper extends RequestWrapper<com.android.a.b_2.a_2> {
    public FeedWrapper(com.android.a.b_2.a_2 value) {
        super(value);
    }
}
