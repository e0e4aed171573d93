/*
 * Receives a handler's outcome: a response, a CoreException error, or a finish notice.
 */
package com.dalvenix.core.cache;

import com.dalvenix.core.exception.CoreException;

public interface ResponseCallback<Rsp> {
    void onSuccess(Rsp response) throws CoreException;

    void onError(CoreException e);

    void onFinish();
}
