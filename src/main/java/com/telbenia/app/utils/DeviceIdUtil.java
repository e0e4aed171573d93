/*
 * Builds a device identifier as a UUID string and saves it in the default SharedPreferences under
 * "fingerprint" on every call. The UUID's high half is the hash of a short string made from Build
 * field lengths. The low half is the hash of the serial, read through reflection, or of the
 * literal "serial" when that read throws.
 */
package com.telbenia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.UUID;

public class DeviceIdUtil {
    private static final String TAG = "h";

    public static String getDeviceId(Context context) {
        // Seven characters: "35", then five digits, each the length of one Build field modulo 10;
        // for example, a 12-character MODEL contributes 2.
        String sn = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10;

        String deviceId = null;
        String fingerprint = null;
        try {
            deviceId = Build.class.getField("SERIAL").get(null).toString();
            UUID uid = new UUID(sn.hashCode(), deviceId.hashCode());
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            fingerprint = uid.toString();
            // commit writes synchronously, so the value is stored before the method returns.
            preferences.edit().putString("fingerprint", fingerprint).commit();
        } catch (Exception e) {
            Log.d(TAG, "生成的设备指纹：" + fingerprint);
            deviceId = "serial";
            UUID uid = new UUID(sn.hashCode(), deviceId.hashCode());
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            fingerprint = uid.toString();
            preferences.edit().putString("fingerprint", fingerprint).commit();
        }

        return fingerprint;
    }
}
