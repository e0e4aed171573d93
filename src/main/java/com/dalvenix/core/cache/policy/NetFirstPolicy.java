/*
 * Tries the network first and consults the caches only when the network fails. On a network error,
 * readCacheAsync is run. A usable cached value is delivered in place of the error, and a stale one
 * also starts a refresh with no callback. When the cache has nothing or fails, the caller receives
 * the original network error rather than the cache error, paired with the cache handler.
 */
package com.dalvenix.core.cache.policy;

import com.dalvenix.core.http2.CacheEntry;
import com.dalvenix.core.request.Request;
import com.dalvenix.core.request.ResponseCallback;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.request.source.model.RequestParams;
import com.dalvenix.core.net.request.SyncWrapper;

public class NetFirstPolicy<Rsp>
        extends CachePolicy<Rsp>
{
    @Override
    public void execute(final Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, final ResponseCallback<Rsp> callback)
    {
        load(request, new ResponseCallback<Rsp>()
        {
            @Override
            public void onError(final CoreException error, PrioritizedRequestHandler<?, ?> handler)
            {
                // Network failed, fall back to whatever is cached
                readCacheAsync(request, new ResponseCallback()
                {
                    @Override
                    public void onError(CoreException cacheError, PrioritizedRequestHandler cacheHandler)
                    {
                        // cacheError is dropped; the caller sees the network error from the
                        // enclosing onError instead.
                        callback.onError(error, cacheHandler);
                    }

                    @Override
                    public void onRequestCancelled() {
                        callback.onRequestCancelled();
                    }

                    @Override
                    public void onResponse(Object response, PrioritizedRequestHandler cacheHandler)
                    {
                        handleEntry((CacheEntry<Rsp>) response, cacheHandler);
                    }

                    public void handleEntry(CacheEntry<Rsp> entry, PrioritizedRequestHandler<?, ?> cacheHandler)
                    {
                        Rsp value;
                        if (entry.isEmpty()) {
                            value = null;
                        } else {
                            value = entry.value;
                        }
                        if (value != null)
                        {
                            callback.onResponse(value, cacheHandler);
                            // This refresh runs right after a network failure; it has no callback,
                            // so its outcome only reaches the caches.
                            if (entry.needsRefresh()) {
                                load(request);
                            }
                        }
                        else
                        {
                            // The cache is empty, so the network failure is reported.
                            callback.onError(error, cacheHandler);
                        }
                    }
                });
            }

            @Override
            public void onRequestCancelled() {
                callback.onRequestCancelled();
            }

            @Override
            public void onResponse(Rsp response, PrioritizedRequestHandler<?, ?> handler)
            {
                // A network success passes straight through; caching of the result happens inside
                // fetchFromNetwork.
                callback.onResponse(response, handler);
            }
        });
    }
}
