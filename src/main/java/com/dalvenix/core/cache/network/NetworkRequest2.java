/*
 * Runs one Volley request per distinct NetworkParams, kept in a static map so that an equal params
 * object finds the request already in flight. getOrCreate looks up or registers the request under
 * the map's lock. setCallback must come before start, since every outcome path calls the callback,
 * and start posts a timeout on the main looper before queuing through HttpManager. Success, error,
 * cancel and timeout each reach cancelTimeout, which drops the map entry and the pending timeout
 * so that a later getOrCreate builds a new request.
 */
package com.dalvenix.core.cache.network;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;
import com.dalvenix.core.exception.ConnectException;
import com.dalvenix.core.exception.CoreException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NetworkRequest2 extends Request<PushWrapper> {

    /**
     * Keyed by NetworkParams, so deduplication depends on its equals and hashCode; every access
     * happens inside a synchronized block on this map.
     */
    private static final Map<NetworkParams, NetworkRequest2> requestsByKey =
            new HashMap<>();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResponseCallback<PushWrapper> callback;
    private NetworkParams params;

    /**
     * Runs on the main looper. It calls the superclass cancel() directly, which skips this class's cancel()
     * and its onFinish. Then deliverError reports the error, which also drops the map entry.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            NetworkRequest2.super.cancel();
            deliverError(new TimeoutError());
        }
    };

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static NetworkRequest2 getOrCreate(NetworkParams params, boolean created) {
        synchronized (requestsByKey) {
            NetworkRequest2 request = requestsByKey.get(params);
            // With created false, a miss returns null, which lets HttpRequestHandler probe for an
            // in-flight request without starting one.
            if (request == null && created) {
                request = new NetworkRequest2(params);
                requestsByKey.put(params, request);
            }
            return request;
        }
    }

    public NetworkRequest2(NetworkParams params) {
        super(params.getMethod(), params.getUrl(), null);
        this.params = params;
        // Volley's retry policy takes the per-attempt timeout in milliseconds, the retry count and
        // the backoff multiplier; scheduleTimeout derives its overall deadline from the same three
        // values.
        setRetryPolicy(new DefaultRetryPolicy(this.params.getTimeout(), this.params.getMaxRetryTimes(),
                this.params.getBackoffMultiplier()));
        setShouldCache(false);
    }

    public NetworkRequest2 setCallback(ResponseCallback<PushWrapper> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = params.getHeaders();
        return headers != null ? headers : Collections.<String, String>emptyMap();
    }

    @Override
    public String getBodyContentType() {
        String contentType = params.getBodyContentType();
        return TextUtils.isEmpty(contentType) ? super.getBodyContentType() : contentType;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> mParams = params.getParams();
        return mParams != null ? mParams : Collections.<String, String>emptyMap();
    }

    @Override
    public Priority getPriority() {
        Priority p = params.getPriority();
        return p != null ? p : Priority.NORMAL;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = params.getBody();
        // With no body in the params, Volley's default body encodes the map from getParams.
        return body != null ? body : super.getBody();
    }

    /**
     * Left empty because the callback is already invoked in parseNetworkResponse.
     */
    @Override
    protected void deliverResponse(PushWrapper response) {
    }

    @Override
    protected Response<PushWrapper> parseNetworkResponse(NetworkResponse response) {
        try {
            PushWrapper wrapper = new PushWrapper(response);
            // This runs on a Volley worker thread, not the main looper. If onSuccess throws, the
            // timeout is not cleared here; the returned error goes to deliverError, which clears
            // it and passes the cause on.
            callback.onSuccess(wrapper);
            cancelTimeout();
            return Response.success(wrapper, null);
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        cancelTimeout();
        // A CoreException cause keeps its error code and message in the ConnectException; any
        // other error is wrapped whole.
        if (error.getCause() instanceof CoreException) {
            CoreException e = (CoreException) error.getCause();
            callback.onError(new ConnectException(e.getErrorCode(), e.getMessage()));
        } else {
            callback.onError(new ConnectException(error));
        }
    }

    @Override
    public void cancel() {
        // Removing the map entry before onFinish means the callback can already start a fresh
        // request for equal params.
        cancelTimeout();
        callback.onFinish();
        super.cancel();
    }

    private void cancelTimeout() {
        synchronized (requestsByKey) {
            requestsByKey.remove(params);
        }
        mainHandler.removeCallbacks(timeoutTask);
    }

    public void start() {
        scheduleTimeout();
        HttpManager.addToQueue(this);
    }

    // Total time allowed over all retries, each retry growing the timeout by the backoff multiplier.
    private void scheduleTimeout() {
        NetworkParams params = this.params;
        int retry = params.getMaxRetryTimes() + 1;
        int backoffMultiplier = params.getBackoffMultiplier();
        long timeout = 0;
        long current = params.getTimeout();
        for (int i = 0; i < retry; i++) {
            // For a 2,500 ms timeout, one retry and a multiplier of 1, the loop adds 2,500 and
            // then 5,000, scheduling 7,500 ms.
            timeout += current;
            current += current * backoffMultiplier;
        }
        mainHandler.postDelayed(timeoutTask, timeout);
    }
}
