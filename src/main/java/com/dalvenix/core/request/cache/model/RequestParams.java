package com.dalvenix.core.request.cache.model;

import com.dalvenix.core.net.request.CachedRequest;

/**
 * What every request handler takes: a request that the caches can key (CachedRequest).
 */
public interface RequestParams extends CachedRequest {
}
