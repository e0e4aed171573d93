/*
 * Analytics service built on the Umeng MobclickAgent SDK. It tracks the signed-in user id to sign
 * analytics profiles in and out on login and logout. When a login-ready event arrives, it sends an
 * ad activation request to the server with device identifiers and the numeric channel. Report
 * calls go to MobclickAgent, and finished entries get a network quality parameter added first.
 */
package com.telbenia.telbenia.service.report;

import android.content.Context;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.rpc.IndexExtRequest;
import com.google.gson.Gson;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.DependsOn;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.room.ApiMessages;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onStart casts services[0] to UserServiceApi, so this dependency must be the first service passed
 * in.
 */
@DependsOn(dependencies = UserServiceApi.class)
public class ReportService extends BaseService implements ReportProvider {

    final public static String TAG = "ReportService";
    /**
     * 0 means no analytics profile is signed in; onLogout resets it to 0.
     */
    private long mCurrentUserId;


    private UserServiceApi mUserService;

    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        mUserService = (UserServiceApi) services[0];
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();
        logDeviceInfo();
    }

    private void logDeviceInfo() {
        // Device info is logged only in debug builds.
        if (CoreEnv.isDebugBuild()) {
            Logger.info(TAG, "UM deviceInfo :  %s", getTestDeviceInfo(CoreEnv.app));
        }
    }

    /**
     * 测试获取device相关的信息
     */
    public String getTestDeviceInfo(Context context) {
        // Starts empty and swallows failures, so it returns "" if the id lookup throws, or only
        // the id part if the MAC lookup throws.
        String device_id = "";
        try {
            if (context != null) {
                device_id += DeviceConfig.getDeviceIdForGeneral(context);
                device_id += " : " + DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return device_id;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        long currentUserId = mUserService.getUserSession().getProfile().getId();
        // Signs in to analytics only when the user id changes. onLogout clears mCurrentUserId,
        // so logging back in as the same user signs in again.
        if (mCurrentUserId != currentUserId) {
            mCurrentUserId = currentUserId;
            // The saved login type is sent as the provider and the user id as the account, both as
            // strings.
            MobclickAgent.onProfileSignIn(String.valueOf(mUserService.getUserSession().getSavedLoginType()), String
                    .valueOf(mCurrentUserId));
        }
    }

    /**
     * Runs on a background thread. The ad activation event (type 1) is sent only if the session
     * reports ready.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginComplete(UserModels.Toggle userReady) {

        Logger.info(TAG, "report onProfileSignIn");

        if (mUserService.getUserSession().isReady()) {
            // 上报广告投放渠道商已激活
            reportAdActive(1);
        }

    }

    @Override
    public void onLogout() {
        super.onLogout();
        Logger.info(TAG, "report onProfileSignOff");
        MobclickAgent.onProfileSignOff();
        mCurrentUserId = 0;
    }

    @Override
    public void reportEntry(ReportEntry entry) {
        // Only finished entries get the current network quality added as "netQ" before they are
        // sent.
        if (entry.isFinished()) {
            entry.addParam("netQ",
                    String.valueOf(ServiceHelper.getService(ConnectController.class).getNetworkQuality().quality));
        }
        reportValuesEvent(entry.getEventName(), entry.getParams());
    }

    @Override
    public void reportEvent(String event) {
        Logger.info(TAG, "reportEvent:%s", event);
        MobclickAgent.onEvent(CoreEnv.app, event);
    }

    @Override
    public void reportValuesEvent(String event, Map<String, String> values) {
        Logger.info(TAG, "reportEvent:%s:%s", event, new Gson().toJson(values));
        // A null or empty map sends the bare event with no parameters.
        if (values != null && values.size() != 0) {
            MobclickAgent.onEvent(CoreEnv.app, event, values);
        } else {
            MobclickAgent.onEvent(CoreEnv.app, event);
        }
    }

    @Override
    public void reportFirebaseSignIn(String funcName) {
        Logger.debug(TAG, "reportFirebaseSignIn");
    }

    public void reportAdActive(int eventType) {
        Logger.info(TAG, "reportAdActive: eventType = %d", eventType);
        String channelName = CoreEnv.getChannel();

        int channel;
        try {
            // A channel name that is not a number falls back to 0 and is logged instead of
            // aborting the report.
            channel = Integer.parseInt(channelName);
        } catch (Exception e) {
            channel = 0;
            Logger.d(TAG, "parseInt(channelName) error: channelName is %s.", channelName);
        }

        ApiMessages.DeviceInfo info = new ApiMessages.DeviceInfo();
        info.adChannel = channel;
        info.androidId = ReportDeviceUtil.getDeviceId();
        info.imei = ReportDeviceUtil.getIMEI();
        info.mac = DeviceUtils.getMacAddress(BaseApp.gContext);
        info.eventType = eventType;

        // The server's answer is only logged either way; nothing is retried or posted.
        new IndexExtRequest.GetAdActiveRequest(info) {
            @Override
            public void onResponse(Object o, boolean b) {
                // The untyped response is cast to the empty reply type before handling.
                handleResponse((ApiMessages.EmptyQuery) o, b);
            }

            public void handleResponse(ApiMessages.EmptyQuery response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "reportAdActive successful androidId: %s", info.androidId);
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                Logger.d(TAG, "reportAdActive failure: %s", error.getMessage());
            }
        }.execute();
    }

}
