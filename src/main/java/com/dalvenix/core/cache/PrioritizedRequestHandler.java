/*
 * Base for request handlers that can be ordered by an integer priority: handle serves a request
 * through a callback, and canHandle reports whether the handler applies.
 */
package com.dalvenix.core.cache;

import com.dalvenix.core.request.cache.model.RequestParams;
import com.dalvenix.core.net.request.RequestWrapper;

public abstract class PrioritizedRequestHandler<Req extends RequestParams, Rsp extends RequestWrapper> implements Comparable {
    private volatile int priority;

    @Override
    public int compareTo(Object another) {
        return comparePriority((PrioritizedRequestHandler) another);
    }

    public abstract void handle(Req request, ResponseCallback<Rsp> callback);

    public abstract boolean canHandle(Req request);

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public synchronized int comparePriority(PrioritizedRequestHandler another) {
        if (another == null) {
            return 0;
        }
        // Higher priority sorts first: with this at 1 and another at 5, the result is 4, which
        // places this after another.
        return another.getPriority() - getPriority();
    }

}
