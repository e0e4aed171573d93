/*
 * Contract between IntimateMorePresenter and IntimateMoreFragment: one method for the cached list
 * and one for a fresh store response.
 */
package com.telbenia.app.shop.ui;

import app.room.RoomMessages2;

import java.util.List;

public interface IntimateMoreView {

    void showBackgroundList(List<RoomMessages2.GoodsBundle> backgroundList);

    void showIntimateData(RoomMessages2.IntimateInfo intimateInfo);

}
