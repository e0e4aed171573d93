/*
 * Reads the RTC SDK version once, when the class initializes, and stores and logs it.
 */
package com.fenlario.lib.liveimpl.rtc;

import com.dalvenix.core.log.Logger;

import io.agora.rtc.RtcEngine;

public class RtcVersion {
    public static final String sdkVersion;

    static {
        String version = "undefined";
        try { // keeps "undefined" when the native call fails
            version = RtcEngine.getSdkVersion();
        } catch (Throwable ignore) {
        }
        sdkVersion = version;
        Logger.d("LiveService", "rtc engine %s", sdkVersion);
    }
}
