/*
 * Tracks whether the device has a connection and posts a NetworkChangedEvent through CoreEvents
 * when that state changes. The system NetworkCallback registered here and NetworkReceiver both
 * lead into refreshNetworkState. It compares current connectivity with the cached networkAvailable
 * and then logs the network type. firstCheck and networkAvailable are static state shared by every
 * caller.
 */
package com.dalvenix.core.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.NetworkUtils;

/**
 * 网络状态变化 便于 NetworkChangedEvent 事件通知
 */
public class NetworkModule {
    /**
     * Set to true by the first availability check; until then, every check posts an event whatever
     * its result.
     */
    public static boolean firstCheck = false;

    private static boolean networkAvailable;

    /**
     * 监听网络状态变化回调
     */
    public static void refreshNetworkState() {
        checkNetworkAvailability();
        logNetworkType();
    }

    private static void checkNetworkAvailability() {
        boolean networkAvailable = NetworkUtils.isNetworkConnected(BaseApp.getContext());
        Logger.debug("NetworkModule", "sFirstCheck: %b, networkAvailable: %b", NetworkModule.firstCheck,
                networkAvailable);
        // An event is posted on the first check or when the value flips. Example: a first check of
        // true posts; true again posts nothing; false then posts because it differs from the
        // cached value.
        if (!NetworkModule.firstCheck || NetworkModule.networkAvailable != networkAvailable) {
            NetworkModule.firstCheck = true;
            NetworkModule.networkAvailable = networkAvailable;
            CoreEvents.post(new NetworkChangedEvent());
        }
    }

    private static void logNetworkType() {
        Logger.debug("NetworkModule", "networkType: %s", NetworkUtils.getNetworkType(BaseApp.gContext));
    }

    /**
     * 注册网络状态变化的监听
     */
    @TargetApi(21)
    public static void registerNetworkCallback() {
        Logger.info("NetworkModule", "registerNetworkChange");
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connectivityManager) {
                // onAvailable and onLost both just re-run refreshNetworkState, so repeated
                // callbacks while connectivity stays the same post no event.
                connectivityManager.requestNetwork(new NetworkRequest.Builder().build(),
                        new ConnectivityManager.NetworkCallback() {

                            /**
                             * 当网络可用时回调
                             */
                            @Override
                            public void onAvailable(Network network) {
                                super.onAvailable(network);
                                Logger.info("NetworkModule", "onAvailable");
                                refreshNetworkState();
                            }

                            /**
                             * 当网络变得不可用时时回调
                             */
                            @Override
                            public void onLost(Network network) {
                                super.onLost(network);

                                Logger.info("NetworkModule", "onLost");
                                refreshNetworkState();
                            }
                        });
            }
        } catch (Exception e) {
            // A failure during registration is logged and swallowed, and the app runs on without
            // this callback.
            e.printStackTrace();
            Logger.error("NetworkModule", "registerNetworkChange error %s", e.getMessage());
        }
    }

    /**
     * 网络发生变化的事件通知Event
     */
    public static class NetworkChangedEvent {
    }
}
