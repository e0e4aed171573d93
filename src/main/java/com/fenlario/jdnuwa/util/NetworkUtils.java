package com.fenlario.jdnuwa.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network state the upgrade check reports: the connected network's type as Android numbers it
 * (ConnectivityManager.TYPE_*), or -1 when there is none.
 */
public class NetworkUtils {

    public static int getNetworkType(Context context) {
        NetworkInfo info = active(context);
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
