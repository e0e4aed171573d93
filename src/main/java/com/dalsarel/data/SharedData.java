/*
 * Settings can be reached in two ways that need not share a file. The instance from init wraps
 * whatever name and mode it was given. The static Context methods always open PREFERENCE_NAME in
 * private mode. Each write goes through apply, so it is visible in memory at once and reaches disk
 * later.
 */
package com.dalsarel.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings in one SharedPreferences file. init makes the shared instance (KerryEnvironment
 * does it at start); the static methods that take a Context read and write the same file.
 */
public class SharedData extends FileData {
    /**
     * The file that every static Context method reads and writes.
     */
    public static final String PREFERENCE_NAME = "xhx";
    /**
     * Volatile, so an instance set by init on one thread is seen by getInstance on another.
     */
    private static volatile SharedData instance;
    private final SharedPreferences preferences;

    /**
     * An object made this way has null preferences, so only the static methods can be used on it.
     */
    protected SharedData() {
        this(null);
    }

    private SharedData(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Each call makes a new wrapper, and holders of an earlier getInstance result keep the old
     * file.
     */
    public static void init(Context context, String name, int mode) {
        instance = new SharedData(context.getSharedPreferences(name, mode));
    }

    /** Null until init has run. */
    public static SharedData getInstance() {
        return instance;
    }

    /**
     * The file is looked up again on each call; Android returns the same SharedPreferences object
     * per name within the process.
     */
    private static SharedPreferences of(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        of(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return of(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        of(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return of(context).getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Gives null when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
