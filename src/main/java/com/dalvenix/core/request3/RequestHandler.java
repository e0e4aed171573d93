/*
 * Abstract contract for running a Request either synchronously, returning its response, or through
 * a ResponseCallback, and for delivering a response, optionally tagged with a RequestMarker.
 */
package com.dalvenix.core.request3;

import com.dalvenix.core.request.ResponseCallback;
import com.dalvenix.core.cache.RequestMarker;
import com.dalvenix.core.request.cache.model.RequestParams;
import com.dalvenix.core.net.request.RequestWrapper;

public abstract class RequestHandler<Param extends RequestParams, RESULT extends RequestWrapper<?>, Rsp> {


    public abstract Rsp execute(com.dalvenix.core.request.Request<? extends Param, RESULT, Rsp> request);

    /**
     * Takes the ResponseCallback from com.dalvenix.core.request, not the cache package's interface
     * of that name.
     */
    public abstract void execute(com.dalvenix.core.request.Request<? extends Param, RESULT, Rsp> request, ResponseCallback<Rsp> callback);

    public abstract void deliver(com.dalvenix.core.request.Request<? extends Param, RESULT, Rsp> request, Rsp response);

    public abstract void deliver(com.dalvenix.core.request.Request<? extends Param, RESULT, Rsp> request, Rsp response, RequestMarker marker);

}
