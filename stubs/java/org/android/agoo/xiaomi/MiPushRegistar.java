package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * Stands in for the Xiaomi push channel of Umeng's vendor-push bridge (a phone maker's push service,
 * absent on the host): registering does nothing, so no messages come through this channel.
 */
public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
