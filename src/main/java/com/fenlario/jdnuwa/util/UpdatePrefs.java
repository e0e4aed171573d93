/*
 * Keeps upgrade state as ints and longs in the "update_sdk_sp" private preferences file, through
 * one process-wide instance.
 */
package com.fenlario.jdnuwa.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePrefs {
    
    private static volatile UpdatePrefs instance;
    private SharedPreferences prefs;
    
    private UpdatePrefs(Context context) {
        prefs = context.getSharedPreferences("update_sdk_sp", Context.MODE_PRIVATE);
    }
    
    /**
     * Double-checked locking on a volatile field builds the instance once; the context from later
     * calls is ignored.
     */
    public static UpdatePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized(UpdatePrefs.class) {
                if (instance == null) {
                    instance = new UpdatePrefs(context);
                }
            }
        }
        return instance;
    }
    
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }
    
    public int getInt(String key) {
        // Missing keys read as 0, as they also do in getLong.
        return prefs.getInt(key, 0);
    }
    
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }
    
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }
}
