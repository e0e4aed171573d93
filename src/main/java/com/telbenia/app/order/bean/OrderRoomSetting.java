/*
 * Mutable holder pairing an enabled flag with a price info message, through plain getters and
 * setters only.
 */
package com.telbenia.app.order.bean;

import app.room.GameMessages2.PriceInfo;

public class OrderRoomSetting {
    private boolean enabled;
    private PriceInfo status;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PriceInfo getStatus() {
        return status;
    }

    public void setStatus(PriceInfo status) {
        this.status = status;
    }
}
