/*
 * Receives the outcome of an async request: either a response or an error together with the
 * handler that produced it, or a cancellation.
 */
package com.dalvenix.core.request;

import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;

public interface ResponseCallback<RESP> {
    void onResponse(RESP response, PrioritizedRequestHandler<?, ?> handler);

    void onError(CoreException ex, PrioritizedRequestHandler<?, ?> handler);

    void onRequestCancelled();
}
