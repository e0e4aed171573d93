package com.sina.weibo.sdk.utils;
/*
 * Stands in for the Weibo 4.x share SDK (com.sina.weibo.sdk, not served by Maven Central): there
 * is no Weibo on this device, so a message is logged and not sent.
 */

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
