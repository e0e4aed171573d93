/*
 * Holds the event payloads the store service posts: StoreList after a successful goods refresh,
 * and BuyResult after a purchase request.
 */
package com.telbenia.app.store.model;

import app.room.RewardProtos;

import java.util.List;

/**
 * 商城相关Model类型
 */
public class StoreModels {

    /**
     * 商城列表
     */
    public static class StoreList {
        private List<RewardProtos.StoreAsset> goods;

        public List<RewardProtos.StoreAsset> getGoods() {
            return goods;
        }

        public StoreList(List<RewardProtos.StoreAsset> goods) {
            // Keeps the list reference as given; the service passes its own live list, so later
            // refreshes change what getGoods returns here.
            this.goods = goods;
        }
    }

    /**
     * 购买结果
     */
    public static class BuyResult {

        private boolean success;
        private String message;

        public BuyResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
