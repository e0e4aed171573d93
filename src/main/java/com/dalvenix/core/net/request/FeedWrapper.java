/*
 * RequestWrapper subtype whose value is a Volley cache entry.
 */
package com.dalvenix.core.net.request;

import com.android.volley.Cache;

public class FeedWrapper extends RequestWrapper<Cache.Entry> {
    public FeedWrapper(Cache.Entry value) {
        super(value);
    }
}
