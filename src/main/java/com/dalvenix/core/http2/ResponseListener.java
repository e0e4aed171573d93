package com.dalvenix.core.http2;

import com.dalvenix.core.exception.CoreException;

/**
 * 请求结果回调
 *
 * @param <T>
 */
public interface ResponseListener<T> {
    /**
     * 请求有响应
     *
     * @param response
     * @param fromCache 为true表示数据来自缓存
     */
    void onResponse(T response, boolean fromCache);

    /**
     * 请求有异常
     *
     * @param exception
     * @param fromCache 为true表示来自缓存
     */
    void onError(CoreException exception, boolean fromCache);

    /**
     * 网络请求被取消
     */
    void onCancelled();
}
