/*
 * Holds one download's URL, tag, headers and a SparseArray of extra values, and hands the OkHttp
 * Response to a parsing task chosen at construction: a resume task for breakpoint downloads,
 * otherwise a full one. Results go back through the ResponseCallback: execute reports parse errors
 * to onFailure, notifyComplete calls onFinish, and deliverResult posts onSuccess through
 * MainThreadExecutor. reset calls onReset, then clears the extras and refills them with URL info,
 * a content length of -1 and start times, so values set before reset are lost.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request;

import android.os.SystemClock;
import android.util.SparseArray;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadKeys;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;
import com.galdador.downloadcenter.backgroundprocess.common.MainThreadExecutor;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.DownloadError;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.parser.BaseDownloadTask;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.parser.FullDownloadTask;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.parser.ResumeDownloadTask;

import okhttp3.Response;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadRequestImpl implements DownloadRequest {

    private ResponseCallback callback;
    /**
     * Extra values keyed by DownloadKeys.Extra ints, filled by putValue and emptied by reset.
     */
    private  final SparseArray<Object> extras=new SparseArray();
    private boolean ready=false;
    private  String url;
    private String tag;
    private String body;
    private int retryCount;
    private Map<String, String> requestHeaders;
    private Map<String, String> responseHeaders;
    /**
     * Parses responses and owns the temp file; it is fixed to ResumeDownloadTask or
     * FullDownloadTask for the life of the request.
     */
    private BaseDownloadTask dispatcher;

    public DownloadRequestImpl(String url, String tag, boolean isBreakpoint) {
        this.url = url;
        this.tag = tag;
        this.retryCount = 0;

        requestHeaders = new ConcurrentHashMap<>();
        responseHeaders = new ConcurrentHashMap<>();

        /*判断是否是断点续传*/
        if (isBreakpoint) {
            dispatcher = new ResumeDownloadTask(this);
        } else {
            dispatcher = new FullDownloadTask(this);
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void putValue(int key, Object value) {
//        如果value为空就不处理
        if(value instanceof String &&(value==null|| "".equals(value))){
            return;
        }
        extras.put(key,value);
    }

    @Override
    public boolean isCacheValid() {
        // The tag is used as a file path: for tag "/sdcard/a.apk" this checks whether
        // "/sdcard/a.apk.tmp" exists as a regular file.
        return new java.io.File(tag.concat(".tmp")).isFile();
    }

    @Override
    public void setReady(boolean ready) {
        this.ready=ready;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public boolean isDeliverable() {
        return this.ready&&callback!=null;
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback=callback;
    }

    @Override
    public ResponseCallback getCallback() {
        return callback;
    }

    @Override
    public Map<String, String> getHeaders() {
        return requestHeaders;
    }

    @Override
    public void setContentLength(long len) {
        // Stored as text, so 1024 becomes "1024", matching the "-1" that reset stores.
        putValue(DownloadKeys.Extra.CONTENT_LENGTH, String.valueOf(len));
    }

    @Override
    public void deliverResult(DownloadProgress result) {
        // Delivery is deferred, and DeliverTask checks the request and callback when it runs, not
        // now.
        MainThreadExecutor.post(0,new DeliverTask(this, result));

    }

    @Override
    public void setFromCache(boolean isHit, long cacheAge) {
        // FROM_CACHE is set on every call. A miss adds CACHE_MISS 1, while a hit stores the cache
        // age under CACHE_TIME instead.
        putValue(DownloadKeys.Extra.FROM_CACHE,1);
        if(!isHit){
            putValue(DownloadKeys.Extra.CACHE_MISS,1);
        }else{
            putValue(DownloadKeys.Extra.CACHE_TIME,cacheAge);
        }
    }

    @Override
    public void setReferer(String referer) {
        if (referer != null) {
            putValue(DownloadKeys.Extra.REFERER, referer);
        }
    }

    @Override
    public void reset() {
        if(this.callback!=null){
            // The callback is told before the extras are cleared and refilled.
            this.callback.onReset();
        }

        extras.clear();


        if(!StringUtils.isEmpty(url)){
            if(requestHeaders.containsKey("Host")){
                putValue(DownloadKeys.Extra.URL_INFO, getUrl() + " host: " + this.requestHeaders.get("Host"));
            }else{
                putValue(DownloadKeys.Extra.URL_INFO, getUrl());
            }
        }
        putValue(DownloadKeys.Extra.CONTENT_LENGTH,
                String.valueOf(-1));
        putValue(DownloadKeys.Extra.START_REALTIME,
                SystemClock.elapsedRealtime());
        putValue(DownloadKeys.Extra.START_THREAD_TIME,
                SystemClock.currentThreadTimeMillis());
    }

    @Override
    public void notifyComplete() {
        // Like onError, this calls the callback with no null check, so setCallback must come
        // first.
        callback.onFinish(null);
    }

    @Override
    public void onError(Exception e) {
       callback.onFailure(e);
    }

    @Override
    public void execute(Response response) {
        try {
            // Any exception from parsing, DownloadError or not, is printed and passed to onFailure
            // instead of reaching the caller.
            dispatcher.parseResponse(response);
        } catch (DownloadError e) {
            e.printStackTrace();
            callback.onFailure(e);
        }catch (Exception e){
            e.printStackTrace();
            callback.onFailure(e);

        }
    }

    /**
     * 是否取消了该请求
     *
     * @return true是的, false false
     */
    public boolean isCancelled() {
        // Always false, so DeliverTask never takes its cancelled branch for this class.
        return false;
    }




    @Override
    public void deleteCache() {
        dispatcher.deleteTempFile();
    }

    @Override
    public String getStringValue(int key) {
        return null;
    }

    @Override
    public long getLongValue(int key) {
       return 0;
    }

    @Override
    public int getIntValue(int key) {
        return 0;
    }

    /**
     * Holds the request weakly so a queued post does not keep it alive; the result is held strongly.
     * If the request has been collected by the time it runs, nothing is delivered.
     */
    private static class DeliverTask implements Runnable{

        private final WeakReference<DownloadRequestImpl> requestWeakReference;
        private final WeakReference<DownloadProgress> resultWeakReference;
        private final DownloadProgress result;

        private DeliverTask(DownloadRequestImpl r, DownloadProgress result) {
            this.requestWeakReference = new WeakReference(r);
            this.resultWeakReference = new WeakReference(result);
            this.result = result;
        }

        @Override
        public void run() {
            // A null request means it was collected after posting. The result comes from the
            // strong field, so it is still there when this runs.
            DownloadRequestImpl request = this.requestWeakReference.get();
            DownloadProgress response = this.result;
            if(request != null && response != null) {
                if(request.isCancelled()) {
                   Logger.warn(this,"Canceled in delivery runnable");
                } else {
                   if(request.getCallback() != null) {
                       request.getCallback().onSuccess(response);
                    }

                }
            }
        }
    }
}
