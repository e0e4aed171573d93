/*
 * Glide data fetcher that downloads a UrlModel's URL with an OkHttp call and drops the first 14
 * bytes of a successful response body. It hands the remaining bytes to Glide as an in-memory
 * stream. Glide calls loadData to fetch, may call cancel from another thread (hence the volatile
 * call), and calls cleanup afterwards to close the stream and body. getId supplies the cache key.
 */
package com.telbenia.app.im.model.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.model.GlideUrl;
import com.dalvenix.core.log.Logger;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpStreamFetcher implements com.bumptech.glide.load.data.DataFetcher<InputStream>{
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    private InputStream stream;
    private ResponseBody responseBody;
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, UrlModel urlModel) {
        this.callFactory = callFactory;
        this.glideUrl = new GlideUrl(urlModel.getUrl());
    }
    @Override
    public InputStream loadData(Priority priority) throws Exception {
        return  fetchStream(priority);
    }

    public InputStream fetchStream(Priority priority) throws Exception{
        String url = glideUrl.toStringUrl();
        Request.Builder requestBuilder = new Request.Builder().url(url);

        Logger.log("MyOkHttpStreamFetcher",url);
        // Copies every header carried by the GlideUrl onto the request.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        call = callFactory.newCall(request);

        // Blocking call; a non-2xx response throws IOException with the status code, so Glide
        // reports the load as failed.
        Response response = call.execute();
        responseBody = response.body();
        if (response.isSuccessful()) {
            // 去掉响应体前14个字节
            InputStream is = responseBody.byteStream();
            byte[] bytes = response.body().bytes();
            // Example: a 1014-byte body yields a 1000-byte stream starting at original byte 14.
            int newlength = bytes.length - 14;
            byte[] newBytes = new byte[newlength];
            System.arraycopy(bytes, 14, newBytes, 0, newlength);
            is.close();
            stream = new ByteArrayInputStream(newBytes);
            return stream;

        }else{
            throw new IOException("Request failed with code: " + response.code());
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String getId() {
        return glideUrl.getCacheKey();
    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and cancel act on the same call even if loadData
        // reassigns the field.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }
}
