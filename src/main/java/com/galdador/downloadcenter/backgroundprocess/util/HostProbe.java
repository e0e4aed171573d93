package com.galdador.downloadcenter.backgroundprocess.util;

import java.net.InetAddress;

/** Whether a host can be resolved and answers within three seconds. */
public class HostProbe {
    public static boolean ping(String host) {
        try {
            return InetAddress.getByName(host).isReachable(3000);
        } catch (Exception e) {
            return false;
        }
    }
}
