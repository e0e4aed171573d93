/*
 * Describes one download request: its URL, tag, body and headers, an int-keyed store of extra
 * values, readiness and a ResponseCallback. It also declares the steps that run an OkHttp Response
 * through parsing and report progress, completion or errors.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request;

import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;

import okhttp3.Response;

import java.util.Map;

public interface DownloadRequest {

    void setReferer(String referer);

    void setContentLength(long len);

    void setFromCache(boolean isHit, long cacheAge);

    void reset();

    void notifyComplete();

    void execute(Response response);

    void onError(Exception e);

    void deliverResult(DownloadProgress result);

    String getUrl();

    String getBody();

    String getTag();

    boolean isCancelled();

    boolean isCacheValid();

    Map<String, String> getHeaders();

    void putValue(int key, Object value);

    void setCallback(ResponseCallback callback);

    ResponseCallback getCallback();

    /**
     * In the implementation, this is true only after setReady(true) and once a callback is set.
     */
    boolean isDeliverable();

    void setReady(boolean ready);

    String getStringValue(int key);

    int getIntValue(int key);

    long getLongValue(int key);

    /** Drops the partly downloaded file this request keeps. */
    void deleteCache();
}
