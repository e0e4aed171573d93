/*
 * Base for every caching strategy. It owns the shared memory cache, a per-instance disk cache and
 * a network handler, and supplies the operations that subclasses combine. readCache and
 * readCacheAsync look in memory and then on disk, promoting disk hits to memory. load fetches from
 * the network, or from test files when configured, and on success writes the result back to both
 * caches if the policy allows it. Subclasses implement the asynchronous execute by ordering these
 * calls and answer through the callbacks, since deliver does nothing.
 */
package com.dalvenix.core.cache.policy;

import android.os.SystemClock;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dalvenix.core.http2.CacheEntry;
import com.dalvenix.core.http.http2.cache.file.FileCache;
import com.dalvenix.core.network.NetworkMonitor;
import com.dalvenix.core.request.Request;
import com.dalvenix.core.request.ResponseCallback;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.exception.ServerException;
import com.dalvenix.core.request3.RequestHandler;
import com.dalvenix.core.cache.DiskCacheHandler;
import com.dalvenix.core.cache.MemoryCache;
import com.dalvenix.core.cache.RequestMarker;
import com.dalvenix.core.net.request.FeedWrapper;
import com.dalvenix.core.net.request.PushWrapper;
import com.dalvenix.core.request.source.model.RequestParams;
import com.dalvenix.core.net.request.SyncWrapper;
import com.dalvenix.core.net.request.TimingWrapper;
import com.dalvenix.core.cache.network.HttpRequestHandler;
import com.dalvenix.core.cache.network.NetworkRequestHandler;
import com.dalvenix.core.util.HandlerExecutor;

public abstract class CachePolicy<Rsp>
    extends RequestHandler<RequestParams<Rsp>, SyncWrapper, Rsp>
{
    /**
     * One executor is shared by every policy; in this code it runs only the delivery of canned
     * test data in load.
     */
    private static final HandlerExecutor readCacheExecutor;
    /**
     * The field is static, so every policy instance reads and writes the same memory cache.
     */
    private static MemoryCache sharedMemoryCache;
    private DiskCacheHandler diskCache;
    private NetworkRequestHandler networkStore;
    
    static
    {
        sharedMemoryCache = new MemoryCache();
        readCacheExecutor = new HandlerExecutor("http_function_read_cache");
    }
    
    /**
     * Each instance gets its own disk handler and HTTP handler; setNetworkStore can replace the
     * HTTP handler.
     */
    public CachePolicy()
    {
        diskCache = new DiskCacheHandler();
        networkStore = new HttpRequestHandler();
    }
    
    /**
     * Sends the request through networkStore and reports the outcome to NetworkMonitor, with the
     * time elapsed since startTime. A null callback is allowed: the network call and the cache
     * writes still happen, which is how the callback-less background refreshes work.
     */
    private void fetchFromNetwork(final Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, final ResponseCallback<Rsp> callback, final RequestParams<Rsp> params)
    {
        final long startTime = SystemClock.elapsedRealtime();
        NetworkMonitor.getInstance().notifyStart(request);
        networkStore.handle(params, new com.dalvenix.core.cache.ResponseCallback<PushWrapper>() {
            @Override
            public void onError(CoreException error)
            {
                if (callback != null) {
                    callback.onError(error, networkStore);
                }
                NetworkMonitor.getInstance().notifyResponse(request, error, SystemClock.elapsedRealtime() - startTime);
            }
            
            @Override
            public void onFinish()
            {
                // A finish without a result is passed on as a cancellation, and the monitor gets
                // notifyError instead of a timed response.
                if (callback != null) {
                    callback.onRequestCancelled();
                }
                NetworkMonitor.getInstance().notifyError(request);
            }
            
            @Override
            public void onSuccess(PushWrapper result)
                throws CoreException
            {
                // Timing is recorded before decoding, so it covers only the network round trip.
                NetworkMonitor.getInstance().notifyFinish(request, SystemClock.elapsedRealtime() - startTime);
                Rsp response = request.decodeResponse(new SyncWrapper(result.value));
                // If decoding or validation throws, the callback is not called and nothing is
                // cached.
                request.validateResponse(response);
                if (callback != null) {
                    callback.onResponse(response, networkStore);
                }
                // Caching happens after the caller has been answered, and only when the request
                // asks for it and the policy allows it; NetOnlyPolicy turns it off. Memory keeps
                // the decoded object, while disk keeps a Volley Cache.Entry built from the raw
                // response's cache headers.
                if ((params.shouldUseCustomCache()) && (isCacheEnabled()))
                {
                    sharedMemoryCache.write(params, new TimingWrapper(response));
                    diskCache.write(params, new FeedWrapper(HttpHeaderParser.parseCacheHeaders(result.value)));
                }
            }
        });
    }
    
    public void evict(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request)
    {
        networkStore.canHandle(request.getRequestParams());
    }
    
    /**
     * The base synchronous execute does no lookup and returns null; CacheOnlyPolicy overrides it.
     */
    @Override
    public Rsp execute(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request)
    {
        return null;
    }
    
    /**
     * Delivery is final and does nothing, so results reach callers only through the callbacks
     * passed to execute and load.
     */
    @Override
    public final void deliver(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, Rsp response) {}
    
    @Override
    public final void deliver(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, Rsp response, RequestMarker marker) {}
    
    /**
     * Hook that gates cache writes after a network success; a subclass returns false to keep
     * responses out of both caches.
     */
    protected boolean isCacheEnabled()
    {
        return true;
    }
    
    /**
     * Load with no callback, used for background refreshes.
     */
    public void load(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request)
    {
        load(request, null);
    }
    
    public void load(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, final ResponseCallback<Rsp> callback)
    {
        final RequestParams<Rsp> params = request.getRequestParams();
        // Canned test data, when configured and present, replaces the network call
        if (params.testDataEnabled())
        {
            final FileCache fileCache = new FileCache(params.testDataFolderPath());
            if (fileCache.exists(params.testDataFileName()))
            {
                // Test data is delivered on the read-cache executor rather than the calling
                // thread, with networkStore named as the handler. It is neither monitored nor
                // cached. A null callback makes this branch do nothing at all.
                readCacheExecutor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (callback != null) {
                            callback.onResponse(fileCache.load(params.testDataFileName(), params.getResponseType()), networkStore);
                        }
                    }
                });
                // Returning here skips the network entirely. If the test file is missing, the
                // request falls through to the network as usual.
                return;
            }
        }
        fetchFromNetwork(request, callback, params);
    }
    
    /**
     * Synchronous lookup that checks memory first and then disk. It returns CacheEntry.empty() on
     * a miss, or when the disk data fails to decode or validate. Memory hits carry the wrapper's
     * start and end times; disk hits carry the Volley ttl and softTtl.
     */
    public CacheEntry<Rsp> readCache(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request)
    {
        RequestParams<Rsp> params = request.getRequestParams();
        TimingWrapper cached = sharedMemoryCache.read(params);
        Rsp value;
        try
        {
            value = (Rsp) cached.value;
        }
        catch (ClassCastException e)
        {
            sharedMemoryCache.write(params, new TimingWrapper(null));
            return CacheEntry.empty();
        }
        if (cached.value != null)
        {
            return new CacheEntry<>(value, cached.startTime, cached.endTime);
        }
        // Memory cache missed, fall back to the disk cache
        Cache.Entry entry = diskCache.read(params).value;
        CacheEntry<Rsp> result;
        if (entry == null)
        {
            result = CacheEntry.empty();
        }
        else
        {
            try
            {
                Rsp response = request.decodeResponse(new SyncWrapper(new NetworkResponse(entry.data)));
                request.validateResponse(response);
                // A successful disk read is promoted to memory, so the next lookup stops at the
                // first tier.
                sharedMemoryCache.write(params, new TimingWrapper(response));
                result = new CacheEntry<>(response, entry.ttl, entry.softTtl);
            }
            catch (CoreException e)
            {
                // A decode or validation failure is swallowed and reported as a miss; the disk
                // entry is left in place.
                result = CacheEntry.empty();
            }
        }
        return result;
    }
    
    /**
     * Asynchronous counterpart of readCache. A memory hit is answered at once on the calling
     * thread, with sharedMemoryCache as the handler. Otherwise the disk read completes through
     * diskCache's callback, with diskCache as the handler. Unlike readCache, a failure here
     * arrives as onError instead of an empty entry.
     */
    public void readCacheAsync(final Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, final ResponseCallback<CacheEntry<Rsp>> callback)
    {
        final RequestParams<Rsp> params = request.getRequestParams();
        TimingWrapper cached = sharedMemoryCache.read(params);
        Rsp value;
        try
        {
            value = (Rsp) cached.value;
        }
        catch (ClassCastException e)
        {
            sharedMemoryCache.write(params, new TimingWrapper(null));
            callback.onError(new ServerException(e), sharedMemoryCache);
            return;
        }
        if (cached.value != null)
        {
            callback.onResponse(new CacheEntry<>(value, cached.startTime, cached.endTime), sharedMemoryCache);
            return;
        }
        diskCache.readAsync(params, new com.dalvenix.core.cache.ResponseCallback<FeedWrapper>()
        {
            @Override
            public void onError(CoreException error)
            {
                // A failed disk read overwrites the entry with an empty wrapper, so the same data
                // is not read again.
                diskCache.write(params, new FeedWrapper(null));
                callback.onError(error, diskCache);
            }
            
            @Override
            public void onFinish()
            {
                callback.onRequestCancelled();
            }
            
            @Override
            public void onSuccess(FeedWrapper stored)
                throws CoreException
            {
                Cache.Entry entry = stored.value;
                CacheEntry<Rsp> result;
                if (entry == null) {
                    result = CacheEntry.empty();
                }
                else
                {
                    // Decode and validation exceptions propagate out of onSuccess instead of
                    // becoming an empty entry, as they would in readCache.
                    Rsp response = request.decodeResponse(new SyncWrapper(new NetworkResponse(entry.data)));
                    request.validateResponse(response);
                    sharedMemoryCache.write(params, new TimingWrapper(response));
                    result = new CacheEntry<>(response, entry.ttl, entry.softTtl);
                }
                // An empty entry is still reported as a success; each policy decides what a miss
                // means.
                callback.onResponse(result, diskCache);
            }
        });
    }
    
    /**
     * Returns this so calls can be chained.
     */
    public CachePolicy<Rsp> setNetworkStore(NetworkRequestHandler networkRequestHandler)
    {
        networkStore = networkRequestHandler;
        return this;
    }
    
    /**
     * Writes the static field, so the new cache takes effect for every policy instance, including
     * ones already created.
     */
    public CachePolicy<Rsp> setSharedMemoryCache(MemoryCache memoryCache)
    {
        sharedMemoryCache = memoryCache;
        return this;
    }
}
