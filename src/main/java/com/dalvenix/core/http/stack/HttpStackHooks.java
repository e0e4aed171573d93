package com.dalvenix.core.http.stack;

import org.apache.http.HttpResponse;

import java.util.Map;

/**
 * Sees each HTTP exchange of OkHttpStack: the headers before the request goes out (it may add
 * some), and the response when it comes back.
 */
public interface HttpStackHooks {
    void onRequest(Map<String, String> headers);

    void onResponse(HttpResponse response);
}
