/*
 * Delegate behind ProxyApplication that runs the app's startup, with static access to the
 * Application, a main-thread Handler and the shared ActivityStack. onCreate runs only once per
 * process, sets up the router only in processes it accepts, and waits for the saved privacy
 * consent before the rest of the startup. afterAgreePrivacy runs in a fixed order: app parameters,
 * core bootstrap, the HTTP client and AppConfig, with AppEnv and the crash handler posted to the
 * main thread. The main process then registers lifecycle tracking and modules, while other
 * processes get the initInOtherProcess hook. Subclasses supply onAppParamInit and may override the
 * protected hooks.
 */
package com.dalvenix.core.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.log.LogFiles;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.ModuleManager;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DeviceUtils;
import com.dalvenix.core.util.DontProguardClass;

/**
 * 基础Application类，实现基本功能
 */
@DontProguardClass
public abstract class BaseApp implements AppDelegate {
    /**
     * Set by init, which ProxyApplication calls from its constructor, so it is available before
     * attachBaseContext and onCreate.
     */
    public static Application gContext;

    public static Handler gMainHandle = new Handler(Looper.getMainLooper());

    public static ActivityStack gStack = new ActivityStack();

    public boolean isAgreePrivacy = false; // 是否已经同意隐私协议

    /**
     * Static, so the guard holds across every BaseApp instance in the process.
     */
    private static boolean sInit = false;

    private static final String TAG = "BaseApp";
    private static final String MAR_SERVICE_NAME = "marsservice";
    private static final String DOWNLOAD_CENTER_NAME = "downloader";

    public static final String PRIVACY_AGREE = "privacy_agree";

    public static Application getContext() {
        return gContext;
    }

    public static Application getApplication() {
        return gContext;
    }

    @Override
    public void init(Application application) {
        BaseApp.gContext = application;
    }

    @Override
    public void onCreate() {

        // The consent flag is read before the duplicate guard, so even a repeated call refreshes
        // isAgreePrivacy.
        isAgreePrivacy = ConfigStore.getDefault(getContext()).getBoolean(PRIVACY_AGREE, false);

        //防止重复执行onCreate()
        if (sInit) {
            Logger.error(TAG, "had onCreate!!");
            return;
        }

        sInit = true;

        // Processes that are rejected here skip the router and all later startup.
        if (!isInSelfProcess()) {
            return;
        }

        initRouter();

        if (isAgreePrivacy) {
            // Without saved consent, the rest of the startup waits until a subclass calls
            // afterAgreePrivacy itself.
            afterAgreePrivacy();
        }
    }


    private void initHttpClient() {
        // The last argument is true when CoreEnv is not in debugging mode.
        HttpManager.init(getApplication(), new HttpDnsResolver.HttpDnsLookup(), !CoreEnv.isDebugging());
    }

    private boolean isInSelfProcess() {
        // attach runs before CoreEnv.processName is read below.
        com.dalvenix.core.CoreBootstrap.attach(getApplication());
        Log.i(TAG, "isInSelfProcess " + CoreEnv.isMainProcess() + "--" + CoreEnv.processName);
        if (TextUtils.isEmpty(CoreEnv.processName)) {
            Logger.debug(TAG, "sProcessName == null", CoreEnv.processName);
            // An unknown process name is treated as one of the app's own processes, so the startup
            // continues.
            return true;
        }

        // Accepts the main process, any process whose name contains the mars service or downloader
        // suffix, or any name a subclass accepts through isSelfProcess.
        return CoreEnv.isMainProcess()
                || CoreEnv.processName.contains(MAR_SERVICE_NAME)
                || CoreEnv.processName.contains(DOWNLOAD_CENTER_NAME)
                || isSelfProcess(CoreEnv.processName);
    }

    /**
     * 如果需要在其它进程初始化，请重写此函数
     */
    protected boolean isSelfProcess(String processName) {
        return false;
    }

    protected void initInMainProcess() {
        // Lifecycle tracking, and so gStack bookkeeping, is set up only in the main process.
        AppLifeCycleHelper.register(getApplication());
        ServiceCenter.getInstance().init(CoreEnv.isDebugBuild());
        onModuleInit();

        // onDelayInit is queued on the ServiceCenter handler, so it runs after onModuleInit has
        // returned.
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                onDelayInit();
            }
        });
    }

    protected void initInOtherProcess() {
    }

    /**
     * 用户同意隐私协议后，开始初始化
     */
    protected void afterAgreePrivacy() {
        onAppParamInit();

        com.dalvenix.core.CoreBootstrap.init(getApplication());

        initHttpClient();

        // AppConfig.init throws unless a provider has been set by this point, for example in
        // onAppParamInit.
        AppConfig.init();

        // Queued on the main looper, so AppEnv and the crash handler are set up after the current
        // main-thread message finishes.
        gMainHandle.post(new Runnable() {
            @Override
            public void run() {
                AppEnv.init();
                CrashHandler.install();
            }
        });
        Logger.info(TAG, "app init, v%s-%d-%s-%s",
                CoreEnv.getVersionName(),
                CoreEnv.getVersionCode(),
                CoreEnv.getChannel(),
                DeviceUtils.getDeviceDescription());

        if (!CoreEnv.isMainProcess()) {
            Logger.info(TAG, "service init, v%s", CoreEnv.getVersionName());
            initInOtherProcess();
        } else {
            initInMainProcess();
        }
    }

    private void initLeakHelper() {
        if (!CoreEnv.isDebugging()) return;
        try {
            Class.forName("com.dalvenix.core.app.g").getMethod("install").invoke(null);
        } catch (Exception e) {
            Logger.logException(TAG, "initLeakHelper error", e);
        }
    }

    protected void onModuleInit() {
        ModuleManager.getInstance().registerModule("com.dalvenix.core.module.CoreModule");
    }

    private void initRouter() {
        if (CoreEnv.isDebugBuild()) {
            com.alibaba.android.arouter.launcher.ARouter.openLog();
            com.alibaba.android.arouter.launcher.ARouter.openDebug();
        }
        loadArouter();

        com.alibaba.android.arouter.launcher.ARouter.init(getApplication());
    }

    protected void loadArouter() {
    }

    protected void onDelayInit() {
        ModuleManager.getInstance().initDelayedModules();
    }

    @Override
    public void onTerminate() {
        Logger.debug(TAG, "onTerminate");

        LogFiles.flush();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only levels at or above TRIM_MEMORY_RUNNING_CRITICAL are logged.
        if(level >= android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            Logger.warn(TAG, "onTrimMemory [%d]", level);
        }
    }

    @Override
    public void onLowMemory() {
        Logger.debug(TAG, "onLowMemory!");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        // Installs MultiDex on the base context during attachBaseContext, before onCreate.
        androidx.multidex.MultiDex.install(base);
    }

    /**
     * 注册Activity生命周期Callback。
     *
     * @param callback
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    public abstract void onAppParamInit();
}
