package org.android.agoo.mezu;

import android.content.Context;

/**
 * Stands in for the Meizu push channel of Umeng's vendor-push bridge (a phone maker's push service,
 * absent on the host): registering does nothing, so no messages come through this channel.
 */
public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
