/*
 * Application that forwards each lifecycle callback to an AppDelegate. The constructor hands
 * itself to delegate.init, and each override calls super first, then the delegate.
 */
package com.dalvenix.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ProxyApplication extends Application {

    private AppDelegate delegate;

    public ProxyApplication(AppDelegate delegate) {
        this.delegate = delegate;
        // Runs before attachBaseContext, so the delegate has the Application reference before any
        // callback arrives.
        this.delegate.init(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate sees the base context only after super has attached it.
        delegate.onBaseContextAttached(base);
    }
}
