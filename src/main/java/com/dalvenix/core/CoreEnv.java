/*
 * Holds process-wide static state: the application, log tag, process name, debug, snapshot and
 * preview flags, screen size, version, channel and a lazily built user agent. init runs a fixed
 * sequence in which later steps depend on earlier ones: the tag is set before logging, hsConfig
 * exists before the background debug task reads it, and the snapshot flag is set before
 * initLogging calls isDebugBuild. Two values, debuggable and emulator, are refined on
 * ExecutorCenter, so they can change after init returns. Getters return whatever has been set so
 * far, which is zero or null for anything init has not filled.
 */
package com.dalvenix.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.support.ExecutorLogger;
import com.dalvenix.core.log.CoreLog;
import com.dalvenix.core.log.LogFiles;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.util.BasicUtils;
import com.dalvenix.core.util.ChannelUtils;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.MetaDataUtils;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.Utils;
import com.dalvenix.core.util.emulator.EmulatorDetector;

import java.io.File;

import org.json.JSONObject;

public final class CoreEnv {
    public static Application app;
    public static String tag;
    public static HsConfig hsConfig;
    public static Handler mainHandler;
    public static String processName;
    public static int screenMax;
    public static int screenMin;
    public static boolean debugForced = false;
    /**
     * Volatile because a background task may overwrite the value that was first read on the
     * calling thread.
     */
    private static volatile boolean debuggable;
    private static boolean snapshot;
    private static boolean preview;
    private static int versionCode;
    private static String versionName;
    private static String channel;
    private static String packageName;
    private static String userId;
    /**
     * Empty means the string is not built yet; volatile so the double-checked build in
     * getUserAgent publishes the finished string.
     */
    private static volatile String userAgent = "";
    private final static long startTime = SystemClock.elapsedRealtime();
    private static boolean firstInstall = false;
    /**
     * Starts as true and keeps that value until the background detection task stores its result.
     */
    private static volatile boolean emulator = true;

    static void attachApp(Application app) {
        // Reading the process name here makes it available before init, and init skips rereading
        // it once it is set.
        CoreEnv.processName = Utils.readProcessCmdline();
        CoreEnv.app = app;
    }

    static void init(Application app) {
        if (StringUtils.isEmpty(processName)) {
            processName = Utils.readProcessCmdline();
        }

        CoreEnv.app = app;

        initTag();
        // Built before initDebugFlag, because that method's background task reads
        // hsConfig.getConfig().
        hsConfig = new HsConfig();
        mainHandler = new Handler(Looper.getMainLooper());

        initDebugFlag(app);
        // Must run before initLogging, which calls isDebugBuild and so reads snapshot.
        initSnapshotFlag(app);
        initPreviewFlag(app);

        initTaskHooks();
        initLogging();
        initScreenSize(app);
        initPackageInfo(app);

        detectEmulatorAsync();

        // CoreEvent 设置成调试模式
        CoreEvents.setLogCallbacks(CoreEnv.isDebugBuild());
    }

    private static void initTag() {
        tag = MetaDataUtils.getMetaData(app, "TAG");
        if (BasicUtils.isEmptyText(tag)) {
            String[] parts =  app.getPackageName().split("\\.");
            // Falls back to the last segment of the package name, so a.b.demo gives demo.
            tag = parts[parts.length - 1];
        }
    }

    private static void initDebugFlag(final Context context) {
        // 尽快根据debuggable字段判断是否开发模式
        debuggable = Utils.isDebuggable(context);

        // 从配置文件中，补充缺失的配置信息
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                // A stored ark_debuggable takes priority: 1 or more means true and 0 or less means
                // false. The value -1 means unset and falls through to the constant_debuggable key
                // in hs.config.
                int value = ConfigStore.getDefault(context).getInt("ark_debuggable", -1);
                if (value != -1) {
                    debuggable = value > 0;
                } else {
                    JSONObject config = CoreEnv.hsConfig.getConfig();
                    if (config != null) {
                        try {
                            if (config.has("constant_debuggable")) {
                                debuggable = config.getBoolean("constant_debuggable");
                                if (debuggable) {
                                    // Raises logging the same way initLogging does for debug
                                    // builds, since that step may already have run while
                                    // debuggable was false.
                                    CoreLog.setLogLevel(3);
                                }
                            }
                        } catch (Exception e) {
                            Utils.checkAssert(false);
                        }
                    }
                }
            }

            @Override
            public String getName() {
                return "CoreValue initDebugValue()";
            }
        });
    }

    private static void initSnapshotFlag(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Any version name containing -SNAPSHOT, such as 1.0-SNAPSHOT, marks a snapshot build.
            snapshot = versionName.contains("-SNAPSHOT");
        } catch (PackageManager.NameNotFoundException e) {
            snapshot = false;
        }
    }

    private static void initPreviewFlag(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            preview = versionName.contains("-PREVIEW");
        } catch (PackageManager.NameNotFoundException e) {
            preview = false;
        }
    }

    private static void initLogging() {
        if (isDebugBuild()) {
            CoreLog.setLogLevel(3);
        }

        // 如果不是主进程，那么此处新建一个tag
        if (!isMainProcess()) {
            // For example, tag demo in process a.b.demo:push becomes demo/a.b.demo:push, so log
            // lines from each process can be told apart.
            tag = String.format("%s/%s", tag, processName);
        }
        Log.e("CoreValue","gTag "+ tag);
        // Set up Logger
        CoreLog.tag = tag;
        CoreLog.sdcardAvailable = StorageManager.isAvailable(StorageManager.StorageType.SDCard);
        CoreLog.logSubPath = String.format("/%s/logs", tag);
        // The log root is the parent directory of the SDCard storage dir, and logs go under
        // /tag/logs beneath it.
        CoreLog.logRoot = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard)
                .getParentFile().getAbsolutePath();
        String folder = "log" + File.separator;
        if (!isMainProcess()) {
            // Each non-main process gets its own cache subfolder named after its command line,
            // which keeps its files apart from those of the main process.
            folder += Utils.readProcessCmdline();
        }
        CoreLog.cachePath = BaseApp.getContext().getFilesDir().getAbsolutePath() + File.separator + folder;
        LogFiles.setLogRoot(CoreLog.logRoot);
        LogFiles.setLogSubPath(CoreLog.logSubPath);
        CoreLog.setLogEnabled(true);

        CoreLog.debug("CoreValue", "log:%s,cache:%s", CoreLog.logRoot, CoreLog.cachePath);
    }

    private static void initTaskHooks() {
        // Installs a Logger that overrides nothing, so only its default behavior applies.
        ExecutorCenter.setLogger(new ExecutorLogger.Logger() {
        });
    }

    private static void initScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Max and min make the values independent of orientation: 1080x2340 and 2340x1080 both
        // give 2340 and 1080.
        screenMax = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        screenMin = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    private static void initPackageInfo(Context context) {
        try {
            packageName = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            // If the lookup fails, versionCode stays 0 and versionName stays null.
            versionCode = pi.versionCode;
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // True only on the launch that first writes ark_first_install; later launches find the
        // flag stored and keep false.
        if (!ConfigStore.getDefault(context).getBoolean("ark_first_install", false)) {
            ConfigStore.getDefault(context).putBoolean("ark_first_install", true);
            firstInstall = true;
        }

        channel = ChannelUtils.getChannel(context);
    }

    private static void detectEmulatorAsync() {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                emulator = EmulatorDetector.getInstance().isEmulator(app);
                CoreLog.info("CoreValue", "detectEmulator %b", emulator);
            }

            @Override
            public String getName() {
                return "detectEmulator";
            }
        });
    }

    /**
     * 判断是否处于 debug 调试中
     */
    public static boolean isDebugging() {
        // Only warns when called before init; it still returns the current flag.
        if(app == null) {
            CoreLog.warn("CoreValue not init yet!");
        }

        return debuggable;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String c) {
        channel = c;
    }

    public static void setUserId(String uid) {
        userId = uid;
    }

    public static String getUserAgent() {
        // Double-checked: the lock is taken only while the string is still empty, so it is built
        // once.
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (CoreEnv.class) {
                if (TextUtils.isEmpty(userAgent)) {
                    // Produces a string such as android;30;<brand>:<model>;1.2.0;120; with a
                    // semicolon after each part.
                    StringBuilder sb = new StringBuilder();
                    sb.append("android;");
                    try {
                        sb.append(Build.VERSION.SDK_INT + ";");
                        sb.append(Build.BRAND + ":" + Build.MODEL + ";");
                        sb.append(getVersionName() + ";");
                        sb.append(getVersionCode() + ";");
                    } catch (Exception e) {
                        CoreEvents.crashIfDebug(e, "getClient exception");
                    }
                    // Stored even if a step threw, in which case it holds only the parts appended
                    // before the failure.
                    userAgent = sb.toString();
                }
            }
        }

        return userAgent;
    }

    public static boolean isDebugBuild() {
        // True for snapshot builds, or whenever debuggable is currently set.
        return snapshot || isDebugging();
    }

    public static boolean isSnapshot() {
        return snapshot;
    }

    public static boolean isPreview() {
        return preview;
    }

    public static Environment2 getEnvironment() {
        if (isDebugBuild()) {
            // Trace: -1 (unset) gives Test, 0 to 2 index the enum so 0 gives Debug, and any other
            // value gives Product. Release builds always get Product.
            int p = ConfigStore.getDefault(app).getInt("PREF_URI_SETTING", -1);
            if (p == -1) {
                return Environment2.Test;
            } else if (p > -1 && p < Environment2.values().length) {
                return Environment2.values()[p];
            } else {
                return Environment2.Product;
            }
        } else {
            return Environment2.Product;
        }
    }

    public static void setEnvironment(Environment2 environment) {
        if (isDebugBuild() && environment != null) {
            // Stored as the ordinal that getEnvironment reads back; the call is ignored in release
            // builds and for null.
            ConfigStore.getDefault(app).putIntSynced("PREF_URI_SETTING", environment.ordinal());
        }
    }

    public static boolean isMainProcess() {
        // The main process is the one whose name equals the package name. This needs app to be
        // set, and an empty processName gives false.
        return !BasicUtils.isEmptyText(CoreEnv.processName) && app.getPackageName().equals(processName);
    }

    public static boolean isFirstInstall() {
        return firstInstall;
    }

    public static enum Environment2 {
        Debug,
        Test,
        Product
    }
}
