/*
 * A Volley request that returns raw bytes and can steer Volley's cache for its key. The
 * constructor appends encoded query params to the URL and turns caching on only when a cache key
 * is given. Before the request is queued, applyCacheMode saves the entry's ttl and softTtl and
 * rewrites them so the cache dispatcher serves cache only, network only, or cache then network.
 * After success, deliverResponse writes the saved values back. Success and error both record
 * status, headers, body and timing from the network response, then notify the per-request callback
 * followed by every global HttpManager listener.
 */
package com.dalvenix.core.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dalvenix.core.log.Logger;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CachingRequest, use CacheKey to make request and return raw bytes as
 * response. The cached entry of the key is adjusted according to the
 * CacheMode given in RequestOptions.
 */
@Deprecated
public class CachingRequest extends Request<byte[]> {

    private Map<String, String> headers;
    private HttpManager.ResponseCallback listener;
    private String cacheKey;

    private Map<String, List<String>> responseHeaders;
    private int statusCode;
    private byte[] responseData;
    private long networkTimeMs;
    private Priority priority;


    // Cache特异化属性

    private HttpManager.RequestOptions.CacheMode cacheMode = null;
    private WeakReference<Cache> cacheRef = null;
    /**
     * Keeps the entry's original values so deliverResponse can write them back after success.
     */
    private long ttl = 0;
    private long softTtl = 0;


    public CachingRequest(int method, String url, HttpManager.RequestOptions options,
                          HttpManager.ResponseCallback listener) {
        super(method, buildUrl(url, options), null);
        this.headers = options.getHeaders();
        this.listener = listener;
        this.cacheKey = options.getCacheKey();
        setShouldCache(!TextUtils.isEmpty(this.cacheKey));
        // Zero retries and zero backoff mean a single attempt bounded by the timeout from the
        // options.
        setRetryPolicy(new DefaultRetryPolicy(options.getTimeoutMs(), 0, 0f));
        cacheMode = options.getCacheMode();
        ttl = options.getTtl();
        softTtl = options.getSoftTtl();
    }

    //把全量Url生成逻辑独立出来
    private static String buildUrl(String url, HttpManager.RequestOptions options) {

        try {
            if (options != null) {
                StringBuilder sb = new StringBuilder(url);
                boolean isFirst = !url.contains("?");
                Map<String, String> params = options.getParams();
                for (String key : params.keySet()) {
                    if (isFirst) {
                        sb.append("?");
                        isFirst = false;
                    } else {
                        sb.append("&");
                    }
                    String value = params.get(key);
                    sb.append(key).append("=");
                    sb.append(TextUtils.isEmpty(value) ? "" : URLEncoder.encode(
                            value, "UTF-8"));
                }
                // url is replaced only after every param is appended, so any exception returns the
                // unmodified url, and null options also leave it unchanged.
                url = sb.toString();
            }
        } catch (Exception e) {
            // ignore when some error
        }
        return url;
    }

    public void applyCacheMode(Cache outCache) {
        // Without a cache, key or mode nothing changes. When no entry is stored, only the cache
        // reference is kept.
        if (null == outCache || null == cacheKey || null == cacheMode) {
            return;
        }
        cacheRef = new WeakReference<Cache>(outCache);
        Cache.Entry cache = outCache.get(cacheKey);
        if (null != cache) {
            // Values given in the options win. Only non-positive ones are taken from the entry, so
            // that deliverResponse can restore them later.
            if (ttl <= 0) {
                ttl = cache.ttl;
            }
            if (softTtl <= 0) {
                softTtl = cache.softTtl;
            }
            // CACHE_ONLY sets both to Long.MAX_VALUE. NET_ONLY sets both to 0. CACHE_THEN_NET sets
            // softTtl to 0 and ttl to Long.MAX_VALUE. EXE_TYPE_AS_CONFIG leaves the entry unchanged.
            switch (cacheMode) {
                case EXE_TYPE_CACHE_ONLY:
                    cache.softTtl = Long.MAX_VALUE;
                    cache.ttl = Long.MAX_VALUE;
                    break;
                case EXE_TYPE_NET_ONLY:
                    cache.softTtl = 0;
                    cache.ttl = 0;
                    break;
                case EXE_TYPE_CACHE_THEN_NET:
                    cache.softTtl = 0;
                    cache.ttl = Long.MAX_VALUE;
                    break;
                default:
                    break;
            }
            // The rewritten entry must be put back before the request is queued, which HttpManager
            // does; otherwise the dispatcher reads the unmodified entry.
            outCache.put(cacheKey, cache);

        }
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        // Falls back to Volley's default when no priority was set.
        return priority != null ? priority : super.getPriority();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    // 网络请求错误
    @Override
    public void deliverError(final VolleyError error) {
        // HttpManager.executor runs the task inline, so storing and notifying happen on the thread
        // that delivers the error.
        HttpManager.executor.execute(new Runnable() {

            @Override
            public void run() {
                // networkResponse is null for failures with no response, such as timeouts.
                // storeNetworkData then changes nothing, leaving statusCode at 0 and the headers
                // and body null for a fresh request.
                storeNetworkData(error.networkResponse);
                notifyError(error);
            }
        });
    }

    // Request需要缓存时调用
    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    // 请求成功时调用
    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Runs on Volley's network thread before delivery, so the fields are filled by the time
        // deliverResponse notifies.
        storeNetworkData(response);
        return Response.success(response.data, buildCacheEntry(response));
    }

    /**
     * Success to get data
     *
     * @param data
     */
    @Override
    protected void deliverResponse(final byte[] data) {
        HttpManager.executor.execute(new Runnable() {

            @Override
            public void run() {
                // Volley stores the entry from buildCacheEntry before delivering, so the entry
                // read here is that fresh one with ttl 0 and softTtl 1000. Writing the saved
                // values back keeps the timing taken from the options or from the key's earlier
                // entry.
                if(null != cacheRef) {
                    Cache cache = cacheRef.get();
                    if (null != cache && null != cacheKey && null != cache.get(cacheKey)) {
                        Cache.Entry cacheEntry = cache.get(cacheKey);

                        // Without a saved softTtl, softTtl is set to 1000.
                        if (softTtl > 0) {
                            cacheEntry.softTtl = softTtl;
                        }else {
                            // Volley compares softTtl to wall-clock milliseconds, so 1000 lies in
                            // the past and marks the entry as needing refresh on its next read.
                            cacheEntry.softTtl = 1000;
                        }
                        // Without a saved ttl the stored ttl stays as found.
                        if (ttl > 0) {
                            cacheEntry.ttl = ttl;
                        }
                        cache.put(cacheKey, cacheEntry);
                    }
                }

                notifyResponse(data);
            }
        });
    }

    /**
     * 用于支持CacheKey请求。
     *
     * @param response
     * @return
     */
    private Cache.Entry buildCacheEntry(NetworkResponse response) {

        // Returning null makes Volley store nothing for this request.
        if (!shouldCache()) // Check use cacheKey or not
            return null;
        Cache.Entry e = new Cache.Entry();
        e.data = response.data;
        e.responseHeaders = response.headers;
        // ttl stays 0 and softTtl is 1000, both in the past, so this entry counts as expired until
        // deliverResponse or a later applyCacheMode adjusts it.
        e.softTtl = 1000;

        return e;
    }

    /**
     * Notify listener when error
     *
     * @param error
     */
    private void notifyError(VolleyError error) {
        try {
            if (listener != null) {
                listener.onError(statusCode, responseHeaders, responseData,
                        error);
            }
            // Global listeners run after the callback; if the callback throws, they are skipped.
            for (HttpManager.HttpListener h : HttpManager.listeners) {
                h.onRequestFinished(getUrl(), statusCode, networkTimeMs);
            }
        } catch (Throwable t) {
            // In debug mode a listener failure is logged and swallowed; otherwise the throwable is
            // rethrown to the delivering thread.
            if (HttpManager.debug) {
                Logger.e(this, Log.getStackTraceString(t));
            } else {
                throw t;
            }
        }
    }

    /**
     * Notify listener when success
     *
     * @param response
     */
    private void notifyResponse(byte[] response) {
        try {
            if (listener != null) {
                listener.onSuccess(statusCode, responseHeaders, responseData);
            }
            for (HttpManager.HttpListener h : HttpManager.listeners) {
                h.onRequestFinished(getUrl(), statusCode, networkTimeMs);
            }
        } catch (Throwable t) {
            // Same debug and release handling as notifyError.
            if (HttpManager.debug) {
                Logger.e(this, Log.getStackTraceString(t));
            } else {
                throw t;
            }
        }
    }

    /**
     * Store raw networkData
     *
     * @param networkData
     */
    private void storeNetworkData(NetworkResponse networkData) {
        // A null response leaves all recorded fields as they were.
        if (null == networkData) {
            return;
        }
        responseHeaders = convertHeaders(networkData.headers);
        statusCode = networkData.statusCode;
        responseData = networkData.data;
        networkTimeMs = networkData.networkTimeMs;
    }

    /**
     * Convert headers to standard map.
     *
     * @param responseHeaders
     * @return
     */
    private Map<String, List<String>> convertHeaders(
            Map<String, String> responseHeaders) {
        // Each header becomes a one-element list, so {"Content-Type":"text/html"} becomes
        // {"Content-Type":["text/html"]}.
        Map<String, List<String>> map = new HashMap<String, List<String>>(
                responseHeaders.size());
        for (Map.Entry<String, String> e : responseHeaders.entrySet()) {
            List<String> valueList = new ArrayList<String>();
            valueList.add(e.getValue());
            map.put(e.getKey(), valueList);
        }
        return map;
    }

}
