/*
 * Finds the device's location with the Baidu location client and passes each good fix to the hall
 * page controller. start() and stop() never touch the client themselves; they queue INIT, START,
 * STOP or RETRY messages on one handler bound to the main looper. That handler creates the client,
 * checks an app-session flag and the runtime permission before starting or stopping, and schedules
 * retries. When LocationReceiver gets a good fix it forwards the fix and stops the client; when a
 * fix fails it stops the client and queues a retry. Permission requests, their results and a
 * settings dialog form a separate path that ends in start().
 */
package com.telbenia.app.hall.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.app.hall.bean.LocationEvent;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.serviceapi.hall.manager.HallLocationMgr;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.hallapi.api.bean.HallItemInfo;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

public final class HallLocationManager implements HallLocationMgr {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "HallLocationMgr";
    /**
     * Bound to the main looper, so every message, and with it every handler use of locationClient
     * and retryCount, runs on the main thread.
     */
    private final LocationHandler handler;
    private LocationClient locationClient;
    private LocationReceiver locationReceiver;
    /**
     * Counts the retries scheduled after failed fixes; it rises to at most 3 before the RETRY
     * branch resets it to 0.
     */
    private int retryCount;
    private static final int START_LOCATION = 2;
    private static final int INIT_LOCATION = 1;
    private static final int STOP_LOCATION = 3;
    private static final int RETRY_LOCATION = 4;
    /**
     * Fallback delay of 60,000 ms, used when a PageIdResult has no positive page id.
     */
    private static final int MIN_DELAY = 1000 * 60;


    /**
     * Registration comes first so page-id events can arrive. INIT is queued rather than run here,
     * so the client is created on the main thread after the constructor returns, and any START
     * sent later through the same handler is handled after it.
     */
    public HallLocationManager() {
        CoreEvents.register(this);
        Looper looper = Looper.getMainLooper();
        Intrinsics.checkExpressionValueIsNotNull(looper, "Looper.getMainLooper()");
        handler = new LocationHandler(looper);
        handler.sendEmptyMessage(INIT_LOCATION);
    }

    /**
     * Called only for the INIT message. It creates the client with the application context and
     * attaches the receiver as its listener. It then asks for high-accuracy mode with GPS on and
     * address fields filled, which LocationReceiver later copies out.
     */
    private void initLocationClient() {
        locationReceiver = new LocationReceiver();
        locationClient = new LocationClient(BaseApp.gContext);
        locationClient.registerLocationListener(locationReceiver);
        final LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.openGps = true;
        //设置需要地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    @Override
    public void start() {
        // Only queues a request; the handler decides later whether location really starts.
        handler.sendEmptyMessage(START_LOCATION);
    }

    @Override
    public void stop() {
        // Clears pending START and RETRY messages, including delayed ones, so a queued start
        // cannot run after stop; an INIT not yet handled is kept.
        handler.removeMessages(START_LOCATION);
        handler.removeMessages(RETRY_LOCATION);
        // The STOP message is still subject to the session-flag check in the handler.
        handler.sendEmptyMessage(STOP_LOCATION);
    }

    @Override
    public void refreshLocation() {
        // Leaves the local client alone and only calls requestLocationOff on the hall page
        // controller.
        ServiceHelper.getService(HallPageController.class).requestLocationOff();
    }

    @Override
    public void clearLocation() {
        // After this the receiver is unregistered, so no further fixes reach this object; the
        // client itself and any queued handler messages are left as they are.
        CoreEvents.removeSticky(this);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationReceiver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRequestPeopleNearby(@NotNull HallResult.PageIdResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A positive page id is read as seconds and turned into milliseconds, so 30 gives a 30,000
        // ms delay; zero or a negative value falls back to MIN_DELAY.
        long delayTime = event.getPageId() > 0 ? event.getPageId() * 1000 : MIN_DELAY;
        handler.sendEmptyMessageDelayed(START_LOCATION, delayTime);
        // The Report event is posted at once, not after the delay.
        CoreEvents.post(new LocationEvent.Report());
    }

    /**
     * Requests the location permission on the topmost activity if there is one; the answer comes
     * back through onRequestPermissionsResult with request code 0.
     */
    @Override
    public void destroy() {
        final Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
            requestLocationPermission(activity);
        }
    }

    /**
     * @see PackageManager#PERMISSION_GRANTED
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, int[] grantResults, @NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Request code 0 matches requestLocationPermission, and an empty result array is ignored.
        if (requestCode == 0 && (!(grantResults.length == 0))) {
            // Only the first entry, ACCESS_FINE_LOCATION in the requested order, decides between
            // starting and showing the dialog.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.info(TAG, "location permission grant!");
                start();
            } else {
                Logger.info(TAG, "location permission forbidden,try to start setting");
                showPermissionDialog(activity);
            }
        }
    }

    @Override
    public boolean hasLocationPermission(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Below API 23 there are no runtime permissions, so true is returned; from API 23 on, both
        // fine and coarse location must be granted.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permission = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            return EasyPermissions.hasPermissions(context, permission);
        } else {
            return true;
        }
    }

    private final void requestLocationPermission(@NotNull Activity activity) {
        Logger.info(TAG, "apply location permission");
        // Below API 23 nothing is requested and no result callback follows.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }


    private final void showPermissionDialog(final Activity activity) {
        Context context = activity;
        // The dialog appears only while at least one of the two permissions is still missing.
        if (!hasLocationPermission(context)) {
            final CertificationDialog dialog = new CertificationDialog(context);
            dialog.setMessage(activity.getString(R.string.location_dialog_content));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setPositiveText(activity.getString(R.string.hall_location_dialog_cancel_txt));

            dialog.setOnCancelListener(new ActionCallback() {
                @Override
                public final void onAction() {
                    dialog.dismiss();
                }
            });

            dialog.setOnConfirmListener(new SecondaryActionCallback() {

                @Override
                public final void onAction() {
                    // Confirming opens the system location-source settings; this path does not
                    // dismiss the dialog.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivityForResult(intent, 0);
                }
            });
            dialog.show();
        }
    }


    private final class LocationHandler extends Handler {

        public LocationHandler(@NotNull Looper looper) {
            super(looper);
            Intrinsics.checkParameterIsNotNull(looper, "looper");
        }

        @Override
        public void handleMessage(@NotNull Message msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            super.handleMessage(msg);
            final int what = msg.what;
            switch (what) {
                case INIT_LOCATION:
                    initLocationClient();
                    break;
                case START_LOCATION:
                    Object service = ServiceHelper.getService(AppProvider.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
                    // START does nothing unless session flag 71 is set and, on API 23 and above,
                    // both location permissions are held; a skipped start is just dropped.
                    boolean pushLocation = ((AppProvider) service).getAppSession().getFlag(71);
                    if (!pushLocation) {
                        Logger.info(TAG, "do not need start location");
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] permission = {
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION};
                        if (!EasyPermissions.hasPermissions(BaseApp.getContext(), permission)) {
                            Logger.info(TAG, "don't have permission,can't start location");
                            return;
                        }
                    }
                    // The client starts only once INIT has created it.
                    if (locationClient != null) {
                        LocationClient client = locationClient;

                        if (client != null) {

                            client.start();
                        }
                        Logger.info(TAG, "start location");
                    }
                    break;
                case STOP_LOCATION:
                    Object appService = ServiceHelper.getService(AppProvider.class);
                    Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
                    // STOP checks the same flag, so while the flag is cleared a running client is
                    // not stopped here.
                    boolean pushLocation1 = ((AppProvider) appService).getAppSession().getFlag(71);

                    if (!pushLocation1) {
                        Logger.info(TAG, "do not need stop location");
                        return;
                    }
                    if (locationClient != null) {
                        LocationClient client = locationClient;
                        if (client != null) {

                            client.stop();
                        }
                        Logger.info(TAG, "stop location");
                    }
                    break;
                case RETRY_LOCATION:
                    // A failure with retryCount at 0, 1 or 2 schedules a START 3,000 ms later and
                    // increments the count, so three retries are scheduled. The failure that finds
                    // the count at 3 resets it to 0 and schedules nothing, so the next failure
                    // begins a new round.
                    if (retryCount < 3) {
                        Logger.info(TAG, "retry start location");
                        handler.sendEmptyMessageDelayed(START_LOCATION, 3000);
                        retryCount++;
                    } else {
                        retryCount = 0;
                    }
                    break;
            }
        }
    }


    private final class LocationReceiver implements BDLocationListener {
        public LocationReceiver() {
        }

        @Override
        public void onReceiveLocation(@NotNull final BDLocation location) {
            Intrinsics.checkParameterIsNotNull(location, "location");
            int locType = location.getLocType();
            // Only GPS and network fixes count as success; every other location type goes to the
            // retry path.
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
                Logger.info(TAG, "get location success");
                final HallItemInfo itemInfo = new HallItemInfo();
                // Latitude goes into weight and longitude into ratio; province, city, district and
                // address string go into title, subtitle, iconUrl and jumpUrl, with nulls replaced
                // by empty strings.
                itemInfo.setWeight(location.getLatitude());
                itemInfo.setRatio(location.getLongitude());
                itemInfo.setTitle(nullToEmpty(location.getProvince()));
                itemInfo.setSubtitle(nullToEmpty(location.getCity()));
                itemInfo.setIconUrl(nullToEmpty(location.getDistrict()));
                itemInfo.setJumpUrl(nullToEmpty(location.getAddrStr()));
                HallPageController controller = ServiceHelper.getService(HallPageController.class);
                controller.requestPeopleNearby(itemInfo);
                // Stopping after a fix means each start yields a single report; the next one needs
                // a delayed START from a page-id event or another start() call.
                stop();
            } else {
                Logger.info(TAG, "get location failed:" + locType);
                // stop() runs before RETRY is sent because stop clears pending RETRY messages and
                // would otherwise remove this one.
                stop();
                handler.sendEmptyMessage(RETRY_LOCATION);
            }
        }

        private final String nullToEmpty(String value) {
            String result = value;
            if (value == null) {
                result = "";
            }

            return result;
        }

        public void onConnectHotSpotMessage(@NotNull String s, int i) {

        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
