/*
 * Declares the calls on the gift.GiftExtObj servant, one nested class per function name, all using
 * long link only and an empty host. Each call's constructor fixes the request message type, and
 * getRspProxy returns a newly built, empty response message. Nine calls pass their request and
 * response types to the base as generic arguments. The other seven extend the raw base, so their
 * getRspProxy is typed MessageNano and only the constructor parameter and newResponse tie them to
 * a message class. The bottom of the class holds the shared constructor and the servant, host and
 * link settings that every nested call inherits.
 */
package com.telbenia.rpc;

import com.google.protobuf.nano.MessageNano;
import app.room.GiftMessages.DayRequest;
import app.room.GiftMessages.EmptyBody;
import app.room.GiftMessages.EmptyRequest;
import app.room.GiftMessages.EmptyRequest3;
import app.room.GiftMessages.FlowBannerBgSrcReq;
import app.room.GiftMessages.EmptyResponse2;
import app.room.GiftMessages.GiftAmount;
import app.room.GiftMessages.GiftBatchMsg;
import app.room.GiftMessages.GiftInfo2;
import app.room.GiftMessages.GiftList;
import app.room.GiftMessages.GiftSendInfo;
import app.room.GiftMessages.GiftSendMsg;
import app.room.GiftMessages.GiftSingleMsg;
import app.room.GiftMessages.GiftWall;
import app.room.GiftMessages.InfoMapMessage;
import app.room.GiftMessages.ItemList;
import app.room.GiftMessages.PageInfo;
import app.room.GiftMessages.PagedData;
import app.room.GiftMessages.PlayerMessage;
import app.room.GiftMessages.PlayerRequest;
import app.room.GiftMessages.RoomIdInfo;
import app.room.GiftMessages.RoomIdList;
import app.room.GiftMessages.TimedUintList;
import app.room.GiftMessages.ToPlayerMessage;
import app.room.GiftMessages.UintList;
import proto.nano.order.DisBillList;
import proto.nano.order.DisBillListReq;
import app.room.RoomMessages3.EmptyReply2;
import proto.nano.order.OrderIdMessage;
import proto.nano.order.SendOrderInfo;
import proto.nano.order.StatusCode;

public abstract class GiftExtRequest2<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    /**
     * BillDetailRequest has no newResponse; getRspProxy builds the PagedData itself, so calling
     * getRspProxy is the only way to get an empty reply from this class.
     */
    public static class BillDetailRequest extends GiftExtRequest2<PageInfo, PagedData> {
        @Override
        public String getFuncName() {
            return "BillDetail";
        }

        public BillDetailRequest(PageInfo req) {
            super(req);
        }

        @Override
        public PagedData getRspProxy() {
            return new PagedData();
        }
    }

    public static class BuyGiftRequest extends GiftExtRequest2<GiftAmount, EmptyBody> {
        @Override
        public String getFuncName() {
            return "BuyGift";
        }

        public BuyGiftRequest(GiftAmount req) {
            super(req);
        }

        /**
         * newResponse is the only place that creates the reply, and getRspProxy delegates to it,
         * so changing the reply type means editing this method, getRspProxy and the generic
         * argument together.
         */
        public EmptyBody newResponse() {
            return new EmptyBody();
        }

        @Override
        public EmptyBody getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Extends the raw GiftExtRequest2, so the compiler does not tie Req or Rsp to DisBillListReq
     * and DisBillList; the constructor parameter is what limits the request type, and getRspProxy
     * is declared as returning MessageNano.
     */
    public static class DisBillListRequest extends GiftExtRequest2 {
        @Override
        public String getFuncName() {
            return "DisBillList";
        }

        public DisBillListRequest(DisBillListReq req) {
            super(req);
        }

        public DisBillList newResponse() {
            return new DisBillList();
        }

        /**
         * Returns a DisBillList typed as MessageNano, so a caller needs a cast to reach its
         * fields.
         */
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Raw like DisBillListRequest: the request is an OrderIdMessage and the reply a StatusCode,
     * both from the order message package rather than GiftMessages.
     */
    public static class DisBillDelRequest extends GiftExtRequest2 {
        @Override
        public String getFuncName() {
            return "DisBillDel";
        }

        public DisBillDelRequest(OrderIdMessage req) {
            super(req);
        }

        public StatusCode newResponse() {
            return new StatusCode();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Also extends the raw base; it takes a FlowBannerBgSrcReq and answers with an InfoMapMessage
     * through the MessageNano-typed getRspProxy.
     */
    public static class GetFlowBannerBgSrcRequest extends GiftExtRequest2 {
        @Override
        public String getFuncName() {
            return "GetFlowBannerBgSrc";
        }

        public GetFlowBannerBgSrcRequest(FlowBannerBgSrcReq req) {
            super(req);
        }

        public InfoMapMessage newResponse() {
            return new InfoMapMessage();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    public static class GetGiftDynamicRequest extends GiftExtRequest2<EmptyResponse2, ItemList> {
        @Override
        public String getFuncName() {
            return "GetGiftDynamic";
        }

        public GetGiftDynamicRequest(EmptyResponse2 req) {
            super(req);
        }

        public ItemList newResponse() {
            return new ItemList();
        }

        @Override
        public ItemList getRspProxy() {
            return newResponse();
        }
    }

    public static class GetGiftWallRequest extends GiftExtRequest2<PlayerRequest, GiftWall> {
        @Override
        public String getFuncName() {
            return "GetGiftWall";
        }

        public GetGiftWallRequest(PlayerRequest req) {
            super(req);
        }

        public GiftWall newResponse() {
            return new GiftWall();
        }

        @Override
        public GiftWall getRspProxy() {
            return newResponse();
        }
    }

    public static class GetNewUserRequest extends GiftExtRequest2 {
        @Override
        public String getFuncName() {
            return "GetNewUser";
        }

        public GetNewUserRequest(EmptyRequest3 req) {
            super(req);
        }

        public TimedUintList newResponse() {
            return new TimedUintList();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    public static class GetRoomGiftRequest extends GiftExtRequest2<RoomIdInfo, RoomIdList> {
        @Override
        public String getFuncName() {
            return "GetRoomGift";
        }

        public GetRoomGiftRequest(RoomIdInfo req) {
            super(req);
        }

        public RoomIdList newResponse() {
            return new RoomIdList();
        }

        @Override
        public RoomIdList getRspProxy() {
            return newResponse();
        }
    }

    public static class GrayGiftWallRequest extends GiftExtRequest2<PlayerMessage, GiftList> {
        @Override
        public String getFuncName() {
            return "GrayGiftWall";
        }

        public GrayGiftWallRequest(PlayerMessage req) {
            super(req);
        }

        public GiftList newResponse() {
            return new GiftList();
        }

        @Override
        public GiftList getRspProxy() {
            return newResponse();
        }
    }

    public static class PresentAllBagRequest extends GiftExtRequest2 {
        @Override
        public String getFuncName() {
            return "PresentAllBag";
        }

        public PresentAllBagRequest(ToPlayerMessage req) {
            super(req);
        }

        public EmptyRequest newResponse() {
            return new EmptyRequest();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    /**
     * RewardNewUserRequest takes a DayRequest and returns a UintList through the raw,
     * MessageNano-typed getRspProxy.
     */
    public static class RewardNewUserRequest extends GiftExtRequest2 {
        @Override
        public String getFuncName() {
            return "RewardNewUser";
        }

        public RewardNewUserRequest(DayRequest req) {
            super(req);
        }

        public UintList newResponse() {
            return new UintList();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    /**
     * SendOrderAcceptRequest mixes message packages: the request comes from proto.nano.order and
     * the reply from RoomMessages3.
     */
    public static class SendOrderAcceptRequest extends GiftExtRequest2 {
        @Override
        public String getFuncName() {
            return "SendOrderAccept";
        }

        public SendOrderAcceptRequest(SendOrderInfo req) {
            super(req);
        }

        public EmptyReply2 newResponse() {
            return new EmptyReply2();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }
    }

    /**
     * BatchPresentRequest and PresentRequest share the GiftSendMsg reply type but take different
     * requests, GiftBatchMsg and GiftSingleMsg; each getRspProxy call still builds a separate
     * instance.
     */
    public static class BatchPresentRequest extends GiftExtRequest2<GiftBatchMsg, GiftSendMsg> {
        @Override
        public String getFuncName() {
            return "BatchPresent";
        }

        public BatchPresentRequest(GiftBatchMsg req) {
            super(req);
        }

        public GiftSendMsg newResponse() {
            return new GiftSendMsg();
        }

        @Override
        public GiftSendMsg getRspProxy() {
            return newResponse();
        }
    }

    public static class PresentRequest extends GiftExtRequest2<GiftSingleMsg, GiftSendMsg> {
        @Override
        public String getFuncName() {
            return "Present";
        }

        public PresentRequest(GiftSingleMsg req) {
            super(req);
        }

        public GiftSendMsg newResponse() {
            return new GiftSendMsg();
        }

        @Override
        public GiftSendMsg getRspProxy() {
            return newResponse();
        }
    }

    /**
     * TransferGiftRequest answers with GiftSendInfo, not the GiftSendMsg that the two present
     * calls above use.
     */
    public static class TransferGiftRequest extends GiftExtRequest2<GiftInfo2, GiftSendInfo> {
        @Override
        public String getFuncName() {
            return "TransferGift";
        }

        public TransferGiftRequest(GiftInfo2 req) {
            super(req);
        }

        public GiftSendInfo newResponse() {
            return new GiftSendInfo();
        }

        @Override
        public GiftSendInfo getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Single constructor for all sixteen nested calls; each subclass only forwards its request
     * message through it.
     */
    public GiftExtRequest2(Req req) {
        super(req);
    }

    /**
     * Every call here gets this empty host, since no nested class overrides getFuncHost.
     */
    @Override
    public String getFuncHost() {
        return "";
    }

    /**
     * Long link is on here and short link is off in the next method; no nested class overrides
     * either, so all gift calls share this pair.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * Each subclass's getFuncName is paired with this servant name; for example, BuyGiftRequest
     * pairs BuyGift with gift.GiftExtObj.
     */
    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }
}
