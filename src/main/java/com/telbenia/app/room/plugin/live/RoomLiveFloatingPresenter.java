/*
 * Asks ActivityApi for activity info when created, then hands the matching result, and every
 * activity switch event, to the attached LiveFloatingView on the main thread.
 */
package com.telbenia.app.room.plugin.live;

import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.activity.ActivityEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.ActivityProto;

public final class RoomLiveFloatingPresenter extends BasePresenter<LiveFloatingView> {

    @Override
    public void onCreate() {
        super.onCreate();
        requestActivityInfo();
    }

    private void requestActivityInfo() {
        ServiceHelper.getService(ActivityApi.class).getActivityInfo("", 9);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onActivityInfoSuccess(ActivityEvents.ActivityInfoEvent event) {
        // Only responses with the same key and module number that requestActivityInfo sent are
        // shown; the double negation is a plain equality test.
        if (!!Intrinsics.areEqual(event.getKey(), (Object) "")  && event.getModules() == 9) {
            // getView can return null when no view is attached, so both handlers check before
            // calling it.
            LiveFloatingView view = this.getView();
            if (view != null) {
                view.showActivityInfo(event.getResponse());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onActivitySwitchEvent(ActivityProto.IdentificationInfo event) {
        LiveFloatingView view = this.getView();
        if (view != null) {
            view.onActivitySwitch(event);
        }
    }
}
