/*
 * Pairs a shop preview view with the goods bundle it should display; both are fixed at
 * construction and read by ViewPagerAdapter.
 */
package com.telbenia.app.shop.ui.model;

import com.telbenia.app.shop.ui.view.ShopPreviewView;

import app.room.RoomMessages2;

public class PageItem {

    private ShopPreviewView view;

    private RoomMessages2.GoodsBundle goods;

    public PageItem(ShopPreviewView view, RoomMessages2.GoodsBundle goods) {
        this.view = view;
        this.goods = goods;
    }

    public ShopPreviewView getView() {
        return view;
    }

    public RoomMessages2.GoodsBundle getGoods() {
        return goods;
    }
}
