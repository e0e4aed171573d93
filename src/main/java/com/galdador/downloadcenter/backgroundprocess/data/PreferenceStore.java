/*
 * Wraps one SharedPreferences with typed boolean and long access; each getter returns the given
 * default when the key is absent.
 */
package com.galdador.downloadcenter.backgroundprocess.data;

import android.content.SharedPreferences;

/**
 * Typed reads and writes over one SharedPreferences file; writes are applied at once.
 */
public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * apply() writes to disk in the background, but a read made right after already sees the new
     * value in memory.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
