/*
 * Adapts a callback-style MarsRequest into a single coroutine resumption. Callers configure the
 * request and reply messages, the function name, the servant name and the link mode through
 * chained setters, then call execute2, which builds a RequestCall and runs it. RequestCall reads
 * its settings back through the outer getters, which throw if any of them is still unset, and its
 * onResponse or onError wraps the outcome in a ResultBean and resumes the stored continuation.
 * Each builder is meant for one execute2, because it holds one continuation.
 */
package com.telbenia.app.egg.data;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.request2.MarsRequest;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RequestBuilder<REQ extends MessageNano, RES extends MessageNano> {
    private REQ req;
    private RES res;

    private String funName;

    private String servantName;

    /**
     * longLink and shortLink are kept opposite by setShortLink; the constructor starts with
     * longLink true and shortLink false.
     */
    private boolean longLink;

    private boolean shortLink;

    /**
     * This continuation is resumed from whichever callback fires, so exactly one of onResponse and
     * onError should reach it per request.
     */
    private final Continuation<? super ResultBean<RES>> continuation;

    private final class RequestCall extends MarsRequest<REQ, RES> {
        @Override
        public void onResponse(RES response, boolean fromCache) {
            handleResponse(response, fromCache);
        }

        public void handleResponse(RES response, boolean fromCache) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            // super.onResponse runs before the continuation is resumed, so the base class finishes
            // its own handling before the caller continues.
            super.onResponse(response, fromCache);
            // A reply is wrapped with code 0 and an empty message, which makes
            // ResultBean.isSuccess true.
            ResultBean resultBean = new ResultBean(0, "", response);
            Continuation target = RequestBuilder.this.continuation;
            Result.Companion companion = Result.Companion;
            // The bean itself is passed as the resume value rather than a failure result, so the
            // waiting caller always receives it as a normal return, and errors are never thrown
            // into the coroutine.
            target.resumeWith(resultBean);
        }

        @Override
        public void onError(CoreException coreException, boolean fromCache) {
            super.onError(coreException, fromCache);
            // A null exception produces code -1 and a null message. res is null on every error
            // path, so callers should check isSuccess before using getRes.
            ResultBean resultBean = new ResultBean(coreException != null ? coreException.getErrorCode() : -1, coreException != null ? coreException.getMessage() : null, null);
            Continuation target = RequestBuilder.this.continuation;
            Result.Companion companion = Result.Companion;
            target.resumeWith(resultBean);
        }

        @Override
        public String getFuncName() {
            return RequestBuilder.this.getFunName();
        }

        @Override
        public String getServantName() {
            return RequestBuilder.this.getServantName();
        }

        @Override
        public RES getRspProxy() {
            return RequestBuilder.this.getRes();
        }

        @Override
        public boolean longLinkSupport() {
            return RequestBuilder.this.longLink;
        }

        @Override
        public boolean shortLinkSupport() {
            return RequestBuilder.this.shortLink;
        }

        public RequestCall() {
            // The request is read here, when execute2 constructs the call, so setRequest must be
            // called earlier or getReq throws.
            super(RequestBuilder.this.getReq());
        }
    }

    public RequestBuilder(Continuation<? super ResultBean<RES>> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "continuation");
        this.continuation = continuation;
        this.longLink = true;
    }

    // The following getters fail if the builder was used before being configured.
    private REQ getReq() {
        // The other three getters follow the same pattern: they return the field, or throw an
        // uninitialized-property exception naming it if the setter was never called.
        REQ request = this.req;
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("req");
        }
        return request;
    }

    private String getFunName() {
        String name = this.funName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funName");
        }
        return name;
    }

    private String getServantName() {
        String name = this.servantName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("servantName");
        }
        return name;
    }

    private RES getRes() {
        RES response = this.res;
        if (response == null) {
            Intrinsics.throwUninitializedPropertyAccessException("res");
        }
        return response;
    }

    public final RequestBuilder<REQ, RES> setRequest(REQ req) {
        Intrinsics.checkParameterIsNotNull(req, "req");
        this.req = req;
        return this;
    }

    public final RequestBuilder<REQ, RES> setFunName(String funName) {
        Intrinsics.checkParameterIsNotNull(funName, "funName");
        this.funName = funName;
        return this;
    }

    public final RequestBuilder<REQ, RES> setServantName(String servantName) {
        Intrinsics.checkParameterIsNotNull(servantName, "servantName");
        this.servantName = servantName;
        return this;
    }

    public final RequestBuilder<REQ, RES> setResponse(RES res) {
        Intrinsics.checkParameterIsNotNull(res, "rsp");
        this.res = res;
        return this;
    }

    public final RequestBuilder<REQ, RES> setShortLink(boolean shortLink) {
        // For example, setShortLink(true) gives longLink false and shortLink true, while
        // setShortLink(false) restores the constructor default of long-link only. The two flags
        // are never both true and never both false.
        if (shortLink) {
            this.longLink = false;
            this.shortLink = true;
        } else {
            this.longLink = true;
            this.shortLink = false;
        }
        return this;
    }

    public final void execute2() {
        // A new RequestCall is built on each call, so a second execute2 would resume the same
        // continuation again.
        new RequestCall().execute();
    }
}
