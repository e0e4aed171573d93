/*
 * Loads the backgrounds for IntimateMoreFragment from one of two sources. First it asks
 * ShopService synchronously for intimate info held locally. If the service has it, the backgrounds
 * are handed to showBackgroundList at once. Otherwise a store query is issued for the current
 * user, and its result is posted to the main thread for showIntimateData. Every delivery first
 * checks that a view is still attached.
 */
package com.telbenia.app.shop.ui;

import com.shopkit.api.service.shop.core.ShopService;
import com.telbenia.telbenia.service.callback.ResponseCallback;
import com.telbenia.app.shop.ui.helper.ShopHelper;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntimateMorePresenter extends BasePresenter<IntimateMoreView> {

    public void loadIntimateData(long intimateId) {
        ShopService service = ServiceHelper.getService(ShopService.class);
        // A non-null result is treated as a cache hit and ends the request without any network
        // query.
        RoomMessages2.IntimateInfo intimateInfo = service.getIntimateData(intimateId);
        if (intimateInfo != null) {
            Logger.info("IntimateMorePresenter", "user cache");
            List<RoomMessages2.GoodsBundle> backgroundList = new ArrayList<>();
            backgroundList.clear();
            // Arrays.asList wraps the array, and the copy into backgroundList detaches the view's
            // list from that array. A null background array throws NullPointerException here.
            List<RoomMessages2.GoodsBundle> list = Arrays.asList(intimateInfo.background);
            if (list != null) {
                backgroundList.addAll(list);
                if (getView() != null) {
                    getView().showBackgroundList(backgroundList);
                }
            }
        } else {
            Logger.info("IntimateMorePresenter", "load data");
            // The player id comes from ShopHelper's current user, not from any value the fragment
            // supplied.
            loadStoreData(ShopHelper.getCurrentUserId(), intimateId);
        }
    }

    private void loadStoreData(long playId, long intimateId) {
        ServiceHelper.getService(ShopService.class).queryStoreData(playId,
                intimateId, new ResponseCallback() {
                    @Override
                    public void onInfo(final RoomMessages2.IntimateInfo info) {
                        // The callback may arrive off the UI thread, so the view update is posted
                        // to the main handler. The view is checked again when the runnable runs,
                        // because the fragment can detach in between.
                        BaseApp.gMainHandle.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null && info != null) {
                                    getView().showIntimateData(info);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStatus(int state, String msg) {

                    }
                });
    }
}
