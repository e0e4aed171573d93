/*
 * Tinker ApplicationLike that loads an AppDelegate by the class name ProxyApplication supplies. It
 * forwards each application lifecycle callback to that delegate after the superclass handles it.
 * When useBuglyTinker allows, Bugly's Tinker support is installed by reflection as the base
 * context is attached, before the delegate sees that event.
 */
package com.dalvenix.core.tinker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.AppDelegate;
import com.dalvenix.core.util.DontProguardClass;
import com.tencent.tinker.entry.ApplicationLike;

import java.lang.reflect.Method;

@DontProguardClass
public class TinkerLikeApp extends ApplicationLike {

    private AppDelegate mAppDelegate;

    public TinkerLikeApp(Application application,
                         int tinkerFlags,
                         boolean tinkerLoadVerifyFlag,
                         long applicationStartElapsedTime,
                         long applicationStartMillisTime,
                         Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);

        // Any failure becomes a RuntimeException, including a missing or null class name or a
        // class that isn't an AppDelegate, so every later callback can rely on mAppDelegate being
        // set.
        try {
            mAppDelegate = (AppDelegate) Class.forName(ProxyApplication.getAppName()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to create AppDelegate: "
                    + ProxyApplication.getAppName(), e);
        }
        mAppDelegate.init(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppDelegate.onCreate();
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        installBuglyTinkerIfNeed();
        mAppDelegate.onBaseContextAttached(base);

    }

    private void installBuglyTinkerIfNeed() {
        if (!useBuglyTinker()) {
            return;
        }
        // Reflection keeps Bugly a runtime-only dependency: a missing class or method is caught
        // here instead of failing the app.
        try {
            //Bugly
            Class<?> betaClass = Class.forName("com.tencent.bugly.beta.Beta");
            Method method = betaClass.getMethod("installTinker", Object.class);
            // installTinker is static, so the receiver is null and this ApplicationLike is its
            // argument.
            method.invoke(null, this);
        } catch (Exception e) {
            CoreEvents.crashIfDebug(e, "installTinker fail");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mAppDelegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mAppDelegate.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppDelegate.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mAppDelegate.onConfigurationChanged(newConfig);
    }

    /**
     * Subclasses override this to return false and skip the Bugly installation.
     */
    protected boolean useBuglyTinker() {
        return true;
    }
}
