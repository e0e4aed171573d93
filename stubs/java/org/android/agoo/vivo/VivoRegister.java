package org.android.agoo.vivo;

import android.app.Application;

/**
 * Stands in for the vivo push channel of Umeng's vendor-push bridge (a phone maker's push service,
 * absent on the host): registering does nothing, so no messages come through this channel.
 */
public class VivoRegister {
    public static void register(Application application) {
    }
}
