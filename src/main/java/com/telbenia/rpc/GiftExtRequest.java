/*
 * Declares the gift servant with one call that fetches the gift configuration. The base sets the
 * servant name and an empty function host, and it leaves both link-support flags to the base
 * class, unlike the other groups here.
 */
package com.telbenia.rpc;

import app.room.GiftMessages;

import com.google.protobuf.nano.MessageNano;

public abstract class GiftExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
   public GiftExtRequest(Req req) {
      super(req);
   }

   @Override
   public String getServantName() {
      return "gift.GiftExtObj";
   }

   @Override
   public String getFuncHost() {
      return "";
   }

   /**
    * Sends an EmptyRequest2 and expects a RewardConfig back; each getRspProxy call gives a new
    * instance.
    */
   public static class GetGiftConfigRequest extends GiftExtRequest<GiftMessages.EmptyRequest2, GiftMessages.RewardConfig> {
      public GetGiftConfigRequest(GiftMessages.EmptyRequest2 req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetGiftConfig";
      }

      @Override
      public GiftMessages.RewardConfig getRspProxy() {
         return newRsp();
      }

      public GiftMessages.RewardConfig newRsp() {
         return new GiftMessages.RewardConfig();
      }
   }
}
