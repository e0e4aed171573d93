package com.dalvenix.core.net.request;

/**
 * 此接口标记请求可以在本地进行缓存来实现请求内容复用
 */
public interface CachedRequest extends CacheRequest, CoreRequest {

}
