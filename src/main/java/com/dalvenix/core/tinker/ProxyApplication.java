/*
 * Tinker application entry whose static class name TinkerLikeApp reads to instantiate its
 * AppDelegate.
 */
package com.dalvenix.core.tinker;

import com.tencent.tinker.loader.app.TinkerApplication;

public class ProxyApplication extends TinkerApplication {

    private static String appName;

    // AppDelegate 实现类的类名
    public static String getAppName() {
        return appName;
    }

    protected ProxyApplication() {
        super(0);
    }


}
