/*
 * Delivers a cached value as soon as one is found, then always fetches from the network with the
 * same callback. A caller can therefore receive onResponse twice, once from the cache and once
 * from the network. It can also receive a cached response followed by a network error.
 */
package com.dalvenix.core.cache.policy;

import com.dalvenix.core.http2.CacheEntry;
import com.dalvenix.core.request.Request;
import com.dalvenix.core.request.ResponseCallback;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.request.source.model.RequestParams;
import com.dalvenix.core.net.request.SyncWrapper;

public class CacheThenNetPolicy<Rsp>
        extends CachePolicy<Rsp>
{
    @Override
    public void execute(final Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, final ResponseCallback<Rsp> callback)
    {
        readCacheAsync(request, new ResponseCallback()
        {
            @Override
            public void onError(CoreException error, PrioritizedRequestHandler handler)
            {
                // A cache failure is not reported; the network result alone answers the caller.
                load(request, callback);
            }

            @Override
            public void onRequestCancelled()
            {
                callback.onRequestCancelled();
            }

            @Override
            public void onResponse(Object response, PrioritizedRequestHandler handler)
            {
                handleEntry((CacheEntry<Rsp>) response, handler);
            }

            public void handleEntry(CacheEntry<Rsp> entry, PrioritizedRequestHandler<?, ?> handler)
            {
                Rsp value;
                if (entry.isEmpty()) {
                    value = null;
                } else {
                    value = entry.value;
                }
                if (value != null) {
                    callback.onResponse(value, handler);
                }
                // This runs whether or not the cache had a value, and regardless of needsRefresh.
                load(request, callback);
            }
        });
    }
}
