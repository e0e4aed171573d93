/*
 * Wraps calls to one remote servant as typed request classes. Each nested class binds a request
 * message, a response message and a function name, and all of them inherit the servant name
 * "gift.GiftExtObj" from this base. A caller builds a subclass around a filled request message,
 * and getRspProxy hands back a new empty response object of the matching type on each call. By
 * default the calls declare long-link support and no short-link support, and OrderComplaintRequest
 * is the one subclass that reverses both flags.
 */
package com.telbenia.app.order.service.request;

import com.google.protobuf.nano.MessageNano;
import com.telbenia.rpc.ProtoRequest;

import app.room.GameMessages2;

/**
 * The type parameters tie the request message passed to the constructor to the response type that
 * each subclass returns from getRspProxy.
 */
public abstract class GiftExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    public GiftExtRequest(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // No nested class overrides this, so all of them share it and only getFuncName varies per
        // call.
        return "gift.GiftExtObj";
    }

    /**
     * Call "BillClanComplaint": takes an OrderInfo and answers with a ContactInfo.
     */
    public static class BillClanComplaintRequest extends GiftExtRequest<GameMessages2.OrderInfo, GameMessages2.ContactInfo> {
        public BillClanComplaintRequest(GameMessages2.OrderInfo req) {
            super(req);
        }

        /**
         * Delegates to newResponse, so each call yields a new, empty ContactInfo rather than a
         * shared instance; the other nested classes follow the same pattern.
         */
        @Override
        public GameMessages2.ContactInfo getRspProxy() {
            return newResponse();
        }

        public GameMessages2.ContactInfo newResponse() {
            return new GameMessages2.ContactInfo();
        }

        @Override
        public String getFuncName() {
            return "BillClanComplaint";
        }
    }

    /**
     * Call "LastReadBillMsgTime": sends a ReadTimeInfo and maps the reply to an EmptyNotice2.
     */
    public static class LastReadBillMsgTimeRequest extends GiftExtRequest<GameMessages2.ReadTimeInfo, GameMessages2.EmptyNotice2> {
        public LastReadBillMsgTimeRequest(GameMessages2.ReadTimeInfo req) {
            super(req);
        }

        @Override
        public GameMessages2.EmptyNotice2 getRspProxy() {
            return newResponse();
        }

        public GameMessages2.EmptyNotice2 newResponse() {
            return new GameMessages2.EmptyNotice2();
        }

        @Override
        public String getFuncName() {
            return "LastReadBillMsgTime";
        }
    }

    /**
     * Call "BillSendOpt": a BossOrderInfo goes in and a BossOrder comes out.
     */
    public static class BillSendOptRequest extends GiftExtRequest<GameMessages2.BossOrderInfo, GameMessages2.BossOrder> {
        public BillSendOptRequest(GameMessages2.BossOrderInfo req) {
            super(req);
        }

        @Override
        public GameMessages2.BossOrder getRspProxy() {
            return newResponse();
        }

        public GameMessages2.BossOrder newResponse() {
            return new GameMessages2.BossOrder();
        }

        @Override
        public String getFuncName() {
            return "BillSendOpt";
        }
    }

    /**
     * Call "GetBillConf": the constructor still requires an EmptyMessage instance, and the reply
     * is a BillConfReply.
     */
    public static class GetBillConfRequest extends GiftExtRequest<GameMessages2.EmptyMessage, GameMessages2.BillConfReply> {
        public GetBillConfRequest(GameMessages2.EmptyMessage req) {
            super(req);
        }

        @Override
        public GameMessages2.BillConfReply getRspProxy() {
            return newResponse();
        }

        public GameMessages2.BillConfReply newResponse() {
            return new GameMessages2.BillConfReply();
        }

        @Override
        public String getFuncName() {
            return "GetBillConf";
        }
    }

    /**
     * Call "OrderLogs": an OrderTarget goes in and an OrderProgressList comes out.
     */
    public static class OrderLogsRequest extends GiftExtRequest<GameMessages2.OrderTarget, GameMessages2.OrderProgressList> {
        public OrderLogsRequest(GameMessages2.OrderTarget req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderProgressList getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderProgressList newResponse() {
            return new GameMessages2.OrderProgressList();
        }

        @Override
        public String getFuncName() {
            return "OrderLogs";
        }
    }

    /**
     * Uses the same request type, response type and function name "OrderLogs" as OrderLogsRequest,
     * so both classes address the same remote call with the same link flags.
     */
    public static class OrderLogsDupRequest extends GiftExtRequest<GameMessages2.OrderTarget, GameMessages2.OrderProgressList> {
        public OrderLogsDupRequest(GameMessages2.OrderTarget req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderProgressList getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderProgressList newResponse() {
            return new GameMessages2.OrderProgressList();
        }

        @Override
        public String getFuncName() {
            return "OrderLogs";
        }
    }

    /**
     * Call "OrderOperation": a DataRecord goes in and an OrderStatusInfo comes out.
     */
    public static class OrderOperationRequest extends GiftExtRequest<GameMessages2.DataRecord, GameMessages2.OrderStatusInfo> {
        public OrderOperationRequest(GameMessages2.DataRecord req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderStatusInfo getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderStatusInfo newResponse() {
            return new GameMessages2.OrderStatusInfo();
        }

        @Override
        public String getFuncName() {
            return "OrderOperation";
        }
    }

    /**
     * Call "OrderProfit": the request message is an EmptyResponse3 and the reply is an OrderTicks.
     * The generic order is always request first and response second, whatever the message names
     * suggest.
     */
    public static class OrderProfitRequest extends GiftExtRequest<GameMessages2.EmptyResponse3, GameMessages2.OrderTicks> {
        public OrderProfitRequest(GameMessages2.EmptyResponse3 req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderTicks getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderTicks newResponse() {
            return new GameMessages2.OrderTicks();
        }

        @Override
        public String getFuncName() {
            return "OrderProfit";
        }
    }

    /**
     * Call "OrderComplaintResult": an OrderIdRequest goes in and an OrderResults comes out.
     */
    public static class OrderComplaintResultRequest extends GiftExtRequest<GameMessages2.OrderIdRequest, GameMessages2.OrderResults> {
        public OrderComplaintResultRequest(GameMessages2.OrderIdRequest req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderResults getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderResults newResponse() {
            return new GameMessages2.OrderResults();
        }

        @Override
        public String getFuncName() {
            return "OrderComplaintResult";
        }
    }

    /**
     * Call "Order": a TradeOffer goes in, and the reply is the message type
     * GameMessages2.OrderRequest. That message type is distinct from this nested class of the same
     * simple name, so inside this class it must stay qualified.
     */
    public static class OrderRequest extends GiftExtRequest<GameMessages2.TradeOffer, GameMessages2.OrderRequest> {
        public OrderRequest(GameMessages2.TradeOffer req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderRequest getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderRequest newResponse() {
            return new GameMessages2.OrderRequest();
        }

        @Override
        public String getFuncName() {
            return "Order";
        }
    }

    /**
     * Call "OrderComplaint": a ComplaintRequest goes in and an EmptyRequest5 comes out.
     */
    public static class OrderComplaintRequest extends GiftExtRequest<GameMessages2.ComplaintRequest, GameMessages2.EmptyRequest5> {
        public OrderComplaintRequest(GameMessages2.ComplaintRequest req) {
            super(req);
        }

        @Override
        public GameMessages2.EmptyRequest5 getRspProxy() {
            return newResponse();
        }

        public GameMessages2.EmptyRequest5 newResponse() {
            return new GameMessages2.EmptyRequest5();
        }

        @Override
        public String getFuncName() {
            return "OrderComplaint";
        }

        /**
         * Reverses the base defaults: this call declares short-link support and no long-link
         * support, unlike every other nested class in this file.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }
    }

    /**
     * Call "OrderDetail": an IdRequest goes in and an OrderContainer comes out.
     */
    public static class OrderDetailRequest extends GiftExtRequest<GameMessages2.IdRequest, GameMessages2.OrderContainer> {
        public OrderDetailRequest(GameMessages2.IdRequest req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderContainer getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderContainer newResponse() {
            return new GameMessages2.OrderContainer();
        }

        @Override
        public String getFuncName() {
            return "OrderDetail";
        }
    }

    /**
     * Call "OrderServicing": takes an EmptyReply as its request message and returns an
     * OrderHolder.
     */
    public static class OrderServicingRequest extends GiftExtRequest<GameMessages2.EmptyReply, GameMessages2.OrderHolder> {
        public OrderServicingRequest(GameMessages2.EmptyReply req) {
            super(req);
        }

        @Override
        public GameMessages2.OrderHolder getRspProxy() {
            return newResponse();
        }

        public GameMessages2.OrderHolder newResponse() {
            return new GameMessages2.OrderHolder();
        }

        @Override
        public String getFuncName() {
            return "OrderServicing";
        }
    }

    /**
     * This is the default for every nested class except OrderComplaintRequest, which overrides
     * this and shortLinkSupport together so the two flags stay opposite.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * This is paired with longLinkSupport, so a subclass that flips one flag flips the other as
     * well, as OrderComplaintRequest does.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }
}
