package com.dalvenix.core.http2;

/**
 * 缓存条目
 * expireTime==-2         -- 无缓存
 * expireTime==-1         -- 永久缓存，不过期
 * expireTime>0            -- 带过期时间
 * <p>
 * refreshTime==-1     -- 缓存不需要刷新
 * refreshTime>0        -- 带刷新时间
 *
 * @param <T>
 */
public class CacheEntry<T> {

    // 缓存数据
    public final T value;
    // 缓存过期时间
    public final long expireTimeMillis;
    // 缓存刷新时间
    public final long refreshTimeMillis;

    public CacheEntry(T data, long expireTimeMillis, long refreshTimeMillis) {
        this.value = data;
        this.expireTimeMillis = expireTimeMillis;
        this.refreshTimeMillis = refreshTimeMillis;
    }


    /**
     * 缓存是否过期，过期的缓存无效
     *
     * @return
     */
    public boolean isExpired() {
        // Times are absolute wall-clock milliseconds. -1 never expires. The -2 of an empty entry
        // counts as expired.
        return expireTimeMillis != -1 && expireTimeMillis < System.currentTimeMillis();
    }

    /**
     * True for the entry that empty() makes: nothing was cached.
     */
    public boolean isEmpty() {
        return value == null && expireTimeMillis == -2;
    }

    public boolean needsRefresh() {
        return refreshTimeMillis != -1 && refreshTimeMillis < System.currentTimeMillis();
    }

    @SuppressWarnings("unchecked")
    public static <T> CacheEntry<T> empty() {
        // With -2 in both fields, an empty entry reports expired and also needs refresh.
        return new CacheEntry(null, -2, -2);
    }

}
