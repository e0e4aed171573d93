package com.dalsarel.http.callback;

/**
 * Upload progress of a request body (BaseRequest.wrapRequestBody posts it on the main thread).
 */
public interface UploadCallback<T> {

    void uploadProgress(long currentSize, long totalSize, float progress, long networkSpeed);
}
