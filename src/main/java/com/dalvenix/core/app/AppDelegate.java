package com.dalvenix.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's part of an Application: the Application (ProxyApplication, TinkerLikeApp) hands each
 * of its callbacks on to it.
 */
public interface AppDelegate {
    void init(Application application);

    void onBaseContextAttached(Context base);

    void onCreate();

    void onLowMemory();

    void onTrimMemory(int level);

    void onTerminate();

    void onConfigurationChanged(Configuration newConfig);
}
