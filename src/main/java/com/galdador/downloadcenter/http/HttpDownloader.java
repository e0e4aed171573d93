/*
 * Issues asynchronous OkHttp GET requests for DownloadRequest objects and hands the response to
 * the request itself for processing. Calls are tracked in a concurrent map keyed by request so
 * cancelDownload can find them. Both callbacks remove the entry, after which a cancel for that
 * request does nothing.
 */
package com.galdador.downloadcenter.http;

import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.DownloadErrorBase;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class HttpDownloader {
    private OkHttpClient client;
    private ConcurrentHashMap<DownloadRequest, Call> activeCalls = new ConcurrentHashMap<>();

    public HttpDownloader() {
        this(Dns.SYSTEM);
    }

    public HttpDownloader(Dns dns) {
        System.setProperty("com.mewe.wolf.downloadcenter.http.maxConnections", "3");
        System.setProperty("com.mewe.wolf.downloadcenter.http.keepAliveDuration", String.valueOf(180000));
        // The connect timeout is 3 seconds and DNS is pluggable; the constructor without arguments
        // passes the system resolver.
        client = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).dns(dns).build();
    }

    public void startDownload(final DownloadRequest request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        addHeaders(builder, request.getHeaders());
        Call call = client.newCall(builder.build());
        // Stored before enqueue, so a cancel issued right after startDownload finds the call; a
        // second start for an equal request overwrites the earlier entry.
        activeCalls.put(request, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activeCalls.remove(request);
                request.onError(new DownloadErrorBase(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                activeCalls.remove(request);
                // The request is reset, then reads the response, then is told it completed, in
                // that order; a failure only reports an error built from the exception message.
                request.reset();
                request.execute(response);
                request.notifyComplete();
            }
        });
    }

    private void addHeaders(Request.Builder builder, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }
    }

    public void cancelDownload(DownloadRequest request) {
        Call call = activeCalls.get(request);
        if (call != null) {
            call.cancel();
            activeCalls.remove(request);
        }
    }
}
