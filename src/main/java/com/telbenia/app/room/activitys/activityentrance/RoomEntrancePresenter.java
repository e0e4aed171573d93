/*
 * Builds the activity entrance lists from ActivityApi and pushes them to an EntranceView.
 * loadEntrances keeps items that are live now and have an image, splits them by location into
 * three lists, and sends all three to the view. It runs when the view is created and again on
 * seat-state and entrance-list events. Other main-thread event handlers forward rank info, refresh
 * requests and an enabled flag to the view. Every path checks getView for null first, so events
 * after the view is gone are dropped.
 */
package com.telbenia.app.room.activitys.activityentrance;

import android.text.TextUtils;

import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.activity.ActivityEvents;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.ActivityProtos;
import app.room.ApiMessages.ActivityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomEntrancePresenter extends BasePresenter<EntranceView> {

    private ActivityApi activityService;
    private Future pollingTask;

    public RoomEntrancePresenter() {
        activityService = ServiceHelper.getService(ActivityApi.class);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        loadEntrances();
    }

    /**
     * Both this method and onRoomActivitySub subscribe to EntranceRankEvent, so each posted event
     * reaches handleSubInfo through both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomActivitySubUpdate(ActivityEvents.EntranceRankEvent event) {
        Logger.info("RoomActivityEntrance", "onRoomActivitySubUpdate");
        handleSubInfo(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomActivitySub(ActivityEvents.EntranceRankEvent event) {
        Logger.info("RoomActivityEntrance", "onRoomActivitySub");
        handleSubInfo(event);
    }

    /**
     * Only re-binds the rank of the current banner page through refresh; the entrance lists are
     * not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEntranceUpdate(ActivityEvents.RoomRankEvent event) {
        if (getView() != null) {
            getView().refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomRightActivityEntranceEvent(RoomBeans.EnabledFlag flag) {
        if (getView() != null) {
            getView().setVisibility(flag.getEnabled());
        }
    }

    /**
     * Cancels the task with interruption only if it is set and not already cancelled, then clears
     * the field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollingTask != null && !pollingTask.isCancelled()) {
            pollingTask.cancel(true);
            pollingTask = null;
            Logger.info("RoomActivityEntrance", "Polling cancel");
        }
    }

    /**
     * Returns without touching the view when the event, its rank info or the view is null;
     * otherwise sort and num go to updateRank as rank and score.
     */
    private void handleSubInfo(ActivityEvents.EntranceRankEvent event) {
        if (event == null) {
            return;
        }
        ActivityProtos.SortedNumber info = event.getRankInfo();
        if (info == null || getView() == null) {
            return;
        }
        Logger.debug("RoomActivityEntrance", "RoomSub info=%s", info.toString());
        getView().updateRank(info.sort, info.num);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomBeans.SeatState state) {
        loadEntrances();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisplayActivityEntrance(ActivityEvents.EntranceListEvent event) {
        loadEntrances();
    }

    /**
     * Times are compared in seconds, with both bounds inclusive: an item with startTime 100 and
     * endTime 200 is kept for now values 100 to 200 and dropped at 99 or 201. The loop expects
     * getEntranceList to return a non-null list. Kept items keep their list order, and items whose
     * location is not 1, 2 or 3 are ignored.
     */
    public void loadEntrances() {
        if(getView() == null)
            return;

        List<ActivityItem> list = ServiceHelper.getService(ActivityApi.class).getEntranceList();
        List<ActivityItem> activityEntranceList = new ArrayList<>();
        List<ActivityItem> entranceList = new ArrayList<>();
        List<ActivityItem> activityRightSideLevelList = new ArrayList<>();
        final long now = System.currentTimeMillis() / 1000;
        for (ActivityItem item : list) {
            if (now < item.startTime || now > item.endTime || TextUtils.isEmpty(item.backgroundImg)) {
                continue;
            }

            switch (item.location){
                case 1:
                    entranceList.add(item);
                    break;
                case 2:
                    activityEntranceList.add(item);
                    break;
                case 3:
                    activityRightSideLevelList.add(item);
                    break;
            }
        }
        // All three lists are sent every time, even when empty, so the view can hide a slot that
        // has no live items.
        getView().showEntranceList(entranceList);
        getView().showSecondEntrance(activityEntranceList);
        getView().showThirdEntrance(activityRightSideLevelList);
    }

}
