/*
 * Sets up Bugly crash reporting with the app channel and a combined version string, and hooks
 * crashes so CrashProxy sees each crash's text and the extra-data map before upload. init stores
 * the context that setUserId later needs, so it must run first. One static map is shared by the
 * crash callback and getCrashData. Entries put into it before a crash are sent with that crash,
 * together with the current Tinker patch id.
 */
package com.dalvenix.core.bugly;

import android.content.Context;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DontProguardClass;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * bugly工具类
 */
@DontProguardClass
public class BuglyCrash {

    private static Context sContext;

    /**
     * This one map instance is both passed to CrashProxy and returned to Bugly on every crash.
     */
    private static Map<String, String> sCrashData = new HashMap<String, String>();

    public static void init(Context context) {
        sContext = context;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(sContext);
        strategy.setAppChannel(CoreEnv.getChannel());
        // Version name and code are joined with a dot, so name "2.3" and code 15 are reported as
        // "2.3.15".
        strategy.setAppVersion(CoreEnv.getVersionName()+"."+CoreEnv.getVersionCode());
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                    String errorMessage, String errorStack) {
                // Message and stack are joined by a newline into one text. The shared map is
                // passed in first and then gets tinkerId, which overwrites any earlier value under
                // that key.
                CrashProxy.onCrashHappen(errorMessage+"\n"+errorStack, sCrashData);
                sCrashData.put("tinkerId", TinkerManager.getTinkerId());
                return sCrashData;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                    String errorMessage, String errorStack) {
                // No binary extra data is attached to crash reports.
                return null;
            }
        });
        String channelId = CoreEnv.getChannel();
        Bugly.setAppChannel(sContext, channelId);
        // The debug-build flag sets both the development-device mark and the debug argument of
        // Bugly.init.
        Bugly.setIsDevelopmentDevice(sContext, CoreEnv.isDebugBuild());
        Bugly.init(sContext, CrashProxy.getAppId(), CoreEnv.isDebugBuild(), strategy);// true 查看日志
        Logger.info("BuglyCrash", "init with channel:%s,appId:%s, test:%b ", channelId, CrashProxy.getAppId(), CoreEnv.isDebugBuild());
    }

    /**
     * 设置用户账号，帮助定位问题
     */
    public static void setUserId(String uid) {
        // Uses the context stored by init, so calling it before init passes a null context.
        Bugly.setUserId(sContext, uid);
    }

    /**
     * 测试崩溃，用于验证崩溃上传
     */
    public static void testCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * 上传捕获的异常，用于记录一些关键异常日志。
     */
    public static void postCatchedException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    /**
     * get the data when you config the callback of crash.
     *
     * @return the data
     */
    public static Map<String, String> getCrashData() {
        // Returns the live shared map, not a copy, so changes made by callers reach the next crash
        // report.
        return sCrashData;
    }
}
