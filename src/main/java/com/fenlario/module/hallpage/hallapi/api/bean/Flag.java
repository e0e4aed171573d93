/*
 * Immutable holder of one boolean, fixed when constructed and read back.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

public class Flag {
    private boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
