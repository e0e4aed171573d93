/*
 * Subclasses must supply only onSuccess. onError and uploadProgress do nothing unless overridden,
 * so ignoring failures or progress needs no extra code.
 */
package com.dalsarel.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The result of a request handed to BaseRequest.execute(callback).
 */
public abstract class HttpCallback<T> implements UploadCallback<T> {

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    @Override
    public void uploadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
