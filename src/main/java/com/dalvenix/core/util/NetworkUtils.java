/*
 * Static connectivity probes built on one helper that fetches the active NetworkInfo. The
 * connection check and the type name both start from that info, so a missing ConnectivityManager
 * or no active network reads as not connected. getNetworkType maps Wi-Fi and the mobile subtypes
 * to generation labels; the proxy check reads a JVM system property instead.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The device's network state from ConnectivityManager.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service lookup can return null, which is treated the same as having no active
        // network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // isConnected is checked as well as non-null, because an active network can still be
        // connecting.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** "wifi", "2G", "3G", "4G", "none" when not connected, else "unknown". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Ethernet, VPN, Bluetooth and other types that are neither Wi-Fi nor mobile end up here.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                // Mobile subtypes not listed above, 5G NR among them, give "unknown" rather than a
                // generation.
                return "unknown";
        }
    }

    /** True when a system HTTP proxy is set. */
    public static boolean isProxySet() {
        // Only the JVM property is read, so a proxy set per network or per connection is not seen.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
