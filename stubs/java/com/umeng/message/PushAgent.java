package com.umeng.message;

import android.content.Context;

/**
 * Stands in for Umeng's PushAgent (a vendor push cloud that the JVM host cannot reach): it keeps the
 * handlers and settings; registration fails, as no push channel exists here, so there is no
 * registration id.
 */
public class PushAgent {
    private static PushAgent instance;

    private UHandler messageHandler;
    private UHandler clickHandler;
    private String resourcePackageName;
    private int playSound;
    private boolean enabled;

    private PushAgent(Context context) {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "no push channel on this device");
        }
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        clickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setNotificationPlaySound(int mode) {
        playSound = mode;
    }

    public void onAppStart() {
    }

    public String getRegistrationId() {
        return "";
    }
}
