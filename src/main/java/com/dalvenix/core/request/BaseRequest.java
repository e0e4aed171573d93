/*
 * Lets a request fetch or store its response through a pluggable RequestHandler, using the
 * strategy the subclass supplies when none is given. A synchronous read returns the handler's
 * result, while async reads and async writes pass the request itself as the ResponseCallback. With
 * a null strategy, reads return null and the other calls do nothing.
 */
package com.dalvenix.core.request;

import com.dalvenix.core.cache.RequestMarker;
import com.dalvenix.core.request.cache.model.RequestParams;
import com.dalvenix.core.net.request.RequestWrapper;
import com.dalvenix.core.request3.RequestHandler;

public abstract class BaseRequest<REQ extends RequestParams, WRE extends RequestWrapper<?>, RESP> extends AbstractRequest<REQ, WRE, RESP> implements ResponseCallback<RESP>, RequestMarker {

    public RESP read() {
        return read(getDefaultStrategy());
    }

    public RESP read(RequestHandler<REQ, WRE, RESP> strategy) {
        if (strategy == null) {
            return null;
        } else {
            // The handler receives this request and decides how the response is produced.
            return strategy.execute(this);
        }
    }

    public void readAsync() {
        readAsync(getDefaultStrategy());
    }

    public void readAsync(RequestHandler<REQ, WRE, RESP> strategy) {
        if (strategy == null) {
            return;
        }

        // The request is passed twice: once as the request and once as its own callback for the
        // result.
        strategy.execute(this, this);
    }

    public void write(RESP response) {
        write(getDefaultStrategy(), response);
    }

    public void write(RequestHandler<REQ, WRE, RESP> strategy, RESP response) {
        if (strategy == null) {
            return;
        }

        strategy.deliver(this, response);
    }

    public void writeAsync(RESP response) {
        writeAsync(getDefaultStrategy(), response);
    }

    public void writeAsync(RequestHandler<REQ, WRE, RESP> strategy, RESP response) {
        if (strategy == null) {
            return;
        }

        strategy.deliver(this, response, this);
    }

    protected abstract RequestHandler<REQ, WRE, RESP> getDefaultStrategy();
}
