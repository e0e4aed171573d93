package com.dalvenix.core.request;

import com.dalvenix.core.exception.CoreException;

/**
 * A request that a RequestHandler runs: its params, and how its raw result (a RequestWrapper) is
 * decoded and checked.
 */
public interface Request<Params, Wrapper, Rsp> {
    Params getRequestParams();

    Rsp decodeResponse(Wrapper wrapper) throws CoreException;

    void validateResponse(Rsp response) throws CoreException;
}
