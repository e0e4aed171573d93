package com.telbenia.rpc;

import app.room.RoomMessages2;

import com.google.protobuf.nano.MessageNano;

/**
 * Base for "friend.FriendExtObj" calls. These go only over the long link, since short link support
 * is turned off.
 */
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
    * Each class pairs one specific request message with one specific response message. Similarly
    * named empty messages are different types and cannot be swapped.
    */
   public static class CancelGreetRequest extends FriendExtRequest {
      public CancelGreetRequest(RoomMessages2.EmptyMessage3 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "CancelGreet";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyMessage22 newRsp() {
         return new RoomMessages2.EmptyMessage22();
      }
   }

   public static class AddGreetContentRequest extends FriendExtRequest {
      public AddGreetContentRequest(RoomMessages2.IdContent req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "AddGreetContent";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.IdWrapper newRsp() {
         return new RoomMessages2.IdWrapper();
      }
   }

   public static class FriendOperRequest extends FriendExtRequest {
      public FriendOperRequest(RoomMessages2.IdOperation req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         // The lowercase first letter is part of the remote name and must not be normalised.
         return "friendOper";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.FriendInfo newRsp() {
         return new RoomMessages2.FriendInfo();
      }
   }

   public static class BuyIntimateGoodsRequest extends FriendExtRequest {
      public BuyIntimateGoodsRequest(RoomMessages2.GoodsPurchase req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "BuyIntimateGoods";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyReply3 newRsp() {
         return new RoomMessages2.EmptyReply3();
      }
   }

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

   public static class DelGreetContentRequest extends FriendExtRequest {
      public DelGreetContentRequest(RoomMessages2.IdMessage req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "DelGreetContent";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyResponse newRsp() {
         return new RoomMessages2.EmptyResponse();
      }
   }

   public static class FriendListRequest extends FriendExtRequest {
      public FriendListRequest(RoomMessages2.PageRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         // Lowercase first letter, as in friendOper; the server name must match exactly.
         return "friendList";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.PagedResult newRsp() {
         return new RoomMessages2.PagedResult();
      }
   }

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

      public RoomMessages2.UserInfo newRsp() {
         return new RoomMessages2.UserInfo();
      }
   }

   public static class GreetContentListRequest extends FriendExtRequest {
      public GreetContentListRequest(RoomMessages2.EmptyMessage1 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GreetContentList";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.TaggedStringMessage newRsp() {
         return new RoomMessages2.TaggedStringMessage();
      }
   }

   public static class UserSigRequest extends FriendExtRequest {
      public UserSigRequest(RoomMessages2.EmptyReply2 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         // Lowercase first letter here too; keep it as written.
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

   public static class ReplyGreetRequest extends FriendExtRequest {
      public ReplyGreetRequest(RoomMessages2.PlayerRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "ReplyGreet";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyRequest2 newRsp() {
         return new RoomMessages2.EmptyRequest2();
      }
   }

   public static class FriendBatchOperRequest extends FriendExtRequest {
      public FriendBatchOperRequest(RoomMessages2.PlayerBatch req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "FriendBatchOper";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.FriendList2 newRsp() {
         return new RoomMessages2.FriendList2();
      }
   }

   public static class AcceptGreetRequest extends FriendExtRequest {
      public AcceptGreetRequest(RoomMessages2.TextMessage2 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "AcceptGreet";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.EmptyMessage4 newRsp() {
         return new RoomMessages2.EmptyMessage4();
      }
   }

   public static class GetIntimateHeartbeatRequest extends FriendExtRequest {
      public GetIntimateHeartbeatRequest(RoomMessages2.EmptyMessage2 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetIntimateHeartbeat";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.HeartbeatInfo newRsp() {
         return new RoomMessages2.HeartbeatInfo();
      }
   }

   public static class IntimateStoreRequest extends FriendExtRequest {
      public IntimateStoreRequest(RoomMessages2.IntimateRelation req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "IntimateStore";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.IntimateInfo newRsp() {
         return new RoomMessages2.IntimateInfo();
      }
   }

   public static class GetOnlineRoomFriendRequest extends FriendExtRequest {
      public GetOnlineRoomFriendRequest(RoomMessages2.EmptyRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetOnlineRoomFriend";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.FriendList newRsp() {
         return new RoomMessages2.FriendList();
      }
   }

   public static class SearchFriendRequest extends FriendExtRequest {
      public SearchFriendRequest(RoomMessages2.SearchRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "SearchFriend";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages2.SearchResponse newRsp() {
         return new RoomMessages2.SearchResponse();
      }
   }

   /**
    * This is the only subclass that binds Req and Rsp, so the compiler checks the request type.
    * getRspProxy returns EmptyReply directly, without a newRsp helper.
    */
   public static class MarkImMsgReadRequest extends FriendExtRequest<RoomMessages2.UidRequest, RoomMessages2.EmptyReply> {
      public MarkImMsgReadRequest(RoomMessages2.UidRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "MarkImMsgRead";
      }

      /**
       * Returns a new instance on every call, the same as the newRsp-based subclasses.
       */
      @Override
      public RoomMessages2.EmptyReply getRspProxy() {
         return new RoomMessages2.EmptyReply();
      }
   }
}
