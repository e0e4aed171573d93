/*
 * Process-wide HTTP holder created lazily by getInstance: it keeps one OkHttpClient, built on
 * first use from a builder preset to 10 s connect and 30 s read and write timeouts, plus a
 * main-looper Handler that request classes use to deliver progress. It also stores the Application
 * taken from BaseApp, the base URL used by newRequest(), shared media types and Gson, and cancels
 * calls by tag. Configuration such as setCookieJar must happen before the first getClient call,
 * because the client is built only once.
 */
package com.dalsarel.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.dalvenix.core.app.BaseApp;

import okhttp3.CookieJar;
import okhttp3.Call;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpManager {
    /**
     * Minimum number of milliseconds between two upload progress reports in ProgressRequestBody.
     */
    public static int progressInterval=100;
    public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_OCTET = MediaType.parse("application/octet-stream");
    public static final Gson GSON = new Gson();
    /**
     * Request-level cache control that forbids serving a cached response without revalidation;
     * ParamRequest attaches it when cacheTime is 0.
     */
    public static final CacheControl DEFAULT_CLIENT_CONFIG = new CacheControl.Builder().noCache().build();
    private static volatile HttpManager instance;
    private static Application application;
    private int maxRetry = 3;
    private long cacheSize = -1;
    private volatile String baseUrl = "https://m.app.example/cache/servlet";
    private OkHttpClient.Builder clientBuilder =new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;
    private CookieJar cookieJar;
    private Handler mainHandler;
    private HttpManager(){
        clientBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(30000L, TimeUnit.MILLISECONDS);

        mainHandler=new Handler(Looper.getMainLooper());
    }
    public static HttpManager getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it keeps two threads from both constructing an instance.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    setApplication( BaseApp.getApplication());
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }
    public static void setApplication(Application a) {
        application=a;
    }
    public static Context getContext() {
        if (application == null)
            throw new IllegalStateException( "请先在全局Application中调用 OkGo.init() 初始化！");
        return application;
    }
    public Handler getHandler() {
        return mainHandler;
    }

    public OkHttpClient getClient(){
        // Built once and cached, so a cookie jar set afterwards does not reach this client, and
        // the per-request clients in BaseRequest are derived from it.
        if(okHttpClient==null){
            if(cookieJar!=null) clientBuilder.cookieJar(cookieJar);
            okHttpClient=clientBuilder.build();
        }
        return okHttpClient;
    }

    /**
     * Reads baseUrl when the request is created, so a later setBaseUrl does not change requests
     * already built.
     */
    public static ParamRequest newRequest() {
        return new com.dalsarel.http.ParamRequest(HttpManager.getInstance().getBaseUrl());
    }
    public static ParamRequest newRequest(String url) {
        return new com.dalsarel.http.ParamRequest(url);
    }
    public static GetRequest newGetRequest(String url) {
        return new com.dalsarel.http.GetRequest(url);
    }

    public static RequestManager getRequestManager(){
        RequestManager rm = Glide.with(application);
       return rm;
    }
    public HttpManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }
    public String getBaseUrl(){
        return baseUrl;
    }

    public HttpManager setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
        return this;
    }


    /**
     * 根据tag取消请求
     */
    public void cancelTag(Object tag) {
        // Both waiting and executing calls are scanned so a matching request is cancelled in
        // either state; tag must be non-null since equals is called on it.
        for (Call call : getClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

}
