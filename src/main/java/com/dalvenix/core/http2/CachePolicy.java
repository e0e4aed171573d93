/*
 * Request modes that the execution code maps to cache and network strategies.
 */
package com.dalvenix.core.http2;

public enum CachePolicy {
    NetFirst,
    CacheOnly,
    CacheThenNet,
    CacheFirst,
    /**
     * 默认方式
     */
    NetOnly,
}
