/*
 * Static shortcuts that forward each lookup to the ServiceCenter singleton; getBaseService also
 * limits the class to BaseService subtypes.
 */
package com.dalvenix.core.service;

/**
 * Short access to the service center: SC.get(IFooService.class).
 */
public final class SC {
    private SC() {
    }

    public static <T> T get(Class<T> clz) {
        return ServiceCenter.getInstance().getService(clz);
    }

    public static <T extends BaseService> T getBaseService(Class<T> clz) {
        return ServiceCenter.getInstance().getBaseService(clz);
    }
}
