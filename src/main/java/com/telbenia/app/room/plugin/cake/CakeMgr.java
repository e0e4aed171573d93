package com.telbenia.app.room.plugin.cake;

import android.text.TextUtils;

import app.room.RocketMessages;

import com.telbenia.telbenia.service.room.resource.ResourceManager;
import com.telbenia.rpc.RocketExtRequest;
import proto.nano.rocket.GetRocketReq;
import proto.nano.rocket.GetRocketUIReq;
import com.telbenia.app.room.RoomMarker;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the room rocket (cake rain): the per-level configs, the current room's rocket and its
 * drop awards, all from the rocket servant and its progress push. Results are posted as CakeEvents
 * for the cake views.
 */
public class CakeMgr implements RoomMarker {
    private static final String TAG = "CakeMgr";
    private List<RocketMessages.RocketConfig> rocketConfigs;
    private RocketMessages.RocketInfo rocketInfo;

    public CakeMgr() {
        CoreEvents.register(this);
    }

    /**
     * The room's rocket moved on (push 910002): keeps it and tells the cake views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRocketInfoPush(RocketMessages.RocketInfoReply push) {
        if (push.rocketInfo != null) {
            rocketInfo = push.rocketInfo;
            CoreEvents.post(new CakeEvents.RocketAwardEvent());
        }
    }

    /**
     * Fetches the level configs once per login and preloads their animations.
     */
    public void requestRocketConfigs() {
        queryRocketConfig();
    }

    public void queryRocketConfig() {
        new RocketExtRequest.GetRocketUIRequest(new GetRocketUIReq()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                super.onResponse(response, fromCache);
                RocketMessages.RocketConfigResponse rsp = (RocketMessages.RocketConfigResponse) response;
                if (rsp != null && rsp.rocketConfInfo != null) {
                    rocketConfigs = new ArrayList<>(Arrays.asList(rsp.rocketConfInfo));
                    for (RocketMessages.RocketConfig config : rocketConfigs) {
                        preload(config.pendantUrl);
                        preload(config.lottieUrl);
                    }
                    CoreEvents.post(new CakeEvents.RocketConfigEvent());
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "GetRocketUI error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * Fetches the rocket of the room the user is in.
     */
    public void queryRocketInfo() {
        new RocketExtRequest.GetRocketRequest(new GetRocketReq()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                super.onResponse(response, fromCache);
                RocketMessages.RocketInfoResponse rsp = (RocketMessages.RocketInfoResponse) response;
                if (rsp != null) {
                    rocketInfo = rsp.rocketInfo;
                    CoreEvents.post(new CakeEvents.RocketAwardEvent());
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "GetRocket error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * Opens a dropped cake: asks for the award of rocket rocketId at level and posts the gifts won.
     */
    public void sendCakeRequest(long rocketId, long level) {
        RocketMessages.RocketProgress req = new RocketMessages.RocketProgress();
        req.rocketId = rocketId;
        req.level = level;
        new RocketExtRequest.GetRocketAwardRequest(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                super.onResponse(response, fromCache);
                RocketMessages.GiftListResponse rsp = (RocketMessages.GiftListResponse) response;
                if (rsp != null) {
                    CoreEvents.post(new CakeEvents.GiftListEvent(rsp.giftList));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "GetRocketAward error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * Tells the server the award panel of rocket rocketId at level was closed.
     */
    public void confirmCake(long rocketId, long level) {
        RocketMessages.RocketStatus req = new RocketMessages.RocketStatus();
        req.rocketId = rocketId;
        req.level = level;
        new RocketExtRequest.CloseDropAwardUIRequest(req).execute();
    }

    public void clearRocketInfo() {
        rocketInfo = null;
    }

    public RocketMessages.RocketInfo getRocketInfo() {
        return rocketInfo;
    }

    public RocketMessages.RocketInfo getCurrentRocketInfo() {
        return rocketInfo;
    }

    public List<RocketMessages.RocketConfig> getRocketConfigList() {
        return rocketConfigs;
    }

    /**
     * The config of the current rocket's level, or null before both are known.
     */
    public RocketMessages.RocketConfig getCurrentRocketConfig() {
        if (rocketInfo == null || rocketConfigs == null) {
            return null;
        }
        for (RocketMessages.RocketConfig config : rocketConfigs) {
            if (config.level == rocketInfo.level) {
                return config;
            }
        }
        return null;
    }

    public RocketMessages.RocketConfig getRocketConfig() {
        return getCurrentRocketConfig();
    }

    /**
     * Folder of the downloaded progress animation (the pendant's) of the current level, "" when not
     * downloaded.
     */
    public String getProgressAnimPath() {
        RocketMessages.RocketConfig config = getCurrentRocketConfig();
        return config == null ? "" : localDir(config.pendantUrl);
    }

    /**
     * Folder of the downloaded drop animation (the level's Lottie file) of the current level, "" when
     * not downloaded. The level's dropUrl is the dropped cake's picture (CakeView), not an animation.
     */
    public String getDropAnimPath() {
        RocketMessages.RocketConfig config = getCurrentRocketConfig();
        return config == null ? "" : localDir(config.lottieUrl);
    }

    private static void preload(String url) {
        if (!TextUtils.isEmpty(url)) {
            ResourceManager.getInstance().preloadFile(url);
        }
    }

    private static String localDir(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        File dir = ResourceManager.getInstance().getResourceDir(url);
        return dir != null && dir.exists() ? dir.getAbsolutePath() : "";
    }
}
