/*
 * Static hub for legacy HTTP calls. init builds a Volley RequestQueue backed by an OkHttp stack
 * and a disk cache under the app cache dir, along with the global listener list and the executor
 * that CachingRequest uses. A request is passed through rewriteUrl and built as a
 * LegacyGetRequest. It then gets its priority and cache mode applied against the queue's cache,
 * and must pass every filter in addToQueue before it is queued. init must run before any request,
 * listener or cache call, since the queue, the listener list and the executor are null until then.
 */
package com.dalvenix.core.http;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import com.dalvenix.core.http.stack.OkHttpStack;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.network.NetworkTime;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Http request center maintains http requests, includes callback, cache,
 * listeners, etc
 */
public class HttpManager {

    /**
     * A listener to receive raw data when request succeed, failed.
     */
    public static interface ResponseCallback {

        /**
         * Receives the status, headers and body recorded from the network response. On error, a
         * status of 0 and null headers or body occur when no response arrived.
         */
        void onSuccess(int statusCode, Map<String, List<String>> headers,
                       byte[] response);

        void onError(int statusCode, Map<String, List<String>> headers,
                     byte[] response, Exception error);

    }

    /**
     * Listener http connection result
     */
    public static interface HttpListener {

        /**
         * Called once per finished request, on success or error, with the network time in
         * milliseconds.
         */
        public void onRequestFinished(String url, int statusCode, long costTime);

    }

    public static class LoggingListener implements HttpListener {

        @Override
        public void onRequestFinished(String url, int statusCode, long costTime) {
            Logger.info(HttpManager.class, "http: %s %d %d", url, statusCode,
                    costTime);
        }

    }

    // ========================================
    // URL rewriter
    // ========================================

    public static interface UrlRewriter {

        /**
         * Rewriters run in insertion order, each one getting the previous one's output.
         */
        String rewrite(String url);
    }

    public interface RequestFilter {

        /**
         * Returning false drops the request before it reaches the queue.
         */
        boolean accept(Request request);
    }

    // ========================================
    // HttpOptions && CacheKey Request
    // ========================================
    /**
     * Options describing various aspects of a request: headers, params,
     * timeout, cache key and cache mode.
     */
    @Deprecated
    public static class RequestOptions {

        /**
         * CachingRequest.applyCacheMode turns each mode into ttl and softTtl values on the stored
         * entry; EXE_TYPE_AS_CONFIG leaves the entry as stored.
         */
        public enum CacheMode {
            EXE_TYPE_CACHE_ONLY,                //仅读取缓存
            EXE_TYPE_NET_ONLY,                  //仅走网络请求
            EXE_TYPE_CACHE_THEN_NET,            //使用缓存，并触发网络请求
            EXE_TYPE_AS_CONFIG                  //根据http协议缓存策略进行缓存
        }

        private String tag = "";
        private String scheme = "";
        private Map<String, String> headers = new HashMap<String, String>();
        private Map<String, String> params = new HashMap<String, String>();
        private String body = "";
        private Map<String, String> extraHeaders = new HashMap<String, String>();
        //指定重试时间限制
        private int timeoutMs = (int) TimeUnit.SECONDS.toMillis(60);
        //是否使用缓存，如果是，缓存Key是什么
        private String cacheKey = "";
        private Request.Priority priority = null;
        //缓存策略属性
        private CacheMode cacheMode = null;
        /**
         * Non-positive ttl and softTtl make applyCacheMode keep the existing entry's values
         * instead.
         */
        private long ttl;                   //缓存结束时间
        private long softTtl;               //缓存过期时间


        public long getTtl() {
            return ttl;
        }

        public long getSoftTtl() {
            return softTtl;
        }

        public CacheMode getCacheMode() {
            return cacheMode;
        }

        /**
         * Get time limit to make this request. default is 60s.
         */
        public int getTimeoutMs() {
            return timeoutMs;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public Map<String, String> getParams() {
            return params;
        }


        /**
         * Get caching key
         */
        public String getCacheKey() {
            return cacheKey;
        }

        public Request.Priority getPriority() {
            return priority;
        }

    }

    // ========================================================================
    // IMPLEMENTATION DETAIL
    // ========================================================================

    static boolean debug;
    /**
     * Null until init assigns it, so addListener needs init first.
     */
    static List<HttpListener> listeners;
    private static RequestQueue requestQueue;
    private static OkHttpStack httpStack;

    private static List<RequestFilter> filters = new ArrayList<RequestFilter>();
    private static List<UrlRewriter> rewriters = new ArrayList<UrlRewriter>();
    private static HandlerThread workerThread = new HandlerThread(
            "HttpFunction");

    private static Handler workerHandler;

    private static HashMap<String, byte[]> responseCache;

    static Executor executor;

    static {
        // The thread starts when the class loads, independently of init, and the handler is bound
        // to its looper.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        responseCache = new HashMap<String, byte[]>();
    }

    public static void init(Context ctx, Dns dns, boolean debugMode) {
        debug = debugMode;
        httpStack = new OkHttpStack(dns, new NetworkTime.NetworkTimeSync());
        // Responses are cached on disk in a "volley" folder under the app cache dir, and the
        // queue's dispatchers start right away.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(ctx.getCacheDir(), "volley")),
                new BasicNetwork(httpStack));
        requestQueue.start();
        listeners = new ArrayList<HttpManager.HttpListener>();
        // Runs each command on the calling thread, so CachingRequest's delivery work is
        // synchronous.
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };

        // With this listener registered, every finished request is logged with its URL, status and
        // time.
        addListener(new HttpManager.LoggingListener());

    }

    public static OkHttpClient getHttpClient() {
        return httpStack != null ? httpStack.getClient() : null;
    }

    /** Get key-value cache, also for reset other cache framework */
    public static Cache.Entry getCacheEntry(String key) {
        // Any failure, including a call before init while the queue is null, is logged and yields
        // null.
        try {
            return HttpManager.requestQueue.getCache().get(key);
        } catch (Exception e) {
            Logger.debugError("error when getCache for key %s", key);
            Logger.logException(HttpManager.class, "stack when getCache ", e);
        }
        return null;
    }

    /**
     * A null entry is never stored; only the key is passed to cache.remove.
     */
    public static void putCacheEntry(String key, Cache.Entry entry) {
        // Unlike getCacheEntry, nothing is caught here, so this needs init first.
        Cache cache = HttpManager.requestQueue.getCache();
        if (null != entry){
            cache.put(key,entry);
        }else {
            cache.remove(key);
        }

    }

    /**
     * Add a listener to watch http connection
     */
    @Deprecated
    public static void addListener(HttpListener listener) {
        listeners.add(listener);
    }

    /**
     * Issue a http get request with default options and a listener
     */
    @Deprecated
    public static CachingRequest request(String url,
                                         HttpManager.ResponseCallback listener) {
        return requestWithOptions(rewriteUrl(url), new RequestOptions(),
                listener);
    }

    /**
     * Issue a http get request with option object and a listener
     */
    @Deprecated
    public static CachingRequest requestWithOptions(String url,
                                                    RequestOptions options,
                                                    HttpManager.ResponseCallback listener) {
        url = rewriteUrl(url);
        CachingRequest request = new LegacyGetRequest(url, options, listener);
        // Without a priority in the options, Volley's default applies.
        if (options.getPriority() != null) {
            request.setPriority(options.getPriority());
        }

        // Must come before addToQueue so the dispatcher sees the rewritten entry.
        request.applyCacheMode(requestQueue.getCache());
        addToQueue(request);
        // The request is returned even if a filter dropped it.
        return request;
    }

    @Deprecated
    private static String rewriteUrl(String url) {
        for (UrlRewriter r : rewriters) {
            url = r.rewrite(url);
        }
        return url;
    }

    public static <T> void addToQueue(Request<T> request) {
        // Every filter must accept; the first refusal returns silently without queuing.
        for (RequestFilter filter : filters) {
            if (!filter.accept(request)) {
                return;
            }
        }

        requestQueue.add(request);
    }

}
