/*
 * Adapts each Volley request to a synchronous OkHttp call. The request's headers and the extra
 * headers are merged and shown to the hooks, and the method and body are mapped onto an OkHttp
 * request. A per-call client applies the request's timeout, and the OkHttp response is copied into
 * Volley's HttpResponse after the hooks have seen its status and headers.
 */
package com.dalvenix.core.http.stack;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import org.apache.http.ProtocolVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack over OkHttp: host names are looked up with the given Dns, and the hooks see
 * every request's headers and every response.
 */
public class OkHttpStack extends BaseHttpStack {
    /**
     * Base client; each call derives its own client from it with the request's timeout.
     */
    private final OkHttpClient client;
    private final HttpStackHooks hooks;

    public OkHttpStack(Dns dns, HttpStackHooks hooks) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null Dns leaves OkHttp's default lookup in place.
        if (dns != null) {
            builder.dns(dns);
        }
        this.client = builder.build();
        this.hooks = hooks;
    }

    public OkHttpClient getClient() {
        return client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Copied so the hooks can add headers without changing the request's own map; additional
        // headers overwrite request headers of the same name.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        if (hooks != null) {
            hooks.onRequest(headers);
        }
        int timeout = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher, so only the timeouts
        // differ per call.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        RequestBody requestBody = body == null ? null
                : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            // Without a body the builder stays at its default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                if (requestBody != null) {
                    builder.post(requestBody);
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(requestBody);
                break;
            case Request.Method.POST:
                // OkHttp requires a body for POST, PUT and PATCH, so an empty one is sent when
                // Volley gives none.
                builder.post(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.PUT:
                builder.put(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
        // Blocks the calling thread; network failures reach Volley as IOException.
        Response okResponse = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Headers are copied in order, and a repeated name stays as separate entries.
        for (int i = 0; i < okResponse.headers().size(); i++) {
            responseHeaders.add(new Header(okResponse.headers().name(i), okResponse.headers().value(i)));
        }
        if (hooks != null) {
            // The hooks get an Apache response with a fixed HTTP/1.1 status line and the real
            // code, message and headers, but no body.
            BasicHttpResponse seen = new BasicHttpResponse(new BasicStatusLine(
                    new ProtocolVersion("HTTP", 1, 1), okResponse.code(), okResponse.message()));
            for (Header header : responseHeaders) {
                seen.addHeader(header.getName(), header.getValue());
            }
            hooks.onResponse(seen);
        }
        ResponseBody responseBody = okResponse.body();
        // bytes() reads the whole body into memory; a missing body becomes an empty array.
        byte[] content = responseBody == null ? new byte[0] : responseBody.bytes();
        return new HttpResponse(okResponse.code(), responseHeaders, content);
    }
}
