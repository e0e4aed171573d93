/*
 * Configures Bugly's Beta module for hot patches and upgrade checks through its static fields, and
 * installs a listener that reports each patch event. Received patches are downloaded and applied
 * automatically, with the restart prompt turned off. In release builds the callbacks only log.
 * Debug builds also show a toast naming each event, and onDownloadReceived only toasts. The
 * checkUpgrade and getUpgradeInfo methods forward directly to Beta.
 */
package com.dalvenix.core.buglyupgrade;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DontProguardClass;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

@DontProguardClass
public class BuglyUpdateManager {

    private static final String TAG = "BuglyUpdateManager";

    public static void init() {
        // Hotfix together with auto download and auto patch means received patches are fetched and
        // applied without any call from app code.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = false;//屏蔽补丁通知
        Beta.autoDownloadOnWifi = false;
        Beta.enableNotification = true;

        /**
         * 补丁回调接口，可以通过此接口获取更新时的事件回调
         */
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                Logger.info(TAG, "onPatchReceived");
                if (CoreEnv.isDebugBuild()) {
                    ToastUtil.showToast("onPatchReceived");
                }
            }

            @Override
            public void onDownloadReceived(final long savedLength, final long totalLength) {
                // Fires on download progress with the saved and total byte counts, which are not
                // used; no log line is written here.
                if (CoreEnv.isDebugBuild()) {
                    ToastUtil.showToast("onDownloadReceived");
                }
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Logger.info(TAG, "补丁下载成功:%s",msg);
                if (CoreEnv.isDebugBuild()) {
                    ToastUtil.showToast("onDownloadSuccess");
                }
            }

            @Override
            public void onDownloadFailure(String msg) {
                Logger.info(TAG, "补丁下载失败:%s",msg);
                if (CoreEnv.isDebugBuild()) {
                    ToastUtil.showToast("onDownloadFailure");
                }
            }

            // 当补丁生效需要重启生效时回调此接口
            @Override
            public void onApplySuccess(String msg) {
                Logger.info(TAG, "补丁应用成功:%s",msg);
                if (CoreEnv.isDebugBuild()) {
                    ToastUtil.showToast("onApplySuccess");
                }
            }

            @Override
            public void onApplyFailure(String msg) {
                Logger.info(TAG, "补丁应用失败:%s",msg);
                if (CoreEnv.isDebugBuild()) {
                    ToastUtil.showToast("onApplyFailure");
                }
            }

            @Override
            public void onPatchRollback() {
                Logger.info(TAG, "补丁回滚");
                if (CoreEnv.isDebugBuild()) {
                    ToastUtil.showToast("onPatchRollback");
                }
            }
        };
        // 2 * 1000 gives an initialization delay of 2000 ms.
        Beta.initDelay = 2 * 1000;
    }

    public static void checkUpgrade() {
        // 用于手动请求检查升级
        Beta.checkUpgrade();
    }

    public static UpgradeInfo getUpgradeInfo() {
        // Returns whatever Beta currently holds, which may be null if no upgrade is known.
        return Beta.getUpgradeInfo();
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        // isManual and isSilence are passed unchanged to Beta.checkUpgrade.
        Beta.checkUpgrade(isManual, isSilence);
    }
}
