package com.dalvenix.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {

    /**
     * getInstance() is only reached through the synchronized getDefault(), which guards this map.
     */
    private static Map<String, ConfigStore> instances = new HashMap<>();
    private static String defaultName = null;

    private MMKV mmkv;

    private ConfigStore(Context context, String name) {
        // getDefault() already appends ".configuration", so process "app:push" gives key
        // "app:push.configuration.configuration".
        final String prefsKey = name + ".configuration";
        mmkv = MMKV.mmkvWithID(prefsKey);
        // Import the old SharedPreferences once, then clear them.
        MMKV configMMKV = MMKV.mmkvWithID("__config" + ".configuration");
        // The import flag lives in a separate store keyed per prefsKey. The import therefore runs
        // once per store across launches, not once per instance.
        String configImportKey = String.format("config.import.%s", prefsKey);
        if (!configMMKV.decodeBool(configImportKey)) {
            // get origin SharedPreferences.
            final SharedPreferences prefs = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(prefs);
            prefs.edit().clear().apply();
            // The flag is written last, so an import interrupted before this line is redone on the
            // next start.
            configMMKV.encode(configImportKey, true);
        }
    }

    /**
     * Construct a default ConfigStore. The name of the default
     * store is determined by the process name.
     */
    public static synchronized ConfigStore getDefault(Context context) {
        // The default name is fixed on the first call. MMKV must be initialized before the store
        // constructor calls mmkvWithID().
        if (defaultName == null) {
            // If the process name cannot be read, this becomes "null_name.configuration".
            defaultName = Utils.getProcessName(context) + ".configuration";
            MMKV.initialize(context);
        }
        return getInstance(context, defaultName);
    }

    /**
     * Get the ConfigStore instance with the name.
     */
    private static ConfigStore getInstance(Context context, String name) {
        ConfigStore inst = null;
        if (instances.containsKey(name)) {
            inst = instances.get(name);
        }
        if (inst == null) {
            inst = new ConfigStore(context, name);
            instances.put(name, inst);
        }
        return inst;
    }

    /**
     * Save a string value to preferences.
     */
    public synchronized boolean putString(String key, String value) {
        return mmkv.encode(key, value);
    }

    /**
     * Save a string value to preferences, same as putString.
     */
    public synchronized boolean putStringSynced(String key, String value) {
        return mmkv.encode(key, value);
    }

    /**
     * Save an integer value to preferences.
     */
    public synchronized boolean putInt(String key, int value) {
        return mmkv.encode(key, value);
    }

    /**
     * Save an integer value to preferences, same as putInt.
     */
    public synchronized boolean putIntSynced(String key, int value) {
        return mmkv.encode(key, value);
    }
    /**
     * Save a boolean value to preferences.
     */
    public synchronized boolean putBoolean(String key, boolean value) {
        return mmkv.encode(key, value);
    }

    /**
     * Save a boolean value to preferences, same as putBoolean.
     */
    public synchronized boolean putBooleanSynced(String key, boolean value) {
        return mmkv.encode(key, value);
    }

    /**
     * Save a byte[] value to preferences.
     */
    public synchronized boolean putBytes(String key, byte[] value) {
        return mmkv.encode(key, value);
    }

    /**
     * Get the preference string with key.
     */
    public synchronized String getString(String key, String defVal) {
        return mmkv.decodeString(key, defVal);
    }

    /**
     * Get the preference integer with key.
     */
    public synchronized int getInt(String key, int defVal) {
        return mmkv.decodeInt(key, defVal);
    }

    /**
     * Get the preference boolean with key.
     */
    public synchronized boolean getBoolean(String key, boolean defVal) {
        return mmkv.decodeBool(key, defVal);
    }

    /**
     * Get the preference byte array with key.
     */
    public synchronized byte[] getBytes(String key) {
        return mmkv.decodeBytes(key);
    }
}
