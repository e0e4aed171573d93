/*
 * Tracks whether the app is in the foreground by counting started Activities through one
 * ActivityLifecycleCallbacks registered on the Application. The same callbacks keep BaseApp.gStack
 * in step: push on create, remove on destroy, setResumed and clearResumed on resume and pause, and
 * onStart and onStop. When the count moves between 0 and 1, outside a configuration change, the
 * foreground state is sent to MarsClient and ServiceCenter and an AppStateListener event is
 * posted.
 */
package com.dalvenix.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.mars.client.MarsClient;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;

/**
 * APP生命周期管理辅助类
 */
public class AppLifeCycleHelper {
    private static boolean background;// 后台标识

    /**
     * Number of started but not yet stopped Activities across the app.
     */
    private static int activityCount;// 窗口数量

    /**
     * Set on every stop, so it remembers whether the last stopped Activity was being recreated for
     * a configuration change.
     */
    private static boolean changingConfig; // 配置改变标识

    /**
     * One shared instance is posted on every switch; subscribers read isBackground for the new
     * state.
     */
    private static AppStateListener listener = new AppStateListener();

    /**
     * 注册APP生命周期跟踪Callback
     *
     * @param application
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                BaseApp.gStack.push(activity);
                Logger.info("AppLifeCycleHelper", "created: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                BaseApp.gStack.onStart();
                activityCount++;
                // During a rotation the stop sets changingConfig, so the count going 1 to 0 to 1
                // fires neither onBackground nor onForeground.
                if (activityCount == 1 && !changingConfig) {
                    onForeground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logger.info("AppLifeCycleHelper", "resumed: %s", activity.getLocalClassName());
                BaseApp.gStack.setResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger.info("AppLifeCycleHelper", "paused: %s", activity.getLocalClassName());
                BaseApp.gStack.clearResumed(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                BaseApp.gStack.onStop();
                // Must be read before the count check below, so that a stop caused by recreation
                // does not count as leaving the app.
                changingConfig = activity.isChangingConfigurations();
                activityCount--;
                if (activityCount == 0 && !changingConfig) {
                    onBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                BaseApp.gStack.remove(activity);
                Logger.info("AppLifeCycleHelper", "destroyed: %s", activity.getLocalClassName());
            }
        });
    }

    /**
     * 进入前台
     */
    private static void onForeground() {
        Logger.warn("AppLifeCycleHelper", "onForeground");
        background = false;
        MarsClient.getInstance().setForeground(true);
        ServiceCenter.getInstance().notifyForeground();
        CoreEvents.post(listener);
    }

    /**
     * 进入后台
     */
    private static void onBackground() {
        Logger.warn("AppLifeCycleHelper", "onBackground");
        background = true;
        MarsClient.getInstance().setForeground(false);
        ServiceCenter.getInstance().notifyBackground();
        CoreEvents.post(listener);
    }

    /**
     * 是否在后台
     *
     * @return
     */
    public static boolean isBackground() {
        return background;
    }

    /**
     * App前后台切换时发出的事件
     */
    public static class AppStateListener {
    }

}
