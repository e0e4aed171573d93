/*
 * Receives system broadcasts and, when the system-dialog close reason is the home key or the
 * recents screen, passes the resumed Activity to HomeKeyUtil.onHomeKey. Screen on, screen off and
 * user-present broadcasts are only logged.
 */
package com.dalvenix.core.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.HomeKeyUtil;

/**
 * 监听Home键和最近界面手势
 */
public class HomeKeyEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.info("HomeKeyEventReceiver", "onReceive:%s", action);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // The system puts the cause of the close in the reason extra; other reasons are
            // ignored.
            String reason = intent.getStringExtra("reason");
            if (TextUtils.equals(reason, "homekey") || TextUtils.equals(reason, "recentapps")) {
                // 点击Home键或打开最近界面
                if (BaseApp.gStack.getResumedActivity() != null) {
                    HomeKeyUtil.onHomeKey(BaseApp.gStack.getResumedActivity());
                }
            } else if (TextUtils.equals(reason, "recentapps")) {
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.info("HomeKeyEventReceiver", "[test SCREEN] ACTION_SCREEN_ON:%s" ,action);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.info("HomeKeyEventReceiver", "[test SCREEN] ACTION_SCREEN_OFF:%s", action);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            Logger.info("HomeKeyEventReceiver", "[test SCREEN] ACTION_USER_PRESENT:%s", action);
        }
    }
}
