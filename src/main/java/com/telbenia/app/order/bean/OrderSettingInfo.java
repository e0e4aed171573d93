/*
 * Mutable holder for order settings: an enabled flag, a dispatching flag and a gift config
 * message. It is reached only through plain accessors; the flags start false and the config starts
 * null.
 */
package com.telbenia.app.order.bean;

import app.room.GameMessages2.GiftConfig;

public class OrderSettingInfo {
    private boolean enabled;

    private boolean dispatching;

    private GiftConfig settings;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public GiftConfig getSettings() {
        return settings;
    }

    public void setSettings(GiftConfig settings) {
        this.settings = settings;
    }

    public boolean isDispatching() {
        return dispatching;
    }

    public void setDispatching(boolean dispatching) {
        this.dispatching = dispatching;
    }
}
