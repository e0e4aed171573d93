/*
 * Models the remote calls of the assets servant as request classes. The abstract base fixes the
 * servant name and an empty function host, enables long-link support and disables short-link
 * support for every nested request. Each nested class names its function and returns a new empty
 * response message from getRspProxy through newRsp. Some nested classes extend the raw base type,
 * so for those only the constructor parameter and the return type of newRsp fix the message types.
 */
package com.telbenia.rpc;

import app.room.GameMessages;

import com.google.protobuf.nano.MessageNano;

public abstract class AssetsExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
   public AssetsExtRequest(Req req) {
      super(req);
   }

   @Override
   public String getServantName() {
      return "assets.AssetsExtObj";
   }

   @Override
   public String getFuncHost() {
      // Overrides the base class's host with an empty string for this group.
      return "";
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
    * Extends the raw base, so the generic parameters are unchecked. The constructor parameter
    * limits the request to a GoldTransfer.
    */
   public static class GiveGoldRequest extends AssetsExtRequest {
      public GiveGoldRequest(GameMessages.GoldTransfer req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GiveGold";
      }

      /**
       * Typed as MessageNano because the raw base leaves Rsp unbound, but the object returned is
       * still a GoldTransferResponse.
       */
      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public GameMessages.GoldTransferResponse newRsp() {
         return new GameMessages.GoldTransferResponse();
      }
   }

   /**
    * Fully typed: sends UseItemInfo and expects an ItemType back.
    */
   public static class UseEffectRequest extends AssetsExtRequest<GameMessages.UseItemInfo, GameMessages.ItemType> {
      public UseEffectRequest(GameMessages.UseItemInfo req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "UseEffect";
      }

      @Override
      public GameMessages.ItemType getRspProxy() {
         return newRsp();
      }

      public GameMessages.ItemType newRsp() {
         return new GameMessages.ItemType();
      }
   }

   /**
    * Sends a PlayerIdRequest and expects an EffectListResponse back.
    */
   public static class ZoneEffectRequest extends AssetsExtRequest<GameMessages.PlayerIdRequest, GameMessages.EffectListResponse> {
      public ZoneEffectRequest(GameMessages.PlayerIdRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "ZoneEffect";
      }

      @Override
      public GameMessages.EffectListResponse getRspProxy() {
         return newRsp();
      }

      public GameMessages.EffectListResponse newRsp() {
         return new GameMessages.EffectListResponse();
      }
   }

   /**
    * Sends an EmptyNotify and expects an EffectMapNotify back.
    */
   public static class GetEffectConfRequest extends AssetsExtRequest<GameMessages.EmptyNotify, GameMessages.EffectMapNotify> {
      public GetEffectConfRequest(GameMessages.EmptyNotify req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetEffectConf";
      }

      @Override
      public GameMessages.EffectMapNotify getRspProxy() {
         return newRsp();
      }

      public GameMessages.EffectMapNotify newRsp() {
         return new GameMessages.EffectMapNotify();
      }
   }

   /**
    * Raw base like GiveGoldRequest: it accepts an EmptyResponse as the request, and its
    * getRspProxy hands back an AssetsConfResponse typed as MessageNano.
    */
   public static class GetAssetsConfRequest extends AssetsExtRequest {
      public GetAssetsConfRequest(GameMessages.EmptyResponse req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetAssetsConf";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public GameMessages.AssetsConfResponse newRsp() {
         return new GameMessages.AssetsConfResponse();
      }
   }

   /**
    * Raw base: it accepts an EmptyItem and returns an ItemListResponse through the untyped
    * getRspProxy.
    */
   public static class GetBagRequest extends AssetsExtRequest {
      public GetBagRequest(GameMessages.EmptyItem req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetBag";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public GameMessages.ItemListResponse newRsp() {
         return new GameMessages.ItemListResponse();
      }
   }

   /**
    * Sends an EmptyRequest and expects WalletInfo back.
    */
   public static class GetMoneyRequest extends AssetsExtRequest<GameMessages.EmptyRequest, GameMessages.WalletInfo> {
      public GetMoneyRequest(GameMessages.EmptyRequest req) {
         super(req);
      }

      @Override
      public String getFuncName() {
         return "GetMoney";
      }

      @Override
      public GameMessages.WalletInfo getRspProxy() {
         return newRsp();
      }

      public GameMessages.WalletInfo newRsp() {
         return new GameMessages.WalletInfo();
      }
   }
}
