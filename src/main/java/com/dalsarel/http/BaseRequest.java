/*
 * Base for fluent HTTP request builders: subclasses supply the body and the OkHttp Request, and
 * createCall wraps that body so upload progress is reported, builds the request and hands it to
 * newCall. newCall uses the shared client from HttpManager unless this request sets its own
 * timeouts or interceptors, in which case it derives a one-off client. Setters return this cast to
 * R so calls can be chained on the subclass type.
 */
package com.dalsarel.http;

import com.dalsarel.http.callback.UploadCallback;
import com.dalsarel.http.internal.HttpHeaders;
import com.dalvenix.core.log.Logger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected String baseUrl;//请求基准地址
    protected String method;
    protected Object tag;
    protected long readTimeout;
    protected long writeTimeout;
    protected long connectTimeout;
    protected int retryCount;
    /**
     * Starts at -1 here; ParamRequest sets 0, which its buildRequest treats as a request for no
     * caching.
     */
    protected long cacheTime = -1;
    protected HttpHeaders headers = new HttpHeaders();
    /**
     * These are added only to the one-off client built in newCall, never to the shared one.
     */
    protected List<Interceptor> interceptors = new ArrayList<>();
    private Request request;
    private UploadCallback uploadCallback;

    public BaseRequest(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    @SuppressWarnings("unchecked")
    public R setUrl(String url) {
        this.url = url;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R setTag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addHeader(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }


    public RequestBody wrapRequestBody(RequestBody body) {
        // Progress callbacks arrive on the thread writing the body and are re-posted to the
        // main-looper handler from HttpManager, so uploadCallback runs on the main thread; the
        // fraction is bytesWritten over totalBytes, e.g. 512 of 2048 bytes gives 0.25.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(body);
        progressRequestBody.setProgressListener(new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(final long bytesWritten, final long totalBytes, final long networkSpeed) {
                HttpManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadCallback != null)
                            uploadCallback.uploadProgress(bytesWritten, totalBytes, bytesWritten * 1.0f / totalBytes, networkSpeed);
                    }
                });
            }
        });
        return progressRequestBody;
    }

    public Call newCall(Request request) {
        this.request = request;
        // Zero or negative timeouts mean the client default, so only a request with no positive
        // timeout and no interceptor reuses the shared client.
        if (readTimeout <= 0 && writeTimeout <= 0 && connectTimeout <= 0 && interceptors.size() == 0) {
            return HttpManager.getInstance().getClient().newCall(request);
        } else {
            //以下代码是给每个请求单独设置参数，如果参数一直，可以直接用OkGo初始化的全局OkHttpClient对象
            OkHttpClient.Builder newClientBuilder = HttpManager.getInstance().getClient().newBuilder();
            //设置当前请求的连接时间，读取和写入时间
            if (readTimeout > 0) newClientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (writeTimeout > 0) newClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            if (connectTimeout > 0) newClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            //为当前请求单独添加拦截器
            if (interceptors.size() > 0) {
                // newBuilder copies the shared client's settings, so the one-off client differs
                // only in the timeouts and interceptors set here; e.g. readTimeout 5000 gives just
                // this call a 5-second read timeout.
                for (Interceptor interceptor : interceptors) {
                    newClientBuilder.addInterceptor(interceptor);
                }
            }
            return newClientBuilder.build().newCall(request);
        }
    }

    public Call createCall() {
        // The body must be built first because ParamRequest fills in url there, and buildRequest
        // then reads it.
        RequestBody requestBody = wrapRequestBody(buildRequestBody());
        request = buildRequest(requestBody);
        return newCall(request);   //构建请求对象，并初始化好当前请求需要的参数
    }

    public Response execute() throws IOException {
        return createCall().execute();
    }

    public abstract RequestBody buildRequestBody();

    public abstract Request buildRequest(RequestBody requestBody);

    /**
     * Only logs a warning with baseUrl; no call is created or sent and the callback is not
     * invoked.
     */
    public <T> void execute(UploadCallback<T> uploadCallback) {
        Logger.warn("http request","请求被暂时屏蔽了->"+baseUrl);
    }

}
