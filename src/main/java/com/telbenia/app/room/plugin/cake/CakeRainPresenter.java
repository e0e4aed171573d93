/*
 * Drives the cake rain (rocket) view: it asks the cake manager for rocket info and rocket config,
 * turns the current level's energy into a progress value, and forwards reward lists and drop
 * countdowns to the view. On view creation, and only while app flag 241 is on, it queries the data
 * and, if the user is in a room, restores saved drop pushes from ConfigStore. RocketAwardEvent and
 * RocketConfigEvent both trigger the same progress recompute. Drop pushes, live or restored,
 * collect in rocketAwardList. onDestroy resets the drop URL and empties that list.
 */
package com.telbenia.app.room.plugin.cake;

import android.content.Context;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.data.CakeRainPushBean;
import com.telbenia.app.room.service.RoomModuleService;
import com.dalsarel.http.internal.Convert;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ConfigStore;

import app.room.RocketMessages;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蛋糕雨（火箭）进度与掉落推送的presenter。
 */
public final class CakeRainPresenter extends BasePresenter<CakeRainView> {
    /**
     * Drop URL of the config whose level matches the current rocket level; it is rewritten on each
     * progress refresh and reset to empty in onDestroy.
     */
    private String  dropUrl = "";
    /**
     * Countdown pushes filled both by live drop events and by restorePushList; the getter hands
     * out this same list, not a copy, so callers see later additions and can change it.
     */
    private final ArrayList<RocketMessages.RocketCountdown> rocketAwardList = new ArrayList();

    public final ArrayList<RocketMessages.RocketCountdown> getRocketAwardList() {
        return this.rocketAwardList;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onOnOffEvent(AppDataHolder.CountHolder event) {
        // Only switch 241 is handled, the same flag isCakeModuleEnabled reads; enabling also
        // reloads rocket data, while disabling only updates the view.
        if (event.getCount() == 241) {
            CakeRainView view = this.getView();
            if (view != null) {
                view.setIsOpen(event.isEnabled());
            }

            if (event.isEnabled()) {
                this.loadCakeData();
            }
        }

    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        if (this.isCakeModuleEnabled()) {
            this.loadCakeData();
            RoomServiceApi roomService = ServiceHelper.getService(RoomServiceApi.class);
            RoomStateProvider roomSession = roomService.getRoomSession();
            // Restoring is tied to being in a room because restorePushList keeps only pushes whose
            // room id equals the current room's id.
            if (roomSession.isInRoom()) {
                this.restorePushList();
            }

        }
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onGetRocketInfoEvent(CakeEvents.RocketAwardEvent event) throws IOException {
        // Progress needs both rocket info and rocket config, so both event types rerun the same
        // recompute from the manager's current values.
        this.refreshRocketProgress();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onGetRocketConfigInfoEvent(CakeEvents.RocketConfigEvent event) throws IOException {
        this.refreshRocketProgress();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onGetRocketInfoEvent(CakeEvents.GiftListEvent event) {
        CakeRainView view = this.getView();
        if (view != null) {
            view.showRocketList(event.getRewards());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onRocketDropAwardPushEvent(RocketMessages.RocketCountdown event) {
        // The push is stored even when no view is attached, so it stays reachable through
        // getRocketAwardList.
        this.rocketAwardList.add(event);
        CakeRainView view = this.getView();
        if (view != null) {
            view.showRocketDrop(event);
        }

    }

    /**
     * Scans the config list for the config whose level equals rocketInfo.level and divides energy
     * times 10 by that config's maxVal, truncated to int; if several configs share the level, the
     * last one wins. If the config list is null the view is not updated at all, and if rocketInfo
     * is null the progress is 0.
     */
    private final void refreshRocketProgress() throws IOException {
        RoomModuleService roomModuleService = ServiceHelper.getBaseService(RoomModuleService.class);
        RocketMessages.RocketInfo rocketInfo = roomModuleService.getCakeMgr().getRocketInfo();
        roomModuleService = ServiceHelper.getBaseService(RoomModuleService.class);
        List configList = roomModuleService.getCakeMgr().getRocketConfigList();
        if (configList != null) {
            Iterable configs = configList;
            Iterator iterator = configs.iterator();

            // The divisor stays 1 when no config matches, so the progress becomes the raw energy
            // times 10.
            long l = 1L;
            while (iterator.hasNext()) {
                RocketMessages.RocketConfig config = (RocketMessages.RocketConfig) iterator.next();
                if (rocketInfo != null && rocketInfo.level == config.level) {
                    // 上限为0时按1计算，避免除零
                    l = config.maxVal == 0L ? 1L : config.maxVal;
                    String url = config.dropUrl;
                    this.dropUrl = url;
                }
            }

            CakeRainView view = this.getView();
            if (view != null) {
                // Example: energy 250 with maxVal 1000 gives 2500 / 1000 = 2; energy 99 with
                // maxVal 1000 gives 0.
                view.setProgress((int) ((rocketInfo != null ? rocketInfo.energyVal : 0L) * (long) 10 / l));
            }
        }

    }

    public final boolean isCakeModuleEnabled() {
        AppProvider appService = ServiceHelper.getService(AppProvider.class);
        // Reads the same flag 241 that onOnOffEvent reacts to.
        return appService.getAppSession().getFlag(241);
    }

    public final void sendCakeRequest(long cakeId, long playerId) {
        RoomModuleService roomModuleService = ServiceHelper.getBaseService(RoomModuleService.class);
        roomModuleService.getCakeMgr().sendCakeRequest(cakeId, playerId);
    }

    public final void confirmCake(long cakeId, long playerId) {
        RoomModuleService roomModuleService = ServiceHelper.getBaseService(RoomModuleService.class);
        roomModuleService.getCakeMgr().confirmCake(cakeId, playerId);
    }

    /**
     * Both queries only start requests; their results are not returned here.
     */
    private final void loadCakeData() {
        RoomModuleService roomModuleService = ServiceHelper.getBaseService(RoomModuleService.class);
        roomModuleService.getCakeMgr().queryRocketInfo();
        roomModuleService = ServiceHelper.getBaseService(RoomModuleService.class);
        roomModuleService.getCakeMgr().queryRocketConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that state left over from one view lifetime is not shown in the next.
        this.dropUrl = "";
        if (this.rocketAwardList != null) {
            this.rocketAwardList.clear();
        }

    }

    /**
     * Loads the JSON push list saved under ROOM_CAKE_RAIN_PUSH_LIST and keeps only entries for the
     * current room that still have time left. It hides the panel whenever a list was parsed, then
     * empties the stored value so the same pushes are not restored twice. An empty stored string
     * returns early.
     */
    private final void restorePushList() {
        String restoreString = ConfigStore.getDefault((Context) BaseApp.getContext()).getString("ROOM_CAKE_RAIN_PUSH_LIST", "");
        if (TextUtils.isEmpty(restoreString)) {
            return;
        }
        // The TypeToken subclass keeps the generic element type, so Gson builds CakeRainPushBean
        // elements rather than untyped maps.
        ArrayList pushBeanList = Convert.fromJson(restoreString, (Type) (new CakeRainPushListType()).getType());
        long curTime = System.currentTimeMillis();
        if (pushBeanList != null) {
            for (CakeRainPushBean pushBean : (ArrayList<CakeRainPushBean>) pushBeanList) {
                if (pushBean == null) {
                    continue;
                }
                RocketMessages.RocketCountdown pushInfo = pushBean.getPushInfo();
                if (pushInfo == null) {
                    continue;
                }
                long roomId = pushInfo.rocketInfo.roomId;
                RoomServiceApi roomService = ServiceHelper.getService(RoomServiceApi.class);
                RoomStateProvider roomSession = roomService.getRoomSession();
                RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                // 只恢复当前房间且尚未结束的推送
                if (roomId == roomBaseInfo.getRoomId()) {
                    // Remaining seconds are endTime minus convertTime minus the current time in
                    // seconds. Example: endTime 1000, convertTime 100 and now 850 s give 50, so
                    // the entry is kept; at now 900 s the result is 0 and the entry is dropped.
                    pushInfo.remainTime = pushInfo.endTime - pushBean.getConvertTime() - curTime / (long) 1000;
                    if (pushInfo.remainTime > 0L) {
                        this.rocketAwardList.add(pushInfo);
                    }
                }
            }
            // This runs even when no entry survives the filter.
            CakeRainView view = this.getView();
            if (view != null) {
                view.hidePanel();
            }
        }
        // Runs whether or not parsing produced a list, so the stored pushes are used once.
        ConfigStore configStore = ConfigStore.getDefault(BaseApp.getContext());
        configStore.putString("ROOM_CAKE_RAIN_PUSH_LIST", "");

    }


}
