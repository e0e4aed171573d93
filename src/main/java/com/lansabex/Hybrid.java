/*
 * Keeps a process-wide registry of Config objects keyed by app id, built by parsing text read from
 * external files, and holds the Application passed to init, which getContext needs first. The run,
 * runAsset and runDebug methods read and parse on a TaskExecutor background task. They then hand
 * the Config to a Callback on the UI thread, or answer at once from the registry when a Config is
 * already cached. Static helpers also compose dispatcher URLs from the DispatcherManager scheme
 * and forward an image-loading switch to the HWebViewClient singleton.
 */
package com.lansabex;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lansabex.action.DispatcherManager;
import com.lansabex.core.Config;
import com.lansabex.core.LoadItem;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebViewClient;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @desc 入口
 */
public class Hybrid extends LoadItem {

    /**
     * Set only by init; getContext throws while it is still null, whereas getApplication returns
     * it as it is.
     */
    private static Application context;

    /**
     * Created lazily by getInstance, which checks for null both outside and inside the class lock
     * so that only the first caller builds it.
     */
    private static Hybrid mHybrid;

    /**
     * Default app id until setAppId runs; runAsset and runDebug overwrite it with the id they are
     * given.
     */
    private static String appId = "html";

    /**
     * Concurrent map because background tasks register parsed configs while UI code reads them; a
     * ConcurrentHashMap throws NullPointerException on a null key, so every Config stored needs a
     * non-null getAppId.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Config> configMap = new ConcurrentHashMap();

    /**
     * Called on the UI thread after background loading, but on the caller's own thread when a
     * cached Config exists; runAsset and runDebug may pass null.
     */
    public interface Callback {
        void onSuccess(Config config);
    }

    public static void init(Application original) {
        context = original;
    }

    public static Hybrid getInstance() {
        if (mHybrid == null)
            synchronized (Hybrid.class) {
                if (mHybrid == null)
                    mHybrid = new Hybrid();
            }
        return mHybrid;
    }

    public static Context getContext() {
        if (context == null)
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        return context;
    }

    public static Application getApplication() {
        return context;
    }

    /**
     * Returns null when nothing is registered for the id; it never reads files.
     */
    public static Config get(String appId) {
        return configMap.get(appId);
    }

    /**
     * Registers under the config's own id, replacing any earlier entry with that id.
     */
    public static Config set(Config config) {
        configMap.put(config.getAppId(), config);
        return config;
    }

    /**
     * Parses and registers in one step, so parsed configs become visible to get without a separate
     * set call.
     */
    public static Config parser(String configText) {
        Config config = new Config(configText);
        configMap.put(config.getAppId(), config);
        return config;
    }

    public static void setAppId(String appId) {
        Hybrid.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Same as the four-argument form with version 0.
     */
    public static void run(final String appId, final Callback callback,
                           final String configName) {
        run(appId, callback, configName, 0);
    }

    /**
     * Works only for a positive version, and calls back only when the stored config is at least
     * that new, e.g. asking for 1.2 when the file holds 1.5 calls back, while a file holding 1.0
     * leaves callback uncalled; the parsed config is registered either way.
     */
    public static void run(final String appId, final Callback callback,
                           final String configName, final float version) {

        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {
                if (version > 0) {
                    String content = getStringFromExternalFiles(getContext(),
                            getConfigPath(appId));
                    if (!TextUtils.isEmpty(content)) {
                        final Config data = parser(content);
                        if (data != null && version <= data.getVersion())
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(data);
                                }
                            });
                    }
                }
            }
        });
    }

    /**
     * Loads in stages: cached config, then the external config file, then assets copied and
     * unzipped before the file is read again.
     */
    public static void runAsset(final String appId, final Callback callback) {
        setAppId(appId);
        final Config config = get(appId);
        // A cached hit skips the background task entirely, so the callback runs synchronously
        // before runAsset returns.
        if (config == null)
            TaskExecutor.executeTask(new Runnable() {
                @Override
                public void run() {
                    String content = getStringFromExternalFiles(getContext(),
                            getConfigPath(appId));
                    if (TextUtils.isEmpty(content)) {
                        // Reached when the config file is missing or empty; the copy must finish
                        // before the unzip, and the unzip before the second read.
                        copyAssetsToSD(appId);
                        unZip(appId);
                        content = getStringFromExternalFiles(getContext(),
                                getConfigPath(appId));
                        // Still nothing after extraction, so the caller receives null rather than
                        // no call at all.
                        if (TextUtils.isEmpty(content))
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(null);
                                }
                            });
                        else {
                            final Config conf = parser(content);
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(conf);
                                }
                            });
                        }
                    } else {
                        final Config conf = parser(content);
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(conf);
                            }
                        });
                    }
                }
            });
        else
            callback.onSuccess(config);
    }


    /**
     * Unlike runAsset, copies assets before every uncached read, whether or not a config file
     * already exists, and never unzips.
     */
    public static void runDebug(final String appId, final Callback callback) {
        setAppId(appId);
        final Config config = get(appId);
        if (config == null)
            TaskExecutor.executeTask(new Runnable() {
                @Override
                public void run() {
                    copyAssets(appId);
        			String content = getStringFromExternalFiles(getContext(),
        					getConfigPath(appId));
                    if (TextUtils.isEmpty(content))
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(null);
                            }
                        });
                    else {
                        final Config conf = parser(content);
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(conf);
                            }
                        });
                    }
                }
            });
        else
            callback.onSuccess(config);
    }


    /**
     * Synchronous counterpart of the run methods: returns the cached config, else parses and
     * registers the file contents, else null when the file is empty.
     */
    public static Config parseConfig(String appId) {
        Config config = get(appId);
        if (config == null) {
            String path = getConfigPath(appId);
            String content = getStringFromExternalFiles(getContext(), path);
            if (!TextUtils.isEmpty(content))
                config = parser(content);

        }
        return config;
    }

    public static boolean isRunning() {
        return true;
    }


    /**
     * 远程调试功能
     */
    private static String remoteDebugUrl;
    private static boolean isRemoteDebugEnable;

    public static String getRemoteDebugUrl() {
        return remoteDebugUrl;
    }

    public static boolean isRemoteDebugEnable() {
        return isRemoteDebugEnable;
    }


    public static String getBrowser() {
        return "Browser";
    }

    public static String getNativeH5() {
        return "NativeBrowser";
    }

    public static String getLocalHostUrl() {
        return null;
    }

    public static String getDefaultScheme() {
        return DispatcherManager.getDefaultScheme() + "://";
    }

    public static String getDisPatcherNativeH5() {
        return getDefaultScheme() + getNativeH5() + "/";
    }

    public static String getDisPatcherBrowser() {
        return getDefaultScheme() + getBrowser() + "/";
    }

    public static InputStream getStreamFromOtherSource(String url,
                                                       Object extra) throws IOException {
        throw new UnsupportedOperationException(String.format(
                "UIL doesn't", url));
    }

    public static InputStream getStreamFromDrawable(String imageUri,
                                                    Object extra) {
        return null;
    }

    public static InputStream getStreamFromContent(String imageUri,
                                                   Object extra) throws FileNotFoundException {
        return null;
    }

    public static InputStream getStreamFromAssets(String imageUri, Object extra)
            throws IOException {
        return null;
    }

    public static InputStream getStreamFromFile(String imageUri, Object extra)
            throws IOException {
        return null;
    }

    public static InputStream getStreamFromNetwork(String imageUri,
                                                   Object extra) throws IOException {
        return null;
    }


    /**
     * Changes shared state on the HWebViewClient singleton, so it affects every user of that
     * client.
     */
    public static void setLoadImage(boolean loadImage) {
        HWebViewClient.getInstance().setLoadImage(loadImage);
    }
}
