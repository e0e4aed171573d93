/*
 * Subclasses name a function and a response prototype, while this base fixes the servant name and
 * the transport flags. StsGetTokenRequest wraps an StsGetTokenReq under the function name
 * StsGetToken and answers getRspProxy with an StsGetTokenRsp.
 */
package com.fenlario.lib.ures;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

import proto.ures.UresExt;

/**
 * Base request for calls to the "ures.UresExtObj" servant, sent over the long link only.
 */
public abstract class UresRequest<Req extends MessageNano, Rsp extends MessageNano> extends MarsRequest<Req, Rsp> {
    public UresRequest(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "ures.UresExtObj";
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    public static class StsGetTokenRequest extends UresRequest {
        public StsGetTokenRequest(UresExt.StsGetTokenReq req) {
            super(req);
        }

        /**
         * Builds a new empty StsGetTokenRsp on every call; getRspProxy delegates here rather than
         * reusing one instance.
         */
        public UresExt.StsGetTokenRsp newRspProxy() {
            return new UresExt.StsGetTokenRsp();
        }

        @Override
        public String getFuncName() {
            return "StsGetToken";
        }

        @Override
        public MessageNano getRspProxy() {
            return newRspProxy();
        }
    }

}
