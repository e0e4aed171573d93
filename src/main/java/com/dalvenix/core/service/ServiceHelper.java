/*
 * Static shortcuts that forward to the ServiceCenter singleton, so callers need not fetch the
 * instance themselves.
 */
package com.dalvenix.core.service;

public class ServiceHelper {
    public static <T> T getService(Class<T> clazz) {
        return ServiceCenter.getInstance().getService(clazz);
    }

    public static <T extends BaseService> T getBaseService(Class<T> t) {
        return ServiceCenter.getInstance().getBaseService(t);

    }

    public static boolean isServiceStarted(Class<?> cls) {
        return ServiceCenter.getInstance().isServiceStarted(cls);
    }
}
