/*
 * Holds one purchase request: a goods bundle, the quantity and the Activity it starts from, packed
 * into a BuyInfo whose fields are set only in the constructor and read back through getters.
 */
package com.telbenia.app.shop.ui.buy;

import android.app.Activity;

import app.room.RoomMessages2;

public class BuyParams {

    public static class BuyInfo {
        /**
         * 商品捆绑信息
         */
        private RoomMessages2.GoodsBundle goods;

        /**
         * 当前购买数量
         */
        private int count;

        /**
         * Kept as a plain reference, so a BuyInfo that outlives its screen still holds that
         * Activity.
         */
        private Activity activity;

        public BuyInfo(RoomMessages2.GoodsBundle goods, int count,
                       Activity activity) {
            super();
            this.goods = goods;
            this.count = count;
            this.activity = activity;
        }

        public RoomMessages2.GoodsBundle getGoods() {
            return goods;
        }

        public Activity getActivity() {
            return activity;
        }

        public int getCount() {
            return count;
        }

    }

}
