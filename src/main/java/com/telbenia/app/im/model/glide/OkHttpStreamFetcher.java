package com.telbenia.app.im.model.glide;

import com.bumptech.glide.k_2;
import com.bumptech.glide.load.c.d_2;
import com.dalvenix.core.log.Logger;

import f.aa;
import f.ac;
import f.ad;
import f.e_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches a UrlModel's URL and returns the response body with its first 14 bytes removed.
 */
public class OkHttpStreamFetcher implements com.bumptech.glide.load.a.c_2<InputStream>{
    private final e_2.a_2 callFactory;
    private final d_2 glideUrl;
    private InputStream stream;
    /**
     * Held so a() can close it after the fetch returns.
     */
    private ad responseBody;
    private volatile e_2 call;

    public OkHttpStreamFetcher(e_2.a_2 callFactory, UrlModel urlModel) {
        this.callFactory = callFactory;
        this.glideUrl = new d_2(urlModel.getUrl());
    }
    @Override
    public InputStream b(k_2 priority) throws Exception {
        return  fetchStream(priority);
    }

    public InputStream fetchStream(k_2 priority) throws Exception{
        String url = glideUrl.b();
        aa.a_2 requestBuilder = new aa.a_2().a(url);

        Logger.log("MyOkHttpStreamFetcher",url);
        for (Map.Entry<String, String> headerEntry : glideUrl.c().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.b(key, headerEntry.getValue());
        }
        aa request = requestBuilder.d();

        call = callFactory.a(request);

        ac response = call.b();
        responseBody = response.h();
        if (response.d()) {
            // 去掉响应体前14个字节
            InputStream is = responseBody.byteStream();
            byte[] bytes = response.h().bytes();
            // Drops the first 14 bytes. A 100-byte body yields an 86-byte stream and a 14-byte
            // body an empty one; under 14 bytes throws NegativeArraySizeException.
            int newlength = bytes.length - 14;
            byte[] newBytes = new byte[newlength];
            System.arraycopy(bytes, 14, newBytes, 0, newlength);
            is.close();
            stream = new ByteArrayInputStream(newBytes);
            return stream;

        }else{
            throw new IOException("Request failed with code: " + response.c());
        }
    }

    @Override
    public void a() {
        // A close failure is ignored so responseBody is still closed.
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
    public String b() {
        return glideUrl.d();
    }

    @Override
    public void c() {
        // Reads the volatile field once so the null check and the call use the same object.
        e_2 local = call;
        if (local != null) {
            local.c();
        }
    }
}
