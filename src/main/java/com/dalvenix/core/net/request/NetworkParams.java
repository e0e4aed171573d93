package com.dalvenix.core.net.request;

import com.android.volley.Request;
import com.dalvenix.core.request.cache.model.RequestParams;

import java.util.Map;

/**
 * A request that goes over the network: where, how, and how long to wait and retry.
 */
public interface NetworkParams extends RequestParams {
    int getMethod();

    String getUrl();

    Map<String, String> getHeaders();

    Map<String, String> getParams();

    String getBodyContentType();

    byte[] getBody();

    int getTimeout();

    int getMaxRetryTimes();

    int getBackoffMultiplier();

    Request.Priority getPriority();
}
