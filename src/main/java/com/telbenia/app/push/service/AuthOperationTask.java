package com.telbenia.app.push.service;

import com.telbenia.rpc.user.UserExtRequest;

import proto.nano.AuthProto.AuthOperation;

/**
 * authReq holds the first constructor argument. The second argument is the request passed on to
 * the superclass.
 */
public final class AuthOperationTask extends UserExtRequest.AuthOperationRequest {
    final AuthOperation authReq;

    AuthOperationTask(AuthOperation authOperation, AuthOperation request) {
        super(request);
        this.authReq = authOperation;
    }
}
