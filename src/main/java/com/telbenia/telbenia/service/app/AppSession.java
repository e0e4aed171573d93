package com.telbenia.telbenia.service.app;

import com.telbenia.telbenia.service.app.bean.DeviceBean;

import app.room.ApiMessages;

public interface AppSession {
    AppState getFlagsCache();

    void setShowing(boolean z);

    boolean getFlag(int i);

    boolean getFlag(int i, boolean z);

    /**
     * A second value of 1 turns the flag on; any other value stores off.
     */
    void setConfig(int i, int i2);

    DeviceBean getDeviceBean();

    ApiMessages.ShareContent getAppAdData();
}
