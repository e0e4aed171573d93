/*
 * Serves a cached response when one exists and goes to the network only when it does not. The
 * request is first looked up through readCacheAsync, which checks memory and then disk. A cache
 * error or an empty entry falls through to load with the caller's callback. A stale hit is
 * delivered first and then refreshed by a load that has no callback.
 */
package com.dalvenix.core.cache.policy;

import com.dalvenix.core.http2.CacheEntry;
import com.dalvenix.core.request.Request;
import com.dalvenix.core.request.ResponseCallback;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.request.source.model.RequestParams;
import com.dalvenix.core.net.request.SyncWrapper;

public class CacheFirstPolicy<Rsp>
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
                // Any cache failure counts as a miss, so the caller sees only the outcome of the
                // network call.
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
                // An empty entry and an entry holding null are handled the same way: both lead to
                // the network.
                if (entry.isEmpty()) {
                    value = null;
                } else {
                    value = entry.value;
                }
                if (value != null)
                {
                    callback.onResponse(value, handler);
                    // Stale cache was served, refresh it in the background
                    if (entry.needsRefresh()) {
                        // The refresh passes no callback, so the caller is not told a second time;
                        // the fresh result only reaches the caches inside fetchFromNetwork.
                        load(request);
                    }
                }
                else
                {
                    load(request, callback);
                }
            }
        });
    }
}
