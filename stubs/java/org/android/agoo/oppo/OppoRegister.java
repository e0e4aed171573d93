package org.android.agoo.oppo;

import android.content.Context;

/**
 * Stands in for the OPPO push channel of Umeng's vendor-push bridge (a phone maker's push service,
 * absent on the host): registering does nothing, so no messages come through this channel.
 */
public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
