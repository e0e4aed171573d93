/*
 * Reads a string from the app's manifest meta-data; the four fixed-key getters each pass one
 * push-credential key to readMetaData.
 */
package com.fenlario.lib.push.meta;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataReader {

    public static String getOppoAppKey(Context ctx) {
        return readMetaData(ctx, "org.android.agoo.oppo.key");
    }

    public static String getOppoAppSecret(Context ctx) {
        return readMetaData(ctx, "org.android.agoo.oppo.secret");
    }

    public static String getMeizuAppId(Context ctx) {
        return readMetaData(ctx, "com.meizu.cloud.pushsdk.id");
    }

    public static String getMeizuAppKey(Context ctx) {
        return readMetaData(ctx, "com.meizu.cloud.pushsdk.key");
    }

    public static String readMetaData(Context context, String key) {
        String data;
        try {
            // GET_META_DATA is what fills info.metaData, and any exception, such as a missing
            // package or meta-data bundle, is caught and gives an empty string.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf plus trim turns non-string manifest values, such as integers, into
            // text.
            data = String.valueOf(info.metaData.get(key)).trim();
        } catch (Exception pE) {
            pE.printStackTrace();
            data = "";
        }
        return data;
    }
}
