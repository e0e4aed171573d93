/*
 * Mutable data class pairing a RocketMessages.RocketCountdown with a long time value through plain
 * getters and setters; marked DontProguardClass.
 */
package com.telbenia.app.data;

import com.dalvenix.core.util.DontProguardClass;

import app.room.RocketMessages;

@DontProguardClass
public final class CakeRainPushBean {
    /**
     * Stored as given; no unit conversion happens here.
     */
    private long convertTime;
    private RocketMessages.RocketCountdown pushInfo;

    public CakeRainPushBean(RocketMessages.RocketCountdown pushInfo, long convertTime) {
        this.pushInfo = pushInfo;
        this.convertTime = convertTime;
    }

    public final long getConvertTime() {
        return this.convertTime;
    }

    public final RocketMessages.RocketCountdown getPushInfo() {
        return this.pushInfo;
    }

    public final void setConvertTime(long convertTime) {
        this.convertTime = convertTime;
    }

    public final void setPushInfo(RocketMessages.RocketCountdown pushInfo) {
        this.pushInfo = pushInfo;
    }
}
