/*
 * Models the remote calls of the friend servant as request classes. The base fixes the servant
 * name, enables long-link support and disables short-link support, and it leaves the function host
 * to the base class. Each nested class names its remote function and returns a new empty response
 * from getRspProxy, usually through a public newRsp. Three nested classes extend the raw base, so
 * for them the constructor parameter is the only type check on the request.
 */
package com.telbenia.rpc;

import app.room.RoomMessages2;

import com.google.protobuf.nano.MessageNano;

public abstract class FriendExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
   public FriendExtRequest(Req req) {
      super(req);
   }

   @Override
   public String getServantName() {
      return "friend.FriendExtObj";
   }

   @Override
   public boolean longLinkSupport() {
      return true;
   }

   @Override
   public boolean shortLinkSupport() {
      return false;
   }

   /**
    * Sends an EmptyMessage3 and expects an EmptyMessage22 back.
    */
   public static class CancelGreetRequest extends FriendExtRequest<RoomMessages2.EmptyMessage3, RoomMessages2.EmptyMessage22> {
      public CancelGreetRequest(RoomMessages2.EmptyMessage3 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "CancelGreet";
      }

      @Override
      public RoomMessages2.EmptyMessage22 getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyMessage22 newRsp() {
         return new RoomMessages2.EmptyMessage22();
      }
   }

   /**
    * Sends an IdContent and expects an IdWrapper back.
    */
   public static class AddGreetContentRequest extends FriendExtRequest<RoomMessages2.IdContent, RoomMessages2.IdWrapper> {
      public AddGreetContentRequest(RoomMessages2.IdContent req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "AddGreetContent";
      }

      @Override
      public RoomMessages2.IdWrapper getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.IdWrapper newRsp() {
         return new RoomMessages2.IdWrapper();
      }
   }

   /**
    * The remote name starts with a lowercase letter ("friendOper"), unlike most names in this
    * group, so the exact case must be kept when editing.
    */
   public static class FriendOperRequest extends FriendExtRequest<RoomMessages2.IdOperation, RoomMessages2.FriendInfo> {
      public FriendOperRequest(RoomMessages2.IdOperation req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "friendOper";
      }

      @Override
      public RoomMessages2.FriendInfo getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.FriendInfo newRsp() {
         return new RoomMessages2.FriendInfo();
      }
   }

   /**
    * Sends a GoodsPurchase and expects an EmptyReply3 back.
    */
   public static class BuyIntimateGoodsRequest extends FriendExtRequest<RoomMessages2.GoodsPurchase, RoomMessages2.EmptyReply3> {
      public BuyIntimateGoodsRequest(RoomMessages2.GoodsPurchase req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "BuyIntimateGoods";
      }

      @Override
      public RoomMessages2.EmptyReply3 getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyReply3 newRsp() {
         return new RoomMessages2.EmptyReply3();
      }
   }

   /**
    * Raw base: it accepts a FriendIdList, and getRspProxy is typed as MessageNano but returns an
    * IdTypeList.
    */
   public static class CheckFriendRequest extends FriendExtRequest {
      public CheckFriendRequest(RoomMessages2.FriendIdList req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "CheckFriend";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.IdTypeList newRsp() {
         return new RoomMessages2.IdTypeList();
      }
   }

   /**
    * Sends an IdMessage and expects an EmptyResponse back.
    */
   public static class DelGreetContentRequest extends FriendExtRequest<RoomMessages2.IdMessage, RoomMessages2.EmptyResponse> {
      public DelGreetContentRequest(RoomMessages2.IdMessage req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "DelGreetContent";
      }

      @Override
      public RoomMessages2.EmptyResponse getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyResponse newRsp() {
         return new RoomMessages2.EmptyResponse();
      }
   }

   /**
    * Sends a PageRequest and expects a PagedResult back; its remote name "friendList" is also
    * lowercase-first.
    */
   public static class FriendListRequest extends FriendExtRequest<RoomMessages2.PageRequest, RoomMessages2.PagedResult> {
      public FriendListRequest(RoomMessages2.PageRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "friendList";
      }

      @Override
      public RoomMessages2.PagedResult getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.PagedResult newRsp() {
         return new RoomMessages2.PagedResult();
      }
   }

   /**
    * Raw base: it accepts a PlayerRef and returns a PlayerInfo through the untyped getRspProxy.
    */
   public static class GetChatCardInfoRequest extends FriendExtRequest {
      public GetChatCardInfoRequest(RoomMessages2.PlayerRef req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetChatCardInfo";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.PlayerInfo newRsp() {
         return new RoomMessages2.PlayerInfo();
      }
   }

   /**
    * Sends an EmptyMessage1 and expects a TaggedStringMessage back.
    */
   public static class GreetContentListRequest extends FriendExtRequest<RoomMessages2.EmptyMessage1, RoomMessages2.TaggedStringMessage> {
      public GreetContentListRequest(RoomMessages2.EmptyMessage1 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GreetContentList";
      }

      @Override
      public RoomMessages2.TaggedStringMessage getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.TaggedStringMessage newRsp() {
         return new RoomMessages2.TaggedStringMessage();
      }
   }

   /**
    * Raw base with a lowercase-first remote name: it accepts an EmptyReply2 and returns a
    * SignatureMessage.
    */
   public static class UserSigRequest extends FriendExtRequest {
      public UserSigRequest(RoomMessages2.EmptyReply2 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "userSig";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.SignatureMessage newRsp() {
         return new RoomMessages2.SignatureMessage();
      }
   }

   /**
    * Sends a PlayerRequest and expects an EmptyRequest2 back.
    */
   public static class ReplyGreetRequest extends FriendExtRequest<RoomMessages2.PlayerRequest, RoomMessages2.EmptyRequest2> {
      public ReplyGreetRequest(RoomMessages2.PlayerRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "ReplyGreet";
      }

      @Override
      public RoomMessages2.EmptyRequest2 getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyRequest2 newRsp() {
         return new RoomMessages2.EmptyRequest2();
      }
   }

   /**
    * Sends a PlayerBatch and expects a FriendList2 back.
    */
   public static class FriendBatchOperRequest extends FriendExtRequest<RoomMessages2.PlayerBatch, RoomMessages2.FriendList2> {
      public FriendBatchOperRequest(RoomMessages2.PlayerBatch req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "FriendBatchOper";
      }

      @Override
      public RoomMessages2.FriendList2 getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.FriendList2 newRsp() {
         return new RoomMessages2.FriendList2();
      }
   }

   /**
    * Sends a TextMessage2 and expects an EmptyMessage4 back.
    */
   public static class AcceptGreetRequest extends FriendExtRequest<RoomMessages2.TextMessage2, RoomMessages2.EmptyMessage4> {
      public AcceptGreetRequest(RoomMessages2.TextMessage2 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "AcceptGreet";
      }

      @Override
      public RoomMessages2.EmptyMessage4 getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyMessage4 newRsp() {
         return new RoomMessages2.EmptyMessage4();
      }
   }

   /**
    * Sends an EmptyMessage2 and expects HeartbeatInfo back.
    */
   public static class GetIntimateHeartbeatRequest extends FriendExtRequest<RoomMessages2.EmptyMessage2, RoomMessages2.HeartbeatInfo> {
      public GetIntimateHeartbeatRequest(RoomMessages2.EmptyMessage2 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetIntimateHeartbeat";
      }

      @Override
      public RoomMessages2.HeartbeatInfo getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.HeartbeatInfo newRsp() {
         return new RoomMessages2.HeartbeatInfo();
      }
   }

   /**
    * Sends an IntimateRelation and expects IntimateInfo back.
    */
   public static class IntimateStoreRequest extends FriendExtRequest<RoomMessages2.IntimateRelation, RoomMessages2.IntimateInfo> {
      public IntimateStoreRequest(RoomMessages2.IntimateRelation req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "IntimateStore";
      }

      @Override
      public RoomMessages2.IntimateInfo getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.IntimateInfo newRsp() {
         return new RoomMessages2.IntimateInfo();
      }
   }

   /**
    * Sends an EmptyRequest and expects a FriendList back.
    */
   public static class GetOnlineRoomFriendRequest extends FriendExtRequest<RoomMessages2.EmptyRequest, RoomMessages2.FriendList> {
      public GetOnlineRoomFriendRequest(RoomMessages2.EmptyRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetOnlineRoomFriend";
      }

      @Override
      public RoomMessages2.FriendList getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.FriendList newRsp() {
         return new RoomMessages2.FriendList();
      }
   }

   /**
    * Sends a SearchRequest and expects a SearchResponse back.
    */
   public static class SearchFriendRequest extends FriendExtRequest<RoomMessages2.SearchRequest, RoomMessages2.SearchResponse> {
      public SearchFriendRequest(RoomMessages2.SearchRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "SearchFriend";
      }

      @Override
      public RoomMessages2.SearchResponse getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.SearchResponse newRsp() {
         return new RoomMessages2.SearchResponse();
      }
   }

   /**
    * The only class in this group without a newRsp: getRspProxy builds the EmptyReply directly,
    * still as a new instance on each call.
    */
   public static class MarkImMsgReadRequest extends FriendExtRequest<RoomMessages2.UidRequest, RoomMessages2.EmptyReply> {
      public MarkImMsgReadRequest(RoomMessages2.UidRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "MarkImMsgRead";
      }

      @Override
      public RoomMessages2.EmptyReply getRspProxy() {
         return new RoomMessages2.EmptyReply();
      }
   }
}
