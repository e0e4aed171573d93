/*
 * Wraps an auth-operation request for the RPC base class and keeps a second reference to a request
 * in authReq.
 */
package com.telbenia.app.push.service;

import com.telbenia.rpc.UserExtRequest2;

import app.room.ImageProtos.AuthOperationReq;

public final class AuthOperationTask extends UserExtRequest2.AuthOperationRequest {
    final AuthOperationReq authReq;

    AuthOperationTask(AuthOperationReq authOperation, AuthOperationReq request) {
        super(request);
        this.authReq = authOperation;
    }
}
