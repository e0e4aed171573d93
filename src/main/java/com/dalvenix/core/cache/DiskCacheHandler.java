/*
 * Serves cached feeds from the HTTP layer's cache. handle and readAsync look up the entry under
 * the request's cache key through HttpManager and give it, wrapped in a FeedWrapper, to the
 * callback. write stamps missing freshness times on the entry before storing it under that key.
 * canHandle defers to shouldCache, which is false here, so subclasses opt in by overriding it.
 */
package com.dalvenix.core.cache;

import com.android.volley.Cache;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.net.request.CacheRequest;
import com.dalvenix.core.net.request.FeedWrapper;
import com.dalvenix.core.request.cache.model.RequestParams;
import com.dalvenix.core.exception.CoreException;

public class DiskCacheHandler extends PrioritizedRequestHandler {

    public DiskCacheHandler() {
        super();
    }

    @Override
    public void handle(RequestParams request, ResponseCallback callback) {
        readAsync(request, callback);
    }

    @Override
    public boolean canHandle(RequestParams request) {
        return shouldCache(request);
    }

    public FeedWrapper read(CacheRequest request) {
        return new FeedWrapper(HttpManager.getCacheEntry(request.getCacheKey()));
    }

    public void readAsync(CacheRequest request, ResponseCallback<FeedWrapper> callback) {
        // Catches a CoreException thrown by the callback's own onSuccess and hands it to onError;
        // onFinish is not called on either path.
        try {
            callback.onSuccess(read(request));
        } catch (CoreException e) {
            callback.onError(e);
        }
    }

    public void write(CacheRequest request, FeedWrapper wrapper) {
        Cache.Entry entry = prepareEntry(request, wrapper);
        HttpManager.putCacheEntry(request.getCacheKey(), entry);
    }

    // Fills in unset refresh and expire times; an overflowing sum becomes Long.MAX_VALUE.
    private Cache.Entry prepareEntry(CacheRequest request, FeedWrapper wrapper) {
        Cache.Entry entry = wrapper.value;
        if (entry == null)
            return null;
        long now = System.currentTimeMillis();
        // Zero means unset. For example, a now of 1,000,000 and a refresh time of 60,000 give a
        // softTtl of 1,060,000, written onto the same entry object the wrapper holds.
        if (entry.softTtl == 0) {
            long refreshTimeMillis = request.getCacheRefreshTimeMillis() + now;
            entry.softTtl = refreshTimeMillis < 0 ? Long.MAX_VALUE : refreshTimeMillis;
        }
        if (entry.ttl == 0) {
            long expireTimeMillis = now + request.getCacheExpireTimeMillis();
            entry.ttl = expireTimeMillis < 0 ? Long.MAX_VALUE : expireTimeMillis;
        }
        return entry;
    }

    /**
     * By default, return false.
     */
    public boolean shouldCache(CacheRequest request) {
        return false;
    }
}
