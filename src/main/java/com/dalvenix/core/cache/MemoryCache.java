/*
 * Keeps TimingWrapper results in an in-process LruCache keyed by each request's cache key.
 * readAsync gives the callback a hit, or an empty TimingWrapper on a miss, and write fills in
 * missing times before putting the wrapper in. The cache field is protected so subclasses can swap
 * in their own sizing, and canHandle defers to shouldCache, which is false by default.
 */
package com.dalvenix.core.cache;

import android.util.LruCache;

import com.dalvenix.core.net.request.CachedRequest;
import com.dalvenix.core.request.cache.model.RequestParams;
import com.dalvenix.core.net.request.TimingWrapper;
import com.dalvenix.core.exception.CoreException;

public class MemoryCache extends PrioritizedRequestHandler {
    protected LruCache<String, TimingWrapper> cache;

    public MemoryCache() {
        // Android's LruCache counts each entry as 1 unless sizeOf is overridden, so this default
        // holds up to 2,097,152 entries rather than that many bytes.
        this(new LruCache<String, TimingWrapper>(1024 * 1024 * 2));
    }

    public MemoryCache(LruCache<String, TimingWrapper> cache) {
        this.cache = cache;
    }

    @Override
    public void handle(RequestParams request, ResponseCallback callback) {
        readAsync(request, callback);
    }

    @Override
    public boolean canHandle(RequestParams request) {
        return shouldCache(request);
    }

    public TimingWrapper read(CachedRequest request) {
        TimingWrapper wrapper = cache.get(request.getCacheKey());
        // A miss yields a wrapper holding null rather than null itself, so onSuccess always
        // receives a wrapper.
        return wrapper == null ? new TimingWrapper(null) : wrapper;
    }

    public void readAsync(CachedRequest request, ResponseCallback<TimingWrapper> callback) {
        try {
            callback.onSuccess(read(request));
        } catch (CoreException e) {
            callback.onError(e);
        }
    }

    public void write(CachedRequest request, TimingWrapper wrapper) {
        cache.put(request.getCacheKey(), prepareEntry(request, wrapper));
    }

    // Fills in unset refresh and expire times; an overflowing sum becomes Long.MAX_VALUE.
    private TimingWrapper prepareEntry(CachedRequest request, TimingWrapper wrapper) {
        if (wrapper == null)
            return null;
        long now = System.currentTimeMillis();
        if (wrapper.endTime == 0) {
            long refreshTimeMillis = request.getCacheRefreshTimeMillis() + now;
            wrapper.endTime = refreshTimeMillis < 0 ? Long.MAX_VALUE : refreshTimeMillis;
        }
        if (wrapper.startTime == 0) {
            long expireTimeMillis = now + request.getCacheExpireTimeMillis();
            wrapper.startTime = expireTimeMillis < 0 ? Long.MAX_VALUE : expireTimeMillis;
        }
        return wrapper;
    }

    /**
     * By default, return false.
     */
    public boolean shouldCache(CachedRequest request) {
        return false;
    }
}
