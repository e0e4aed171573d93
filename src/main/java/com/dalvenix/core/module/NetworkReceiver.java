/*
 * Broadcast receiver that re-checks connectivity for every broadcast it gets, whatever the action;
 * the check posts an event only when availability changed.
 */
package com.dalvenix.core.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvenix.core.log.Logger;

/**
 * 网络变化监听器
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * 接受系统网络变化广播
     */

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.verbose("NetworkReceiver", "received broadcast: %s", intent.getAction());
        NetworkModule.refreshNetworkState();
    }
}
