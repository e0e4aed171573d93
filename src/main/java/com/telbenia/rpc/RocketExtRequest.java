/*
 * Declares four calls on the rocket.RocketExtObj servant; each names its function and builds a new
 * empty reply in newResponse, which getRspProxy returns. All four extend the raw base, so
 * getRspProxy is typed MessageNano and only the constructor parameter and newResponse fix the
 * message classes. Transport is long link only. getFuncHost is not overridden here, so the host
 * comes from MarsRequest instead of the empty string that the gift and index bases return.
 */
package com.telbenia.rpc;

import com.google.protobuf.nano.MessageNano;
import proto.nano.rocket.CloseDropAwardUIRsp;
import proto.nano.rocket.GetRocketReq;
import proto.nano.rocket.GetRocketUIReq;
import app.room.RocketMessages.GiftListResponse;
import app.room.RocketMessages.RocketConfigResponse;
import app.room.RocketMessages.RocketInfoResponse;
import app.room.RocketMessages.RocketProgress;
import app.room.RocketMessages.RocketStatus;

public abstract class RocketExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    /**
     * The request type comes from proto.nano.rocket and the reply from RocketMessages; callers
     * need a cast from MessageNano to read the RocketInfoResponse.
     */
    public static class GetRocketRequest extends RocketExtRequest {
        @Override
        public String getFuncName() {
            return "GetRocket";
        }

        public GetRocketRequest(GetRocketReq req) {
            super(req);
        }

        public RocketInfoResponse newResponse() {
            return new RocketInfoResponse();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    public static class GetRocketAwardRequest extends RocketExtRequest {
        @Override
        public String getFuncName() {
            return "GetRocketAward";
        }

        public GetRocketAwardRequest(RocketProgress req) {
            super(req);
        }

        public GiftListResponse newResponse() {
            return new GiftListResponse();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Takes a RocketStatus and replies with CloseDropAwardUIRsp, the only reply in this class from
     * proto.nano.rocket.
     */
    public static class CloseDropAwardUIRequest extends RocketExtRequest {
        @Override
        public String getFuncName() {
            return "CloseDropAwardUI";
        }

        public CloseDropAwardUIRequest(RocketStatus req) {
            super(req);
        }

        public CloseDropAwardUIRsp newResponse() {
            return new CloseDropAwardUIRsp();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    public static class GetRocketUIRequest extends RocketExtRequest {
        @Override
        public String getFuncName() {
            return "GetRocketUI";
        }

        public GetRocketUIRequest(GetRocketUIReq req) {
            super(req);
        }

        public RocketConfigResponse newResponse() {
            return new RocketConfigResponse();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Shared constructor through which the four nested calls forward their request message.
     */
    public RocketExtRequest(Req req) {
        super(req);
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public String getServantName() {
        return "rocket.RocketExtObj";
    }
}
