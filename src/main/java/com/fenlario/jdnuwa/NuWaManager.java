/*
 * Checks a server for a newer app version and offers it through a dialog fragment or a silent
 * background download. The Builder fills version, channel and device details and then constructs
 * the manager. The constructor registers for EventBus pushes and connectivity broadcasts, so
 * checkUpdate also runs on a matching push or whenever the network comes back; destroy must undo
 * both. Before each request, saved preferences are checked to see whether the last offered version
 * is now installed; if so, that is reported and the saved state and APK are cleared. The response
 * then selects a normal dialog, a forced dialog, or a silent download followed by a dialog.
 */
package com.fenlario.jdnuwa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenlario.jdnuwa.util.ApkFileUtils;
import com.fenlario.jdnuwa.util.NetworkUtils;
import com.fenlario.jdnuwa.util.UpdatePrefs;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DeviceUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import protocol.Messages;

/**
 * 管理类
 */
public class NuWaManager {
    public static final String TAG = "DYNuWa_" + NuWaManager.class.getSimpleName();
    private Context context;
    /**
     * Starts at 0 and only rises; any response whose targetBuildNo is not above it is dropped, so
     * repeated checks do not reopen the same dialog.
     */
    private int shownBuildNo;           // 已显示弹窗的版本
    private int appId;                  // 上报升级的业务id
    private long uid;
    private int adChannel;              // 包渠道
    private String clientVersion;       // 客户端当前版本
    private int buildNo;                // 客户端当前版本号
    private String deviceId;            // 设备ID
    private int apiLevel;               // 安卓版本
    private String phoneBrand;          // 手机型号
    private String apkDir;              // apk存储目录
    private String apkPath;             // apk文件保存路径
    private int minBuildNo;
    private int maxBuildNo;
    private int policyGroup;
    private int channelType;
    private int sizeLimit;
    private String reportUrl;           // 设置上报接口

    private UpdateDialogFragment updateDialog;
    private NetworkChangeReceiver networkReceiver;

    private OperationReporter reporter;


    /**
     * builder.versionCode holds the parsed channel and feeds adChannel, while builder.adChannel
     * holds the version code and feeds buildNo. The reporter receives the same reportUrl override
     * as the check request.
     */
    private NuWaManager(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.uid = builder.uid;
        this.adChannel = builder.versionCode;
        this.clientVersion = builder.clientVersion;
        this.buildNo = builder.adChannel;
        this.deviceId = builder.deviceId;
        this.apiLevel = builder.apiLevel;
        this.phoneBrand = builder.phoneBrand;
        this.apkDir = ApkFileUtils.getApkDir(context);
        // This is the same directory and file name that ApkDownloader writes to.
        this.apkPath = apkDir + File.separator + "newVersion.apk";
        this.minBuildNo = builder.minBuildNo;
        this.maxBuildNo = builder.maxBuildNo;
        this.policyGroup = builder.policyGroup;
        this.channelType = builder.channelType;
        this.sizeLimit = builder.sizeLimit;
        this.reporter = builder.reporter;
        this.reporter.reportUrl = builder.reportUrl;
        this.reportUrl = builder.reportUrl;
        new UpgradePushListener();
        CoreEvents.register(this);// 注册EventBus事件
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context; destroy must unregister it on that same context.
        context.getApplicationContext().registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * The uid is sent only when positive; see buildReportRequest.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Can run many times, from a caller, a push event or a network change. Each run sends one
        // request and handles its response asynchronously.
        Logger.info(TAG, "start check new version");
        if (!shouldCheckVersion()) {
            Logger.info(TAG, "It's newest version");
            return;
        }

        // 如果当前为第一次启动
        if (isUpgradeReady()) {
            // When the app now runs the version saved by the previous offer, success is reported
            // with the saved policy id, the saved state is reset, and the used APK is removed.
            reportAndReset(UpdatePrefs.getInstance(context).getLong("sp_key_version_policy_id"));
            // 删除安装包
            deleteApk();
        }

        final Messages.InitRequest request = buildReportRequest();// 用户手机-产品一些信息

        UpgradeRequest.ReportDeviceRequest deviceRequest = new UpgradeRequest.ReportDeviceRequest(request) {
            @Override
            public void onResponse(Messages.UpgradeResponse o, boolean fromCache) {
                handleResponse(o, fromCache);
            }

            @Override
            public String getUrl() {
                // A non-empty reportUrl overrides the request's default endpoint.
                return TextUtils.isEmpty(reportUrl) ? super.getUrl() : reportUrl;
            }

            public void handleResponse(Messages.UpgradeResponse response, boolean fromCache) {
                // The base handler runs first, then the response is checked; a missing download
                // URL means there is nothing to offer.
                super.onResponse(response, fromCache);
                if (response == null || TextUtils.isEmpty(response.downloadUrl)) {
                    Logger.info(TAG, "GetReportDevice response == null or downloadUrl is empty");
                    return;
                }
                // 判断是否已经存在的弹窗
                if (shownBuildNo >= response.targetBuildNo) {
                    Logger.warn(TAG, "this same update dialog is showing, do without check new version");
                    return;
                }
                // Recorded before the type branches, so the same build is skipped next time even
                // if the dialog or download does not finish.
                shownBuildNo = response.targetBuildNo;
                // Removing the dots turns "1.2.3" into 123 and "1.3.0" into 130. Any other
                // non-digit character makes parseInt throw.
                int oldVersion = Integer.parseInt(request.clientVersion.replace(".", ""));
                int newVersion = Integer.parseInt(response.targetVersion.replace(".", ""));
                // Saved so that a later launch's isUpgradeReady can tell that this target was
                // installed.
                saveVersions(oldVersion, newVersion, response.policyId);

                Logger.debug(TAG, "GetReportDevice success %s ", response);
                // Type 1 gives a dismissible dialog, type 2 a forced one, and type 3 a silent
                // download; any other value does nothing beyond the saved state.
                if (response.upgradeType == 1) {
                    //非强制
                    showUpdateDialog(buildUpdateInfo(response, false));
                } else if (response.upgradeType == 2) {
                    //强制
                    showUpdateDialog(buildUpdateInfo(response, true));
                } else if (response.upgradeType == 3) {
                    // 静默
                    UpdateInfo updateInfo = buildUpdateInfo(response, false);
                    // A file already on disk that matches the MD5 skips the download entirely.
                    if (ApkFileUtils.isFileValid(apkPath, updateInfo.getCheckMd5())) {
                        // 存在直接显示弹窗安装
                        showUpdateDialog(updateInfo);
                    } else {
                        // 不存在 删除可能存在的脏包
                        File apk = new File(updateInfo.getApkPath());
                        if (apk.exists()) {
                            apk.delete();
                        }

                        // With notifications off, ApkDownloader always calls the listener on
                        // completion, so the dialog opens once the file is ready. A failure is
                        // silent.
                        final ApkDownloader downloader = new ApkDownloader(context, updateInfo.getDownloadUrl(),
                                updateInfo.getApkDir(), false, updateInfo.getCheckMd5());
                        downloader.setListener(new ApkDownloader.DownloadListener() {
                            @Override
                            public void onSuccess() {
                                showUpdateDialog(updateInfo);
                            }

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                        downloader.start();
                        // Report type 2 is sent as soon as the download starts, not when it
                        // finishes.
                        reporter.report(deviceId, 2, response.policyId);
                    }
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                // Failures are only logged; the next push or network change retries.
                Logger.warn(TAG, "GetReportDevice failed - %s", e == null ? "" : e.toString());
            }
        };
        deviceRequest.execute();
    }

    private void saveVersions(int oldVersion, int newVersion, long policyId) {
        UpdatePrefs.getInstance(context).putInt("sp_key_old_version", oldVersion);
        UpdatePrefs.getInstance(context).putInt("sp_key_new_version", newVersion);
        UpdatePrefs.getInstance(context).putLong("sp_key_version_policy_id", policyId);
    }

    private boolean isUpgradeReady() {
        int oldVersion = UpdatePrefs.getInstance(context).getInt("sp_key_old_version");
        int newVersion = UpdatePrefs.getInstance(context).getInt("sp_key_new_version");
        // For example, old 123, new 130 and clientVersion "1.3.0" give true. After reportAndReset
        // both values are 0, so this returns false until the next offer.
        return oldVersion < newVersion && newVersion == Integer.parseInt(clientVersion.replace(".", ""));
    }

    /**
     * Resets to zero so the install report is sent only once per offer.
     */
    private void reportAndReset(long policyId) {
        // 上报第一次安装成功
        reporter.report(deviceId, 4, policyId);
        // 重置sp数据
        UpdatePrefs.getInstance(context).putInt("sp_key_old_version", 0);
        UpdatePrefs.getInstance(context).putInt("sp_key_new_version", 0);
        UpdatePrefs.getInstance(context).putLong("sp_key_version_policy_id", 0);
    }

    private void deleteApk() {
        File apk = new File(apkPath);
        if (apk.exists()) {
            // The result of delete is ignored; a file that is left behind is removed again before
            // the next silent download.
            apk.delete();
        }
    }

    /**
     * 是否需要检查新版本
     */
    private boolean shouldCheckVersion() {
        return true;
    }

    /**
     * 创建请求内容
     */
    private Messages.InitRequest buildReportRequest() {
        Messages.InitRequest request = new Messages.InitRequest();
        request.adChannel = adChannel;
        request.appId = appId;
        request.buildNo = buildNo;

        // Drops any suffix after "-", so "2.4.1-beta" is sent as "2.4.1"; Builder.build has
        // already stripped it, so this normally changes nothing.
        if (clientVersion.contains("-")) {
            request.clientVersion = clientVersion.substring(0, clientVersion.indexOf("-"));
        } else {
            request.clientVersion = clientVersion;
        }
        request.deviceId = deviceId;
        request.deviceType = 20;
        // The network type is read fresh on each request, not cached.
        request.network = NetworkUtils.getNetworkType(context);// 网络
        // When uid is not positive, the request's uid stays at its default.
        if (uid > 0) {
            request.uid = uid;
        }
        request.apiLevel = apiLevel;
        request.phoneBrand = phoneBrand;// 手机型号
        return request;
    }

    /**
     * 根据服务器返回的data组装
     */
    private UpdateInfo buildUpdateInfo(Messages.UpgradeResponse data, boolean isForce) {
        // Combines server fields with this manager's local settings and shares the one reporter,
        // so the dialog can report using the same URL override.
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setTips(data.tips);
        updateInfo.setDeviceId(deviceId);
        updateInfo.setDownloadUrl(data.downloadUrl);
        updateInfo.setForce(isForce);
        updateInfo.setPolicyId(data.policyId);
        updateInfo.setCheckMd5(data.checkMd5);
        updateInfo.setTargetVersion(data.targetVersion);
        updateInfo.setUpgradeType(data.upgradeType);
        updateInfo.setReporter(reporter);
        updateInfo.setApkPath(apkPath);
        updateInfo.setApkDir(apkDir);
        updateInfo.setMinBuildNo(minBuildNo);
        updateInfo.setMaxBuildNo(maxBuildNo);
        updateInfo.setPolicyGroup(policyGroup);
        updateInfo.setChannelType(channelType);
        updateInfo.setSizeLimit(sizeLimit);
        updateInfo.setBgUrl(data.bgUrl);

        return updateInfo;
    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog(UpdateInfo info) {
        // The dialog can only be shown when the context given to the Builder is a FragmentActivity
        // that is not finishing; otherwise the offer is silently dropped.
        if (context != null && context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isFinishing()) {
                return;
            }
            if (updateDialog != null && updateDialog.isAdded()) {
                // Dismissing the old dialog first keeps only one on screen. The state-loss variant
                // avoids an exception if the activity has already saved its state.
                updateDialog.dismissAllowingStateLoss();
            }

            Bundle bundle = new Bundle();
            // The dialog fragment reads the UpdateInfo back from its arguments under
            // "key_update_bean".
            bundle.putSerializable("key_update_bean", info);
            updateDialog = UpdateDialogFragment.newInstance(bundle);

            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            updateDialog.show(fm, "UpdateDialog");
        }
    }

    /**
     * Delivered on the main thread, which the fragment transactions in showUpdateDialog require.
     * Pushes for other appIds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePush(UpdateEvents.UpdateEvent event) {
        Logger.debug(TAG, "updatePush ", event);
        if (event.getEvent().appId == appId) {
            checkUpdate();
        }
    }


    /**
     * Call this once; it clears the context that registerNetworkReceiver and showUpdateDialog
     * depend on.
     */
    public void destroy() {
        context.getApplicationContext().unregisterReceiver(networkReceiver);
        CoreEvents.unregister(this);
        this.context = null;
    }


    /**
     * Only context, appId and reportUrl have setters. The other fields are filled in build or stay
     * at their defaults, for example uid 0 and minBuildNo 0.
     */
    public static class Builder {
        private Context context;
        private int appId;                  // 上报升级的业务id
        private long uid;
        private int versionCode;            // 包渠道
        private String clientVersion;       // 客户端当前版本
        private int adChannel;              // 客户端当前版本号
        private String deviceId;            // 设备ID
        private int apiLevel;               // 安卓版本
        private String phoneBrand;          // 手机型号
        private int minBuildNo;
        private int maxBuildNo;
        private int policyGroup;
        private int channelType;
        private int sizeLimit;
        private String reportUrl;           // 设置上报接口
        private OperationReporter reporter;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public NuWaManager build() {
            try {
                // A channel string that is not numeric falls back to 0.
                this.versionCode = Integer.parseInt(CoreEnv.getChannel());
            } catch (Exception e) {
                this.versionCode = 0;
            }
            this.clientVersion = CoreEnv.getVersionName();
            // "3.0.2-rc1" becomes "3.0.2", so isUpgradeReady can compare it with the dot-stripped
            // versions.
            if (this.clientVersion.contains("-")) {
                this.clientVersion = this.clientVersion.substring(0, this.clientVersion.indexOf("-"));
            }
            this.adChannel = CoreEnv.getVersionCode();
            this.deviceId = DeviceUtils.buildHandyDeviceId();
            this.apiLevel = Build.VERSION.SDK_INT;
            this.phoneBrand = Build.MODEL;
            this.reporter = new OperationReporter();

            return new NuWaManager(this);
        }
    }

    /**
     * An inner class, so its checks run against this manager's state. A network type change that
     * leaves a connection available also triggers a new check.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                checkUpdate();
            }
        }
    }
}
