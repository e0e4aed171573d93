/*
 * Puts an HttpHeaders map, in insertion order, onto a fresh OkHttp Request.Builder. The caller
 * still sets the URL and method.
 */
package com.dalsarel.http.internal;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public class HttpUtils {

    /**
     * A request builder that carries the given headers.
     */
    public static Request.Builder appendHeaders(HttpHeaders headers) {
        Request.Builder builder = new Request.Builder();
        // Null or empty headers give a bare builder.
        if (headers == null || headers.headersMap.isEmpty()) return builder;
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            // Headers.Builder.add throws on names or values with characters not allowed in
            // headers.
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        return builder.headers(headerBuilder.build());
    }
}
