package com.dalsarel.http.internal;

import java.util.LinkedHashMap;

/**
 * The headers of one request, in the order they were put.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
