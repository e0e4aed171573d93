/*
 * Maps a cache mode to a policy; each call returns a new instance.
 */
package com.dalvenix.core.cache.policy;


public class CachePolicyFactory
{
    public static <T> CachePolicy<T> create(com.dalvenix.core.http2.CachePolicy cacheMode)
    {
        switch (cacheMode)
        {
        // Any mode not listed below falls to NetOnlyPolicy; placing the default label first does
        // not change which case matches.
        default:
            return new NetOnlyPolicy<>();
        case CacheFirst:
            return new CacheFirstPolicy<>();
        case CacheThenNet:
            return new CacheThenNetPolicy<>();
        case CacheOnly:
            return new CacheOnlyPolicy<>();
        case NetFirst:
            return new NetFirstPolicy<>();
        }
    }
}
