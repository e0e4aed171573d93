package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the Meizu push channel's receiver in Umeng's vendor-push bridge (a phone maker's
 * push service, absent on the host): nothing is delivered to it, and what arrives is ignored.
 */
public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
