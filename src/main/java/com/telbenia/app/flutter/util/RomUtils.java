/*
 * Names the device's ROM by reading system properties through the getprop command. It tries a
 * fixed series of keys, then Build.DISPLAY, then Build.MANUFACTURER. The first isRom call works
 * out the name and caches it in romName for the rest of the process, so later calls only compare
 * strings. value keeps the last property read, or "unknown" after the manufacturer fallback.
 */
package com.telbenia.app.flutter.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    private static String romName;
    private static String value;

    public static boolean isMiui() {
        return isRom("MIUI");
    }

    public static boolean isFlyme() {
        return isRom("FLYME");
    }

    /**
     * The compare is case-sensitive against upper-case names, so isRom("miui") is false even on a
     * device that matches "MIUI".
     */
    public static boolean isRom(String rom) {
        String cachedRom = romName;
        if (cachedRom != null) {
            return cachedRom.equals(rom);
        }
        // Probing stops at the first non-empty property, so the order sets priority: a device that
        // reports both the first and the second key is named "MIUI".
        String systemProperty = getSystemProperty("ro.miui.ui.version.name");
        value = systemProperty;
        if (!TextUtils.isEmpty(systemProperty)) {
            romName = "MIUI";
        } else {
            String systemProperty2 = getSystemProperty("ro.build.version.emui");
            value = systemProperty2;
            if (!TextUtils.isEmpty(systemProperty2)) {
                romName = "EMUI";
            } else {
                String systemProperty3 = getSystemProperty("ro.build.version.opporom");
                value = systemProperty3;
                if (!TextUtils.isEmpty(systemProperty3)) {
                    romName = "OPPO";
                } else {
                    String systemProperty4 = getSystemProperty("ro.vivo.os.version");
                    value = systemProperty4;
                    if (!TextUtils.isEmpty(systemProperty4)) {
                        romName = "VIVO";
                    } else {
                        String systemProperty5 = getSystemProperty("ro.smartisan.version");
                        value = systemProperty5;
                        if (!TextUtils.isEmpty(systemProperty5)) {
                            romName = "SMARTISAN";
                        } else {
                            value = Build.DISPLAY;
                            // Build.DISPLAY is upper-cased before the check, so "Flyme 8" and
                            // "flyme" both match.
                            if (value.toUpperCase().contains("FLYME")) {
                                romName = "FLYME";
                            } else {
                                value = "unknown";
                                // For example, a manufacturer "abc" is cached as "ABC".
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return romName.equals(rom);
    }

    /**
     * Runs "getprop <key>" and returns only the first line of its output. A null or empty result
     * is treated as absent by isRom.
     */
    public static String getSystemProperty(String key) {
        String readLine;
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + key);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            readLine = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            Log.e("Rom", "Unable to read prop " + key, e);
            // The finally block still destroys the process and closes the reader before null is
            // returned.
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return readLine;
    }
}
