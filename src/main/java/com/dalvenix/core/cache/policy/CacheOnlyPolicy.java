/*
 * Answers requests from the memory and disk caches alone. The asynchronous execute delivers a
 * cached value or an error, and uses the network only to refresh a stale hit in the background.
 * The synchronous execute reads the cache on the calling thread and returns null on a miss.
 */
package com.dalvenix.core.cache.policy;

import com.dalvenix.core.http2.CacheEntry;
import com.dalvenix.core.request.Request;
import com.dalvenix.core.request.ResponseCallback;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.exception.GeneralException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.request.source.model.RequestParams;
import com.dalvenix.core.net.request.SyncWrapper;

public class CacheOnlyPolicy<Rsp>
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
        callback.onError(error, handler);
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
        if (value != null)
        {
          callback.onResponse(value, handler);
          // The caller already has the stale value; this load has no callback and only updates the
          // caches.
          if (entry.needsRefresh()) {
            load(request);
          }
        }
        else
        {
          // A miss goes through this anonymous class's own onError, so the caller receives a
          // GeneralException along with the cache handler that answered.
          onError(new GeneralException(), handler);
        }
      }
    });
  }
  
  @Override
  public Rsp execute(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request)
  {
    CacheEntry<Rsp> entry = readCache(request);
    // There is no network fallback here: an empty entry yields null.
    return entry.isEmpty() ? null : entry.value;
  }
}
