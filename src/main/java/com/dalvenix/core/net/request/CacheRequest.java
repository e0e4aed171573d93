package com.dalvenix.core.net.request;

/**
 * 缓存请求
 */

public interface CacheRequest extends Request
{
    /**
     * 本地缓存的key
     * @return
     */
    String getCacheKey();

    /**
     * 本地缓存的存在时间毫秒值
     * @return
     */
    long getCacheExpireTimeMillis();

    /**
     * 重新获取数据的时间毫秒值
     * @return
     */
    long getCacheRefreshTimeMillis();
}
