/*
 * Models the remote calls of the activity servant as request classes. The abstract base fixes the
 * servant name, an empty function host and long-link support for every nested request. Each nested
 * class binds one request message type to one response message type through the generic
 * parameters, and it names its remote function. Each getRspProxy delegates to newRsp, which builds
 * a new empty response message on every call, so two requests never share a response instance.
 */
package com.telbenia.rpc;

import app.room.ActivityProtos;

import com.google.protobuf.nano.MessageNano;

/**
 * Req and Rsp must be nano protobuf messages; each nested subclass pins them to concrete types,
 * and its constructor only accepts that request type.
 */
public abstract class ActivityExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
   public ActivityExtRequest(Req req) {
      super(req);
   }

   @Override
   public String getServantName() {
      return "activity.ActivityExtObj";
   }

   @Override
   public String getFuncHost() {
      // Overrides the base class's host with an empty string for every call in this group.
      return "";
   }

   @Override
   public boolean longLinkSupport() {
      return true;
   }

   /**
    * Sends a NumValue and expects an EmptyAck back.
    */
   public static class UseGoodNumRequest extends ActivityExtRequest<ActivityProtos.NumValue, ActivityProtos.EmptyAck> {
      public UseGoodNumRequest(ActivityProtos.NumValue req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "UseGoodNum";
      }

      @Override
      public ActivityProtos.EmptyAck getRspProxy() {
         return newRsp();
      }

      /**
       * Public factory for the response type; getRspProxy returns exactly what this builds, so
       * both give a fresh object each time.
       */
      public ActivityProtos.EmptyAck newRsp() {
         return new ActivityProtos.EmptyAck();
      }
   }

   /**
    * Sends an EmptyPing and expects a UsedNumberList back.
    */
   public static class GoodNumListRequest extends ActivityExtRequest<ActivityProtos.EmptyPing, ActivityProtos.UsedNumberList> {
      public GoodNumListRequest(ActivityProtos.EmptyPing req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GoodNumList";
      }

      @Override
      public ActivityProtos.UsedNumberList getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.UsedNumberList newRsp() {
         return new ActivityProtos.UsedNumberList();
      }
   }

   /**
    * Sends a NumberList and expects an EmptyReply back.
    */
   public static class DelGoodNumRequest extends ActivityExtRequest<ActivityProtos.NumberList, ActivityProtos.EmptyReply> {
      public DelGoodNumRequest(ActivityProtos.NumberList req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "DelGoodNum";
      }

      @Override
      public ActivityProtos.EmptyReply getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.EmptyReply newRsp() {
         return new ActivityProtos.EmptyReply();
      }
   }

   /**
    * Sends an EmptyNotice and expects an EmptyQuery back.
    */
   public static class BuyGoodNumSlotRequest extends ActivityExtRequest<ActivityProtos.EmptyNotice, ActivityProtos.EmptyQuery> {
      public BuyGoodNumSlotRequest(ActivityProtos.EmptyNotice req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "BuyGoodNumSlot";
      }

      @Override
      public ActivityProtos.EmptyQuery getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.EmptyQuery newRsp() {
         return new ActivityProtos.EmptyQuery();
      }
   }

   /**
    * Sends a PlayerActivity and expects a PointReward back.
    */
   public static class CardProgressRequest extends ActivityExtRequest<ActivityProtos.PlayerActivity, ActivityProtos.PointReward> {
      public CardProgressRequest(ActivityProtos.PlayerActivity req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "CardProgress";
      }

      @Override
      public ActivityProtos.PointReward getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.PointReward newRsp() {
         return new ActivityProtos.PointReward();
      }
   }

   /**
    * Sends an ActivityRelation and expects a SortedNumber back.
    */
   public static class ActivityRoomSubInfoRequest extends ActivityExtRequest<ActivityProtos.ActivityRelation, ActivityProtos.SortedNumber> {
      public ActivityRoomSubInfoRequest(ActivityProtos.ActivityRelation req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "ActivityRoomSubInfo";
      }

      @Override
      public ActivityProtos.SortedNumber getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.SortedNumber newRsp() {
         return new ActivityProtos.SortedNumber();
      }
   }

   /**
    * Sends RelationTargets and expects an EmptyBody back.
    */
   public static class NewVoteRequest extends ActivityExtRequest<ActivityProtos.RelationTargets, ActivityProtos.EmptyBody> {
      public NewVoteRequest(ActivityProtos.RelationTargets req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "NewVote";
      }

      @Override
      public ActivityProtos.EmptyBody getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.EmptyBody newRsp() {
         return new ActivityProtos.EmptyBody();
      }
   }

   public static class ActivityRoomVoteInfoRequest extends ActivityExtRequest<ActivityProtos.ActGroupChannel, ActivityProtos.RoomVote> {
      public ActivityRoomVoteInfoRequest(ActivityProtos.ActGroupChannel req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         // The function name carries a "Client" suffix that the class name lacks, so the class
         // name cannot be used to derive the remote name.
         return "ActivityRoomVoteInfoClient";
      }

      @Override
      public ActivityProtos.RoomVote getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.RoomVote newRsp() {
         return new ActivityProtos.RoomVote();
      }
   }

   /**
    * Sends an ActGroupRequest and expects a RankResponse back.
    */
   public static class ClanSortRequest extends ActivityExtRequest<ActivityProtos.ActGroupRequest, ActivityProtos.RankResponse> {
      public ClanSortRequest(ActivityProtos.ActGroupRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         // Like the room vote call, the function name adds a "Client" suffix that is not in the
         // class name.
         return "ClanSortClient";
      }

      @Override
      public ActivityProtos.RankResponse getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.RankResponse newRsp() {
         return new ActivityProtos.RankResponse();
      }
   }

   /**
    * Sends RoomModules and expects an ActivityList back.
    */
   public static class GetActivityInfoRequest extends ActivityExtRequest<ActivityProtos.RoomModules, ActivityProtos.ActivityList> {
      public GetActivityInfoRequest(ActivityProtos.RoomModules req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetActivityInfo";
      }

      @Override
      public ActivityProtos.ActivityList getRspProxy() {
         return newRsp();
      }

      public ActivityProtos.ActivityList newRsp() {
         return new ActivityProtos.ActivityList();
      }
   }
}
