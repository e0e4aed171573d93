/*
 * A process-wide singleton holding the current egg theme and whether it is the default theme.
 * Until loadThemes runs, getEggTheme returns a fresh empty EggThemeBean and isDefaultTheme returns
 * true. loadThemes replaces both from EggServiceApi and then queues a named background task on
 * ExecutorCenter.
 */
package com.telbenia.app.egg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.serviceapi.bean.EggThemeBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.service.ServiceHelper;

import java.util.Map;
import java.util.WeakHashMap;

public class EggThemeManager {

    /**
     * Keys are held weakly, so an entry can vanish once its key string is no longer referenced
     * elsewhere.
     */
    private Map<String, Drawable> drawableCache;
    private Context context;
    private EggThemeBean eggTheme;
    private boolean defaultTheme = true;


    /**
     * The instance is created the first time Holder is touched. JVM class initialization
     * guarantees only one instance is built.
     */
    public static EggThemeManager getInstance() {
        return EggThemeManager.Holder.INSTANCE;
    }

    public EggThemeManager() {
        this.drawableCache = new WeakHashMap<>();
        // The application context is captured once, when the singleton is first created.
        this.context = BaseApp.gContext;
        eggTheme = new EggThemeBean();
    }

    public void loadThemes() {
        EggServiceApi eggServiceApi = ServiceHelper.getService(EggServiceApi.class);
        eggTheme = eggServiceApi.getEggThemes();
        // The flag is copied at load time, so isDefaultTheme reflects the theme from the most
        // recent loadThemes call.
        defaultTheme = eggTheme.isDefaultTheme();
        scheduleAnimInit();
    }

    private void scheduleAnimInit() {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                initAnim();
            }

            @Override
            public String getName() {
                return "EggAnimResourceManager.initAnim";
            }
        });
    }

    private void initAnim() {
        if (EggThemeManager.getInstance().isDefaultTheme()) {
        }
    }

    public EggThemeBean getEggTheme() {
        return eggTheme;
    }

    private static class Holder {
        private static final EggThemeManager INSTANCE = new EggThemeManager();
    }

    public boolean isDefaultTheme() {
        return defaultTheme;
    }
}
