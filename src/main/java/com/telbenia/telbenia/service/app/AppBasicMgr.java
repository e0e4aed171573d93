/*
 * Implements the AuthModule contract on top of one shared AppSessionImpl. The constructor builds
 * an AppInitializer over that session, and getStreamWriter hands it out, while getDeviceInfo
 * returns whatever DeviceManager was injected through setDeviceManager. start sends an ad-config
 * request: a reply with a non-empty image marks the session as showing and passes the reply to the
 * session to persist, and any other reply clears the stored ad entry and marks it not showing.
 * stop sends a young-mode request and republishes its open and time-limit flags as a sticky event.
 * Both requests run asynchronously, so each method returns before its callbacks run.
 */
package com.telbenia.telbenia.service.app;

import android.text.TextUtils;

import com.telbenia.telbenia.service.app.control.AppInitializer;
import com.telbenia.telbenia.service.app.control.AuthModule;
import com.telbenia.telbenia.service.app.control.DeviceManager;
import com.telbenia.telbenia.service.app.control.OperatorAuth;
import com.telbenia.telbenia.service.app.control.StreamWriter;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.rpc.IndexExtRequest;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import app.room.ApiMessages;

public class AppBasicMgr implements AuthModule {
    private DeviceManager deviceManager;
    private AppInitializer mAppInitializer;
    private AppSessionImpl session;

    public AppBasicMgr(AppSessionImpl session) {
        this.session = session;
        this.mAppInitializer = new AppInitializer(session);
    }

    /**
     * Until this is called, getDeviceInfo returns null, because the field is not set in the
     * constructor.
     */
    public void setDeviceManager(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public OperatorAuth getDeviceInfo() {
        return this.deviceManager;
    }

    @Override
    public StreamWriter getStreamWriter() {
        return this.mAppInitializer;
    }

    @Override
    public void start() {
        ApiMessages.VersionInfo param = new ApiMessages.VersionInfo();
        new IndexExtRequest.GetAppAdConfigRequest(param) {
            @Override
            public void onResponse(ApiMessages.ShareContent response, boolean isCache) {
                super.onResponse(response, isCache);
                // TextUtils.isEmpty treats both null and "" as empty, so either one counts as no
                // ad and drops the stored entry under user_adver_data.
                if (!TextUtils.isEmpty(response.image)) {
                    // showing is set to true before saveAppAdData runs, which may set it back to
                    // false, for example when the stored ad's image differs from the new one.
                    AppBasicMgr.this.session.setShowing(true);
                    AppBasicMgr.this.session.saveAppAdData(response);
                } else {
                    SharedData.getInstance().remove("user_adver_data");
                    AppBasicMgr.this.session.setShowing(false);
                }
                Logger.debug("AppBasicMgr", "queryAppAd response: %s", response.toString());
            }

            @Override
            public void onError(CoreException e, boolean isCache) {
                super.onError(e, isCache);
                Logger.warn("AppBasicMgr", "queryAppAd JSONException, exception: %s", e.getMessage());
                e.printStackTrace();
                // On failure the session is marked not showing, but any ad already saved in
                // SharedData is left in place.
                AppBasicMgr.this.session.setShowing(false);
            }
        }.execute();
    }

    @Override
    public void stop() {
        ApiMessages.PlayerIdRequest param = new ApiMessages.PlayerIdRequest();
        new IndexExtRequest.YoungModelRequest(param) {
            @Override
            public void onResponse(ApiMessages.TimeLimitResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.info("AppBasicMgr", "requestYoungModeData onResponse!");
                // Sticky, so subscribers that register later still receive the latest young-mode
                // state. The young-mode subscribers read the open and time-limit flags of it.
                ApiMessages.TimeLimitConfig config = new ApiMessages.TimeLimitConfig();
                // Only these two flags are copied from response.model into a fresh
                // TimeLimitConfig, and no other field of the model is forwarded.
                config.isOpen = response.model.isOpen;
                config.isLimitTime = response.model.isLimitTime;
                CoreEvents.postSticky(new UserRecords.RangeHolder(config));
            }

            @Override
            public void onError(CoreException e, boolean isCache) {
                super.onError(e, isCache);
                Logger.warn("AppBasicMgr", "requestYoungModeData onError: %s", e.getMessage());
            }
        }.execute();
    }
}
