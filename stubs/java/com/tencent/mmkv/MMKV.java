/*
 * Keeps each store as a Properties map that is saved to its own file after every change, so all
 * values are held as text and parsed when read, whereas MMKV keeps binary values in a
 * memory-mapped file.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stands in for Tencent MMKV (a native key-value store that cannot load on the JVM host): one
 * properties file per store id under the app's files/mmkv directory, written on every change.
 * Only the members the app calls.
 */
public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = stores.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            stores.put(mmapID, kv);
        }
        return kv;
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return write();
    }

    private boolean write() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return value == null ? removeValueForKey(key) : put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeValueForKey(key) : put(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public byte[] decodeBytes(String key) {
        String v = get(key);
        return v == null ? null : Base64.decode(v, Base64.NO_WRAP);
    }

    private synchronized boolean removeValueForKey(String key) {
        values.remove(key);
        return write();
    }

    /** Copies every entry of prefs in; returns how many were copied. */
    public int importFromSharedPreferences(SharedPreferences prefs) {
        int n = 0;
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Object v = e.getValue();
            if (v == null) {
                continue;
            }
            // Every value is stored as its String.valueOf text, so a string set becomes one string
            // such as "[a, b]", whereas MMKV imports a string set as a string set.
            put(e.getKey(), String.valueOf(v));
            n++;
        }
        return n;
    }
}
