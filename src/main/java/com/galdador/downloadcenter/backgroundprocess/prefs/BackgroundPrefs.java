/*
 * Lazily created single PreferenceStore backed by the private SharedPreferences file
 * BackGroundProcessPref, opened with the Context from BaseApp.getContext().
 */
package com.galdador.downloadcenter.backgroundprocess.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvenix.core.app.BaseApp;
import com.galdador.downloadcenter.backgroundprocess.data.PreferenceStore;

public class BackgroundPrefs extends PreferenceStore {
    /**
     * Private, so getInstance is the only way to create one.
     */
    private BackgroundPrefs(SharedPreferences prefs) {
        super(prefs);
    }

    private volatile static BackgroundPrefs instance = null;

    /**
     * The method is synchronized, so only one thread at a time runs the null check and creation.
     * The first call needs BaseApp.getContext() to return a Context.
     */
    public static synchronized BackgroundPrefs getInstance() {
        if (instance == null) {
            synchronized (BackgroundPrefs.class) {
                if (instance == null) {
                    instance =
                            new BackgroundPrefs(BaseApp.getContext().getSharedPreferences("BackGroundProcessPref", Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }


}
