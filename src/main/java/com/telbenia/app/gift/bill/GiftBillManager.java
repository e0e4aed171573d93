/*
 * Shows the gift bill dialog over the container's context when a reset event or a room-open marker
 * arrives, and hides it when a PlayerHolder event comes. It subscribes to CoreEvents as soon as it
 * is built and stays subscribed until unregister, which GiftViewManager.release calls.
 */
package com.telbenia.app.gift.bill;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.telbenia.app.gift.view.GiftBillDialog;
import com.telbenia.app.room.enter.flow.EnterFlowMarkers;
import com.dalvenix.core.CoreEvents;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.app.gift.service.GiftServiceEvents;

public class GiftBillManager {

    private Context context;
    private GiftBillDialog billView;

    public GiftBillManager(ViewGroup viewGroup) {
        context = viewGroup.getContext();
        CoreEvents.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftBill(GiftServiceEvents.ResetEvent event) {
        // The dialog is built once and then reused by both show handlers.
        if (billView == null) {
            billView = new GiftBillDialog(context);
        }
        billView.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftBill(EnterFlowMarkers.OpenMarker markers) {
        // the toolbox's minimise: the room screen (heard first) is closing, no bill over the hall
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (billView == null) {
            billView = new GiftBillDialog(context);
        }
        billView.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissGiftBill(GiftServiceData.PlayerHolder event) {
        if (billView != null) {
            billView.dismiss();
        }
    }

    /**
     * Until this is called, both show handlers keep reacting to events.
     */
    public void unregister() {
        CoreEvents.unregister(this);
    }
}
