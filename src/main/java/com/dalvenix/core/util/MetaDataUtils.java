/*
 * Static lookups in the app's own manifest meta-data and resources; a meta-data value of any type
 * comes back as its String.valueOf text.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's manifest meta-data and string resources.
 */
public final class MetaDataUtils {
    private MetaDataUtils() {
    }

    /** The meta-data value as text, or null when it is missing. */
    public static String getMetaData(Context context, String key) {
        return getMetaDataOrDefault(context, key, null);
    }

    public static String getMetaDataOrDefault(Context context, String key, String defValue) {
        try {
            // Without GET_META_DATA, info.metaData is left null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing bundle, a missing key and a null value all give the default.
            if (metaData == null || !metaData.containsKey(key)) {
                return defValue;
            }
            Object value = metaData.get(key);
            // Numbers and booleans become text: an integer 10 gives "10".
            return value == null ? defValue : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return defValue;
        }
    }

    public static String getStringResource(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
