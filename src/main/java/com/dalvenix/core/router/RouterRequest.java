/*
 * Carrier of the three values a route needs, set only by the constructor: the context to navigate
 * from, the Uri to resolve and the callback that reports the result.
 */
package com.dalvenix.core.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 路由请求  用于UriRouter跳转路由使用
 */

public class RouterRequest {

    /**
     * All three fields stay null when the no-argument constructor is used.
     */
    private Context context;
    private Uri uri;
    private NavigationCallback callback;

    /**
     * 构造函数
     */
    public RouterRequest() {
    }

    public RouterRequest(Context context, Uri uri, NavigationCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    /**
     * 获取请求的Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 根据配置的Host跳到具体页面
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * 获取路由跳转后的回调函数
     */
    public NavigationCallback getCallback() {
        return callback;
    }
}
