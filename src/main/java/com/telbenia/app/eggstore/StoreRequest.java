/*
 * Declares the store's remote calls as request descriptors that pair a nano protobuf request with
 * its response type. The abstract base fixes the servant name, an empty function host and
 * long-link support. Unlike the crack-egg family, it does not override shortLinkSupport, so that
 * flag comes from MarsRequest. Each subclass supplies a function name, and its getRspProxy returns
 * a new empty message from newResponse.
 */
package com.telbenia.app.eggstore;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

import app.room.RewardProtos;

public abstract class StoreRequest<Req extends MessageNano, Rsp extends MessageNano> extends
        MarsRequest<Req, Rsp> {

    public StoreRequest(Req req) {
        super(req);
    }

    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        return "store.StoreExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Sends a RewardFlagInfo to the RewardBuy function and expects a RewardInfo back.
     */
    public static class RewardBuyRequest extends StoreRequest<RewardProtos.RewardFlagInfo, RewardProtos.RewardInfo> {

        public RewardBuyRequest(RewardProtos.RewardFlagInfo req) {
            super(req);
        }

        @Override
        public RewardProtos.RewardInfo getRspProxy() {
            return newResponse();
        }

        public RewardProtos.RewardInfo newResponse() {
            return new RewardProtos.RewardInfo();
        }

        @Override
        public String getFuncName() {
            return "RewardBuy";
        }
    }

    /**
     * Fetches the store configuration: a PlayerRewardFlags request yields a StoreList.
     */
    public static class StoreConfRequest extends StoreRequest<RewardProtos.PlayerRewardFlags, RewardProtos.StoreList> {

        public StoreConfRequest(RewardProtos.PlayerRewardFlags req) {
            super(req);
        }

        @Override
        public RewardProtos.StoreList getRspProxy() {
            return newResponse();
        }

        public RewardProtos.StoreList newResponse() {
            return new RewardProtos.StoreList();
        }

        @Override
        public String getFuncName() {
            return "GetStoreConf";
        }
    }

    /**
     * Buys with an ItemReward request; the reply is a GoldReward.
     */
    public static class BuyRequest extends StoreRequest<RewardProtos.ItemReward, RewardProtos.GoldReward> {


        public BuyRequest(RewardProtos.ItemReward req) {
            super(req);
        }

        @Override
        public RewardProtos.GoldReward getRspProxy() {
            return newResponse();
        }

        public RewardProtos.GoldReward newResponse() {
            return new RewardProtos.GoldReward();
        }

        @Override
        public String getFuncName() {
            return "Buy";
        }
    }


}
