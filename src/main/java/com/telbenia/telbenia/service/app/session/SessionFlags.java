package com.telbenia.telbenia.service.app.session;

/**
 * Whether the server lets this account bind a phone. Each GetBindPhoneIds reply sets it from its
 * isOpen; the settings screen reads it to show the bind-phone row.
 */
public final class SessionFlags {
    private static volatile boolean enabled;

    private SessionFlags() {
    }

    public static void setEnabled(boolean isOpen) {
        enabled = isOpen;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
