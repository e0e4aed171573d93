/*
 * Declares calls on the friend.FriendExtObj servant. Each nested class names one function through
 * getFuncName, fixes its request and response message types through the generics and its
 * constructor, and returns a new empty response message from getRspProxy. The five nested classes
 * that extend FriendExtRequest2 get the servant name, an empty host and long-link support from the
 * methods at the bottom of the class; the other three take their settings from FriendExtRequest.
 * None of these classes adds fields of its own, so the only state each request carries is the
 * message passed to the ProtoRequest constructor.
 */
package com.telbenia.rpc;

import com.google.protobuf.nano.MessageNano;
import app.room.RoomMessages2.ActionReply;
import app.room.RoomMessages2.ActionRequest;
import app.room.RoomMessages2.EmptyRequest3;
import app.room.RoomMessages2.EmptyMessage5;
import app.room.RoomMessages2.EmptyMessage6;
import app.room.RoomMessages2.EmptyMessage7;
import app.room.RoomMessages2.EmptyMessage8;
import app.room.RoomMessages2.EmptyMessage;
import app.room.RoomMessages2.ChangeTitleConfig;
import app.room.RoomMessages2.IntimateListReq;
import app.room.RoomMessages2.PageRequest2;
import app.room.RoomMessages2.RoomListMessage;
import app.room.RoomMessages2.FriendRequest;
import app.room.RoomMessages2.EmptyAck;
import app.room.RoomMessages2.ItemBag;
import app.room.RoomMessages2.PlayerIdMessage;

/**
 * Base for the "friend.FriendExtObj" servant. It turns long link on but does not override
 * shortLinkSupport, so that flag comes from MarsRequest. GetIntimateRecord, IntimateConfExt and
 * IntimateTitle extend FriendExtRequest instead, and take their servant name, host and link
 * flags from it.
 */
public abstract class FriendExtRequest2<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    /**
     * Every nested request here has the same shape: getFuncName supplies the call name, the
     * constructor forwards the request message, and getRspProxy returns newResponse(), which
     * builds a new message on each call. To add a call, copy this shape and keep the generic
     * response argument, newResponse and getRspProxy naming the same class.
     */
    public static class AddIntimateSlotRequest extends FriendExtRequest2<EmptyMessage6, EmptyMessage5> {
        @Override
        public String getFuncName() {
            return "AddIntimateSlot";
        }

        public AddIntimateSlotRequest(EmptyMessage6 req) {
            super(req);
        }

        /**
         * newResponse is public and is not an override, so other code can get an empty
         * EmptyMessage5 directly; getRspProxy below is the overridden entry point.
         */
        public EmptyMessage5 newResponse() {
            return new EmptyMessage5();
        }

        @Override
        public EmptyMessage5 getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Extends FriendExtRequest2, so it gets friend.FriendExtObj, the empty host and long-link
     * support from the base.
     */
    public static class ApplyIntimateRequest extends FriendExtRequest2<ActionReply, EmptyRequest3> {
        @Override
        public String getFuncName() {
            return "ApplyIntimate";
        }

        public ApplyIntimateRequest(ActionReply req) {
            super(req);
        }

        public EmptyRequest3 newResponse() {
            return new EmptyRequest3();
        }

        @Override
        public EmptyRequest3 getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Each getRspProxy call creates a separate EmptyMessage7, so two calls never share a response
     * object.
     */
    public static class DismissIntimateRequest extends FriendExtRequest2<PlayerIdMessage, EmptyMessage7> {
        @Override
        public String getFuncName() {
            return "DismissIntimate";
        }

        public DismissIntimateRequest(PlayerIdMessage req) {
            super(req);
        }

        public EmptyMessage7 newResponse() {
            return new EmptyMessage7();
        }

        @Override
        public EmptyMessage7 getRspProxy() {
            return newResponse();
        }
    }

    // Based on FriendExtRequest rather than this servant's base class.
    public static class GetIntimateRecordRequest extends FriendExtRequest<PageRequest2, RoomListMessage> {
        @Override
        public String getFuncName() {
            return "GetIntimateRecord";
        }

        public GetIntimateRecordRequest(PageRequest2 req) {
            super(req);
        }

        public RoomListMessage newResponse() {
            return new RoomListMessage();
        }

        @Override
        public RoomListMessage getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Also extends FriendExtRequest, so nothing set in this file's base class applies to it.
     */
    public static class IntimateConfExtRequest extends FriendExtRequest<EmptyMessage, ChangeTitleConfig> {
        @Override
        public String getFuncName() {
            return "IntimateConfExt";
        }

        /**
         * The constructor is protected, so only code in com.telbenia.rpc or a subclass can build
         * this request.
         */
        protected IntimateConfExtRequest(EmptyMessage req) {
            super(req);
        }

        public ChangeTitleConfig newResponse() {
            return new ChangeTitleConfig();
        }

        @Override
        public ChangeTitleConfig getRspProxy() {
            return newResponse();
        }
    }

    public static class IntimateListRequest extends FriendExtRequest2<IntimateListReq, ItemBag> {
        @Override
        public String getFuncName() {
            return "IntimateList";
        }

        public IntimateListRequest(IntimateListReq req) {
            super(req);
        }

        public ItemBag newResponse() {
            return new ItemBag();
        }

        @Override
        public ItemBag getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Extends FriendExtRequest like the two requests above, not this file's base class.
     */
    public static class IntimateTitleRequest extends FriendExtRequest<FriendRequest, EmptyAck> {
        @Override
        public String getFuncName() {
            return "IntimateTitle";
        }

        /**
         * The constructor is protected, so only code in com.telbenia.rpc or a subclass can build
         * this request.
         */
        protected IntimateTitleRequest(FriendRequest req) {
            super(req);
        }

        public EmptyAck newResponse() {
            return new EmptyAck();
        }

        @Override
        public EmptyAck getRspProxy() {
            return newResponse();
        }
    }

    public static class ReplyIntimateRequest extends FriendExtRequest2<ActionRequest, EmptyMessage8> {
        @Override
        public String getFuncName() {
            return "ReplyIntimate";
        }

        public ReplyIntimateRequest(ActionRequest req) {
            super(req);
        }

        public EmptyMessage8 newResponse() {
            return new EmptyMessage8();
        }

        @Override
        public EmptyMessage8 getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Passes req unchanged to ProtoRequest and on to MarsRequest; nothing here checks req, so a
     * null message reaches the superclass as it is.
     */
    public FriendExtRequest2(Req req) {
        super(req);
    }

    /**
     * Only the five FriendExtRequest2 subclasses reach this override, and none of them replaces
     * it.
     */
    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Every FriendExtRequest2 subclass here keeps this servant name and changes only getFuncName;
     * for example, ReplyIntimateRequest pairs function ReplyIntimate with servant
     * friend.FriendExtObj.
     */
    @Override
    public String getServantName() {
        return "friend.FriendExtObj";
    }
}
