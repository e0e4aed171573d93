package com.dalvenix.core.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.a.b_2;
import com.android.a.d_2;
import com.android.a.i_2;
import com.android.a.k_2;
import com.android.a.m_2;
import com.android.a.r;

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
public class CachingRequest extends k_2<byte[]> {

    private Map<String, String> headers;
    private HttpManager.ResponseCallback listener;
    private String cacheKey;

    private Map<String, List<String>> responseHeaders;
    private int statusCode;
    private byte[] responseData;
    private long networkTimeMs;


    // Cache特异化属性

    private HttpManager.RequestOptions.CacheMode cacheMode = null;
    /**
     * Weak so that a queued request does not keep the cache alive.
     */
    private WeakReference<b_2> cacheRef = null;
    /**
     * Keeps the entry's original values so a(byte[]) can write them back after success.
     */
    private long ttl = 0;
    private long softTtl = 0;


    public CachingRequest(int method, String url, HttpManager.RequestOptions options,
                          HttpManager.ResponseCallback listener) {
        super(method, buildUrl(url, options), null);
        this.headers = options.getHeaders();
        this.listener = listener;
        this.cacheKey = options.getCacheKey();
        // True only when a non-empty cache key was given.
        a(!TextUtils.isEmpty(this.cacheKey));
        // Timeout comes from options, 60000 ms by default.
        a(new d_2(options.getTimeoutMs(), 0, 0f));
        cacheMode = options.getCacheMode();
        ttl = options.getTtl();
        softTtl = options.getSoftTtl();
    }

    //把全量Url生成逻辑独立出来
    private static String buildUrl(String url, HttpManager.RequestOptions options) {

        // The url is reassigned only after a full build, so any failure returns the original url.
        try {
            if (options != null) {
                StringBuilder sb = new StringBuilder(url);
                // Uses "?" unless the url already has a query, then "&". Params follow HashMap
                // order, not insertion order.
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
                    // Keys are not encoded. Null or empty values give "key=", e.g. {"a":"x y"}
                    // appends "a=x+y".
                    sb.append(TextUtils.isEmpty(value) ? "" : URLEncoder.encode(
                            value, "UTF-8"));
                }
                url = sb.toString();
            }
        } catch (Exception e) {
            // ignore when some error
        }
        return url;
    }

    public void applyCacheMode(b_2 outCache) {
        // Nothing happens without a cache, a key and a mode; the default mode is null.
        if (null == outCache || null == cacheKey || null == cacheMode) {
            return;
        }
        cacheRef = new WeakReference<b_2>(outCache);
        // Only an existing entry is adjusted; a cache miss leaves everything as is.
        b_2.a_2 cache = outCache.a(cacheKey);
        if (null != cache) {
            // Saves the entry's values only when options supplied none.
            if (ttl <= 0) {
                ttl = cache.e;
            }
            if (softTtl <= 0) {
                softTtl = cache.f;
            }
            // CACHE_ONLY sets both to Long.MAX_VALUE. NET_ONLY sets both to 0. CACHE_THEN_NET sets
            // f to 0 and e to Long.MAX_VALUE. EXE_TYPE_AS_CONFIG leaves the entry unchanged.
            switch (cacheMode) {
                case EXE_TYPE_CACHE_ONLY:
                    cache.f = Long.MAX_VALUE;
                    cache.e = Long.MAX_VALUE;
                    break;
                case EXE_TYPE_NET_ONLY:
                    cache.f = 0;
                    cache.e = 0;
                    break;
                case EXE_TYPE_CACHE_THEN_NET:
                    cache.f = 0;
                    cache.e = Long.MAX_VALUE;
                    break;
                default:
                    break;
            }
            outCache.a(cacheKey, cache);

        }
    }

    @Override
    public Map<String, String> h() {
        return headers;
    }

    // 网络请求错误
    @Override
    public void b(final r error) {
        // Requires HttpManager.init, since executor is null before it.
        HttpManager.executor.execute(new Runnable() {

            @Override
            public void run() {
                storeNetworkData(error.a);
                notifyError(error);
            }
        });
    }

    // Request需要缓存时调用
    @Override
    public String d() {
        return cacheKey;
    }

    // 请求成功时调用
    @Override
    protected m_2<byte[]> a(i_2 response) {
        // Stores status and headers first, so listeners get them later.
        storeNetworkData(response);
        return m_2.a(response.b, buildCacheEntry(response));
    }

    /**
     * Success to get data
     *
     * @param data
     */
    @Override
    protected void a(final byte[] data) {
        // Restores the saved values onto the entry after success.
        HttpManager.executor.execute(new Runnable() {

            @Override
            public void run() {
                if(null != cacheRef) {
                    b_2 cache = cacheRef.get();
                    if (null != cache && null != cacheKey && null != cache.a(cacheKey)) {
                        b_2.a_2 cacheEntry = cache.a(cacheKey);

                        // Without a saved softTtl, f is set to 1000.
                        if (softTtl > 0) {
                            cacheEntry.f = softTtl;
                        }else {
                            cacheEntry.f = 1000;
                        }
                        if (ttl > 0) {
                            cacheEntry.e = ttl;
                        }
                        cache.a(cacheKey, cacheEntry);
                    }
                }

                // The listener receives responseData stored by storeNetworkData, not the data
                // argument.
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
    private b_2.a_2 buildCacheEntry(i_2 response) {

        // Returns null when this request uses no cache key.
        if (!q()) // Check use cacheKey or not
            return null;
        b_2.a_2 e = new b_2.a_2();
        e.a = response.b;
        e.g = response.c;
        e.f = 1000;

        return e;
    }

    /**
     * Notify listener when error
     *
     * @param error
     */
    private void notifyError(r error) {
        // The callback runs before HttpListeners. If it throws, HttpListeners are skipped.
        try {
            if (listener != null) {
                listener.onError(statusCode, responseHeaders, responseData,
                        error);
            }
            for (HttpManager.HttpListener h : HttpManager.listeners) {
                h.onRequestFinished(c(), statusCode, networkTimeMs);
            }
        } catch (Throwable t) {
            // In debug mode listener errors are logged and swallowed; otherwise they propagate.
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
                h.onRequestFinished(c(), statusCode, networkTimeMs);
            }
        } catch (Throwable t) {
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
    private void storeNetworkData(i_2 networkData) {
        // A null response keeps earlier values, so onError may get status 0 and null headers.
        if (null == networkData) {
            return;
        }
        responseHeaders = convertHeaders(networkData.c);
        statusCode = networkData.a;
        responseData = networkData.b;
        networkTimeMs = networkData.e;
    }

    /**
     * Convert headers to standard map.
     *
     * @param responseHeaders
     * @return
     */
    private Map<String, List<String>> convertHeaders(
            Map<String, String> responseHeaders) {
        // Each header becomes a one-element list, e.g. {"Content-Type":"text/html"} becomes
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
