/*
 * Contract IntimateShopPresenter needs from its screen: receive the store data, plus the two
 * avatar views and an Activity for Glide.
 */
package com.telbenia.app.shop.ui;

import android.app.Activity;
import android.widget.ImageView;

import app.room.RoomMessages2;

public interface IntimateShopView {

    void showIntimateData(RoomMessages2.IntimateInfo intimateInfo);

    ImageView getUserImage();

    ImageView getIntimateImage();

    Activity getActivity();
}
