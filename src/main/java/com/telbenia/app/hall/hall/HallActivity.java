/*
 * Runs the hall screen: a bottom tab bar that swaps one fragment per tab name in a shared
 * container, a banner shown while offline, a floating view for the room the user is in, and
 * dialogs for maintenance, game re-entry and float permission. onCreate loads tabs from the
 * presenter, shows or hides the community tab, registers the connectivity receiver and builds the
 * NuWaManager update checker. It relies on the view fields being filled by findView before its own
 * steps run, because loadTabs and registerNetworkReceiver use them at once. selectedTab is the
 * state most paths share: intent injection, tab clicks and saved state write it, and getPageType
 * falls back to "yule". The presenter calls back through the HallView methods, and the activity
 * always casts it to HallPresenter.
 */
package com.telbenia.app.hall.hall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.SystemMaintenanceDialog;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.hall.hall.yule.page.HallHomeFragment;
import com.telbenia.app.hall.view.HallBottomView;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.app.widgets.view.AppFloatingGroup;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.StatusBarUtil;
import com.lansabex.utils.TextUtil;
import com.fenlario.floatwindow.FloatPermissionChecker;
import com.fenlario.floatwindow.FloatRomUtil;
import com.fenlario.floatwindow.FloatWindow;
import com.fenlario.jdnuwa.NuWaManager;
import com.fenlario.lib.apm.ApmManager;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.StringUtils;

import app.room.GameRoomProto;
import app.room.RoomMessages3;
import app.trends.ConfigProtos;

/**
 * A subclass that overrides newPresenter must still return a HallPresenter, or every cast of
 * getPresenter() fails.
 */
public class HallActivity extends MVPBaseActivity implements HallView {
    /**
     * Filled by ARouter injection from intent extras; autoEnterRoom parses roomId as a long.
     */
    public String roomId, push;
    /**
     * Bound to the looper of the thread that builds the activity; it runs the delayed room entry
     * and the posted float-permission request.
     */
    private Handler handler = new Handler();
    private LinearLayout networkStateView;
    private HallBottomView bottomView;
    private NetWorkReceiver networkReceiver;
    /**
     * Name of the tab on show, which is also the tag of its fragment; when it is empty,
     * getPageType sets it to "yule".
     */
    public String selectedTab = "";
    /**
     * Fragment shown last; showFragment hides it when another tab's fragment takes its place.
     */
    private Fragment currentFragment;
    private NuWaManager nuWaManager;
    /**
     * Built at most once; while it exists, setView and showMaintainDialog do not show it again,
     * even after it has been dismissed.
     */
    private SystemMaintenanceDialog maintainDialog;
    private BaseViewStub orderDispatchTipStub;

    public Context getHostContext() {
        return this;
    }

    private AppFloatingGroup floatingGroup;

    /**
     * Delegates to newPresenter so a subclass can swap the presenter by overriding that one
     * method.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_hall;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadTabs needs the presenter and bottomView, so it depends on super.onCreate having
        // created both.
        loadTabs();

        resetOnOffStatus();
        registerNetworkReceiver();
        // initNuWa must run before onLoginRefresh; with nuWaManager still null, the update check
        // would be skipped.
        initNuWa();
        onLoginRefresh();

        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("home0100"));
        StatusBarUtil.setDarkMode(this);
        // Hides the soft keyboard only if some view holds focus.
        View focusView = getCurrentFocus();
        if (focusView != null)
            ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        ReportTracker.INSTANCE.showHomePage();
        // Only debug builds fetch the last game info here.
        if (CoreEnv.isDebugBuild()) {
            ServiceHelper.getService(GameManager.class).getMyLastGameInfoAsync();
        }
    }

    private void initNuWa() {
        NuWaManager.Builder builder = new NuWaManager.Builder()
                .setContext(this)
                .setAppId(1);
        // The report URL is set only when host config gives a non-empty one; otherwise the builder
        // keeps its own default.
        if (!TextUtils.isEmpty(HostConfigProvider.getReportUrl())) {
            builder.setReportUrl(HostConfigProvider.getReportUrl());
        }
        nuWaManager = builder.build();
    }

    @Override
    public void findView() {
        networkStateView = findViewById(R.id.llt_network_state_show_hot);
        floatingGroup = findViewById(R.id.float_view_container);
        bottomView = findViewById(R.id.hbv_parent);
        orderDispatchTipStub = findViewById(R.id.order_dispatch_tip);
    }

    /**
     * Runs the pending room entry first, then the maintenance check, then asks the presenter for
     * jump info and update content.
     */
    @Override
    public void setView() {
        autoEnterRoom();
        Logger.info("hall_log", "ShowMaintainUtil show showMaintainDialog HallActivity: setView");
        // A non-empty flags label means maintenance; the label is handed to the dialog as its id.
        String id = ServiceHelper.getService(AppProvider.class).getAppSession().getFlagsCache().getLabel();
        if (!TextUtil.isEmpty(id)) {
            if (maintainDialog == null) {
                maintainDialog = new SystemMaintenanceDialog(this, id);
                maintainDialog.show();
            }
        }
        ((HallPresenter) getPresenter()).requestJumpInfo();
        ((HallPresenter) getPresenter()).requestUpdateContent();
        showNewUserGift();
    }

    @Override
    public void showJumpInfo(RoomMessages3.JumpAction jumpAction) {
        // A null action or an empty URL does nothing; the URL is trimmed before parsing.
        if (jumpAction != null && !jumpAction.url.isEmpty()) {
            Uri uri = Uri.parse(jumpAction.url.trim());
            //跳转.
            switch (jumpAction.jumpType) {

                case 0:
                    RouterHelper.openUriWithoutTitle(uri, getHostContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });
                    break;
                case 1:
                    RouterHelper.openUriWithoutTitle(uri, HallActivity.this, new NavCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            Logger.info("RouterActivity", "onLost");
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            Logger.info("RouterActivity", "onArrival");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showGameRoomInfo(GameRoomProto.GameRoomInfo gameRoomInfo) {
        // Acts only for a positive room id, and only when the top activity's simple class name is
        // not "RoomActivity", so the prompt is not shown while already inside a room.
        if (gameRoomInfo != null && gameRoomInfo.roomid > 0) {
            Activity activity = BaseApp.gStack.getTopActivity();
            if (activity != null && !activity.getClass().getSimpleName().equals("RoomActivity")) {
                // The dialog is attached to the top activity, which may not be this one, and it
                // cannot be dismissed by back or an outside touch.
                CertificationDialog certificationDialog = new CertificationDialog(activity);
                certificationDialog.setCancelable(false);
                certificationDialog.setCanceledOnTouchOutside(false);
                certificationDialog.setTitle(getString(R.string.enter_game_again_hint));
                certificationDialog.setNegativeText(getString(R.string.cancel));
                certificationDialog.setPositiveText(getString(R.string.enter_now));
                certificationDialog.setOnConfirmListener(new SecondaryActionCallback() {
                    @Override
                    public void onAction() {
                        //开始游戏房
                        ServiceHelper.getService(GameManager.class).getGameSession().setRoomInfo(gameRoomInfo);
                        ServiceHelper.getService(RoomNavigator.class).enterRoom(gameRoomInfo.roomid);
                    }
                });
                certificationDialog.setOnCancelListener(new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Cancelling exits the game for the current user, using the game and room
                        // ids from the same info.
                        long userId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                        ServiceHelper.getService(GameManager.class).exitGame(gameRoomInfo.gameid, userId, gameRoomInfo.roomid);
                    }
                });
                certificationDialog.show();
            }
        }
    }

    /**
     * A null or non-numeric roomId throws NumberFormatException, which is swallowed, so nothing
     * happens; "0" also does nothing. For roomId "12345", enterRoom(12345) runs 800 ms later.
     */
    private void autoEnterRoom() {
        try {
            if (Long.parseLong(roomId) != 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // roomId is parsed again when the task runs, so a value changed by
                        // onNewIntent within the 800 ms is the one used.
                        ServiceHelper.getService(RoomNavigator.class).enterRoom(Long.parseLong(roomId));
                    }
                }, 800);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 加载tab配置信息。
     */
    private void loadTabs() {
        // Empty or missing tab config falls back to selecting the tab from getPageType; otherwise
        // the bottom view builds its tabs from the config.
        ConfigProtos.TabInfo[] tabs = ((HallPresenter) getPresenter()).getMainTabs();

        if (tabs == null || tabs.length == 0) {
            showDefaultTab();
        } else {
            setTabs(tabs);
        }
    }

    private void setTabs(ConfigProtos.TabInfo[] tabs) {
        bottomView.setMainTabs(tabs);
    }

    /**
     * 展示默认tab。
     */
    private void showDefaultTab() {
        // With no config this selects selectedTab, or "yule" if it is empty.
        bottomView.setCurrentTab(getPageType());
    }


    @Override
    public void setListener() {
        bottomView.setOnBottomCheckListener(new HallBottomView.OnBottomCheckListener() {
            @Override
            public void onTabChecked(int index) {

            }

            @Override
            public void onTabNameChecked(String tabName) {
                countHallClick();
                showFragment(tabName);
                if (StringUtils.equals(tabName, "community")) {
                    onCommunitySelected();
                }

            }
        });

        floatingGroup.setOnFloatClickListener(new AppFloatingGroup.OnFloatClickListener() {
            @Override
            public void onFloatClick() {
                //点击进入房间
                ServiceHelper.getService(RoomNavigator.class).enterRoom(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId());
            }

            @Override
            public void onFloatExit() {
                //关闭房间
                ServiceHelper.getService(RoomNavigator.class).leaveRoom();
            }
        });

    }

    private void onCommunitySelected() {

    }

    protected HallPresenter newPresenter() {
        return new HallPresenter();
    }

    /**
     * Reports offline only when mobile is not connected and Wi-Fi is missing or not connected. For
     * example, mobile off and Wi-Fi on counts as online. A missing connectivity service or a null
     * mobile info ends the call with the banner unchanged.
     */
    public class NetWorkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取联网管理器
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager == null) {
                return;
            }

            //状态
            NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo networkInfoWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo == null) {
                return;
            }

            if (!networkInfo.isConnected() && (networkInfoWifi == null || !networkInfoWifi.isConnected())) {
                Logger.info("hall_log", "NetworkState false");
                onNetworkStateChanged(false);
            } else {
                Logger.info("hall_log", "NetworkState true");
                onNetworkStateChanged(true);
            }
        }
    }

    /**
     * Uses the connectivity-change action; the receiver object is reused if it already exists and
     * is unregistered in onWillDestroy.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        if (networkReceiver == null)
            networkReceiver = new NetWorkReceiver();
        registerReceiver(networkReceiver, filter);
        // networkStateView must already be found here; tapping the offline banner opens Wi-Fi
        // settings.
        networkStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWifiSettings();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent must come before inject, which reads extras from getIntent(); without it the
        // old roomId, push and tab would be injected again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Reloads tabs with the new selectedTab, then schedules entry into the new roomId.
        loadTabs();
        autoEnterRoom();
    }


    @Override
    public void showNewUserGift() {
        // Posts a sticky PlayEvent through CoreEvents.
        CoreEvents.postSticky(new HallBroadcastEvents.PlayEvent());
    }

    @Override
    public void showTabBadge(int tabType) {
        // Switches to the "rank" tab first, then posts the tab type in a CodeEvent.
        bottomView.setCurrentTab("rank");
        CoreEvents.post(new HallBroadcastEvents.CodeEvent(tabType));

    }


    @Override
    public void onLoginRefresh() {
        // Does nothing before initNuWa; the uid is set only when non-zero, and the update check
        // runs either way.
        if (nuWaManager != null) {
            long uid = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            if (uid != 0) {
                nuWaManager.setUid(uid);//登录后设置UID检查更新
            }
            nuWaManager.checkUpdate();
        }

    }

    @Override
    public String getPageType() {
        // Writes the default back into selectedTab, so later reads and saved state see "yule"
        // rather than empty.
        if (StringUtils.isEmpty(selectedTab)) {
            selectedTab = "yule";
        }
        return selectedTab;
    }

    @Override
    public void refreshMainTabs() {
        loadTabs();
    }

    @Override
    public boolean isHallVisible() {
        // Reflects window focus, not lifecycle state, so a dialog over the hall makes this false.
        return windowFocused;
    }

    @Override
    public void resetOnOffStatus() {
        // The presenter's flag decides whether the bottom bar shows the community tab.
        boolean onlyCommunity = ((HallPresenter) getPresenter()).isCommunityOpen();
        bottomView.setCommunityVisible(onlyCommunity);
    }

    public Handler getHandler() {
        return handler;
    }


    /**
     * Fragments are reused by tag: switching "yule" to "rank" the first time builds the rank
     * fragment through ARouter, adds it under tag "rank" and hides the yule one; switching back
     * finds "yule" by tag, shows it and hides "rank". "ent" and "yule" each get their own
     * HallHomeFragment under their own tag.
     */
    private void showFragment(String tabName) {
        selectedTab = tabName;
        Logger.info("hall_log", "showFragment   tag: " + tabName);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(tabName);
        if ("ent".equals(tabName) || "yule".equals(tabName)) {
            if (fragment == null)
                fragment = HallHomeFragment.newInstance(0, 0);
        } else if ("message".equals(tabName)) {
            if (fragment == null)
                fragment = (Fragment) ARouter.getInstance().build("/im/ui/ImFragment").navigation(this);
        } else if ("rank".equals(tabName)) {
            if (fragment == null)
                fragment = (Fragment) ARouter.getInstance().build("/hall/RankFragment").navigation(this);
        } else if ("person".equals(tabName)) {
            if (fragment == null)
                fragment = (Fragment) ARouter.getInstance().build("/user/ui/InfoFragment").navigation(this);
        } else if ("community".equals(tabName)) {
            if (fragment == null) {
                fragment = (Fragment) ARouter.getInstance().build("/ui/homepage/CommunityFragment").navigation(this);
            }
        }

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // A fragment found by tag is already added, so it is only shown; a new one is added to the
        // content container under the tab name.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flt_content_container, fragment, tabName);
        }
        // Choosing the tab already on show skips the hide, so the fragment stays visible.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        currentFragment = fragment;
        // commitAllowingStateLoss lets a switch run even after state was saved, at the cost of the
        // change possibly not surviving a restore.
        transaction.commitAllowingStateLoss();
        // Subscribers learn the new tab name only after the switch is committed.
        CoreEvents.post(new HallBroadcastEvents.TextEvent(tabName));
    }

    @Override
    public void showMaintainDialog() {
        // Same maintenance check as in setView, for use when the presenter asks for it later.
        Logger.info("hall_log", "ShowMaintainUtil show showMaintainDialog HallActivity:");
        String id = ServiceHelper.getService(AppProvider.class).getAppSession().getFlagsCache().getLabel();
        if (!TextUtil.isEmpty(id)) {
            if (maintainDialog == null) {
                maintainDialog = new SystemMaintenanceDialog(this, id);
                maintainDialog.show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing the hall; if that
        // throws, the error is reported and default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                moveTaskToBack(true);
                return true;
            } catch (Exception e) {
                CoreEvents.reportError("hall_log", e.toString());
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onNetworkStateChanged(final boolean isConnected) {
        if (isConnected) {
            //end event post
            CoreEvents.post(new HallBroadcastEvents.EndEvent());
            networkStateView.setVisibility(View.GONE);
        } else {
            networkStateView.setVisibility(View.VISIBLE);
        }
    }

    private void openWifiSettings() {
        Intent intent;
        // Above API level 10 the public settings action is used; older devices get an explicit
        // component name.
        if (android.os.Build.VERSION.SDK_INT > 10) {
            intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        } else {
            intent = new Intent();
            intent.setClassName("com.android.settings", "android.settings.WIFI_SETTINGS");
        }

        startActivity(intent);
    }

    /**
     * 大厅点击次数计数
     */
    public void countHallClick() {
        // Persistent counter under "hallClick", increased by one on every tab-name selection.
        int hallClickCount = SharedData.getInstance().getInt("hallClick", 0);
        SharedData.getInstance().putInt("hallClick", ++hallClickCount);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Animation stops when hidden; onResume calls show() on the group again.
        if (floatingGroup != null) {
            floatingGroup.stopAnimation();
        }
    }

    private CertificationDialog floatPermissionDialog;

    private void requestFloatPermission() {
        // The stored flag makes this prompt appear at most once: it is set after showing, even if
        // the user cancels. It also needs the permission to be missing and either API 23+ or a ROM
        // that needs it.
        boolean isRequested = SharedData.getInstance().getBoolean("requested_float_permission", false);
        if (!isRequested && !FloatPermissionChecker.hasPermission(HallActivity.this) && (Build.VERSION.SDK_INT >= 23 || FloatRomUtil.requiresPermission())) {
            // The dialog is built once and kept, so later calls only show it again.
            if (floatPermissionDialog == null) {
                floatPermissionDialog = new CertificationDialog(this);
                floatPermissionDialog.setCancelable(false);
                floatPermissionDialog.setMessage(getResources().getString(R.string.skin_ask_float_permission_content));
                floatPermissionDialog.setNegativeText(getResources().getString(R.string.ask_float_permission_cancle));
                floatPermissionDialog.setPositiveText(getResources().getString(R.string.ask_float_permission_confirm));
                floatPermissionDialog.setCanceledOnTouchOutside(false);
                floatPermissionDialog.setOnCancelListener(new ActionCallback() {
                    @Override
                    public void onAction() {
                        if (floatPermissionDialog != null && floatPermissionDialog.isShowing()) {
                            floatPermissionDialog.dismiss();
                        }
                    }
                });
                floatPermissionDialog.setOnConfirmListener(new SecondaryActionCallback() {
                    @Override
                    public void onAction() {
                        // Confirm does nothing when FloatWindow has no instance; otherwise it
                        // dismisses the dialog and then asks for the permission.
                        if (FloatWindow.getInstance() != null) {
                            if (floatPermissionDialog != null && floatPermissionDialog.isShowing()) {
                                floatPermissionDialog.dismiss();
                            }
                            FloatWindow.getInstance().requestPermission();
                        }
                    }
                });
            }
            if (!floatPermissionDialog.isShowing()) {
                floatPermissionDialog.show();
            }

            SharedData.getInstance().putBoolean("requested_float_permission", true);
        }
    }

    @Override
    public void setUnreadCount(int msgNum) {
        Logger.info("hall_log", "HallActivity setUnReadMsg msgNum:" + msgNum);
        bottomView.setUnreadMsgCount(msgNum);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String selectTab = savedInstanceState.getString("select_tab");
        selectedTab = selectTab;
        loadTabs();
        Logger.info("hall_log", "异常 hallcontroller onRestoreInstanceState e:");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("select_tab", selectedTab);
        Logger.info("hall_log", " hallcontroller onSaveInstanceState e:");
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        Logger.info("hall_log", "异常 hallcontroller onDestroy e:");
        // The receiver is set to null after unregistering, so it is not unregistered again, which
        // Android would reject with IllegalArgumentException.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        if (nuWaManager != null) {
            nuWaManager.destroy();
        }
    }

    private boolean windowFocused;

    /**
     * The presenter is asked for the pending order dialog on every focus change, gain or loss;
     * only a gain finishes the startup tracer.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = hasFocus;
        ((HallPresenter) getPresenter()).showPendingOrderDialog();
        if (hasFocus) {
            ApmManager.getStartupTracer().finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the banner if the network is available again on resume.
        if (networkStateView != null && KerryEnvironment.isNetworkAvailable(this) && networkStateView.getVisibility() == View.VISIBLE) {
            networkStateView.setVisibility(View.GONE);
        }

        if (floatingGroup != null) {
            floatingGroup.show();
        }

        // A positive room id in the session means the user is still in a room, so the
        // float-permission request is posted to run after the current message.
        long RoomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        if (RoomId > 0) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    requestFloatPermission();
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void updateGoodAccount(long id, long roomId) {
        // Only updates when roomId is the current room. For room 500, id 888 shows 888 and stores
        // it as the show id; an id of 0 shows and stores 500.
        long mRoomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        if (mRoomId == roomId && floatingGroup != null) {
            if (id > 0) {
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setShowId(id);
                floatingGroup.setId(String.valueOf(id));
            } else {
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setShowId(roomId);
                floatingGroup.setId(String.valueOf(roomId));
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the hall location manager.
        ServiceHelper.getService(HallService.class).getHallLocationMgr().onRequestPermissionsResult(requestCode, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the "ROOM_CAKE_RAIN_PUSH_LIST" entry in the default ConfigStore when the hall is
        // destroyed.
        ConfigStore.getDefault(BaseApp.getContext()).putString("ROOM_CAKE_RAIN_PUSH_LIST", "");
    }
}
