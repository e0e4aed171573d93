/*
 * Models the remote calls of the blind-date servant as request classes. The base fixes the servant
 * name, enables long-link support and disables short-link support. Unlike the activity and assets
 * groups, it leaves getFuncHost to the base class. Each nested constructor checks its request for
 * null with the Kotlin intrinsic, and getRspProxy returns a fresh response from newRsp.
 */
package com.telbenia.rpc;

import app.room.BlindDateProto;

import com.google.protobuf.nano.MessageNano;

import kotlin.jvm.internal.Intrinsics;

public abstract class BlindDateExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
   public BlindDateExtRequest(Req req) {
      super(req);
   }

   @Override
   public String getServantName() {
      return "blinddate.BlindDateExtObj";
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
    * Sends an EmptyNotice and expects a ResourceListResponse back.
    */
   public static class GetBlindDateResConfRequest extends BlindDateExtRequest<BlindDateProto.EmptyNotice, BlindDateProto.ResourceListResponse> {
      public GetBlindDateResConfRequest(BlindDateProto.EmptyNotice req) {
         super(req);
         // Throws if req is null; this check runs only after the base constructor has already
         // received req.
         Intrinsics.checkParameterIsNotNull(req, "req");
      }

      @Override
      public String getFuncName() {
         return "GetBlindDateResConf";
      }

      @Override
      public BlindDateProto.ResourceListResponse getRspProxy() {
         return newRsp();
      }

      public BlindDateProto.ResourceListResponse newRsp() {
         return new BlindDateProto.ResourceListResponse();
      }
   }

   /**
    * Sends a BlindDateUrl and expects an EmptyMessage back.
    */
   public static class UploadResultImgRequest extends BlindDateExtRequest<BlindDateProto.BlindDateUrl, BlindDateProto.EmptyMessage> {
      public UploadResultImgRequest(BlindDateProto.BlindDateUrl req) {
         super(req);
         Intrinsics.checkParameterIsNotNull(req, "req");
      }

      @Override
      public String getFuncName() {
         return "UploadResultImg";
      }

      @Override
      public BlindDateProto.EmptyMessage getRspProxy() {
         return newRsp();
      }

      public BlindDateProto.EmptyMessage newRsp() {
         return new BlindDateProto.EmptyMessage();
      }
   }

   /**
    * Sends an EmptyReply and expects a BlindDateInfoPush back.
    */
   public static class BlindDateInfoRequest extends BlindDateExtRequest<BlindDateProto.EmptyReply, BlindDateProto.BlindDateInfoPush> {
      public BlindDateInfoRequest(BlindDateProto.EmptyReply req) {
         super(req);
         Intrinsics.checkParameterIsNotNull(req, "req");
      }

      @Override
      public String getFuncName() {
         return "BlindDateInfo";
      }

      @Override
      public BlindDateProto.BlindDateInfoPush getRspProxy() {
         return newRsp();
      }

      public BlindDateProto.BlindDateInfoPush newRsp() {
         return new BlindDateProto.BlindDateInfoPush();
      }
   }

   /**
    * Sends a SitRequest and expects ChairQueueInfo back.
    */
   public static class AttendRequest extends BlindDateExtRequest<BlindDateProto.SitRequest, BlindDateProto.ChairQueueInfo> {
      public AttendRequest(BlindDateProto.SitRequest req) {
         super(req);
         Intrinsics.checkParameterIsNotNull(req, "req");
      }

      @Override
      public String getFuncName() {
         return "Attend";
      }

      @Override
      public BlindDateProto.ChairQueueInfo getRspProxy() {
         return newRsp();
      }

      public BlindDateProto.ChairQueueInfo newRsp() {
         return new BlindDateProto.ChairQueueInfo();
      }
   }
}
