/*
 * Reports whether the process runs on an emulator by matching fixed Build fields against markers
 * that emulator images set. One shared instance is reached through getInstance.
 */
package com.dalvenix.core.util.emulator;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a device by the build properties that emulator images carry.
 */
public final class EmulatorDetector {
    private static final EmulatorDetector INSTANCE = new EmulatorDetector();

    private EmulatorDetector() {
    }

    public static EmulatorDetector getInstance() {
        return INSTANCE;
    }

    public boolean isEmulator(Context context) {
        // A single matching marker is enough, so any product name containing "sdk" counts. The
        // last test needs both brand and device to start with "generic".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
