/*
 * Declares the session contract: a flags cache, a showing switch, boolean flags keyed by integer
 * config id with an optional default, the device bean and the stored ad data.
 */
package com.telbenia.telbenia.service.app;

import com.telbenia.telbenia.service.app.bean.DeviceBean;

import app.room.ApiMessages;

public interface AppSession {
    AppState getFlagsCache();

    void setShowing(boolean showing);

    boolean getFlag(int configId);

    boolean getFlag(int configId, boolean defaultValue);

    void setConfig(int configId, int value);

    DeviceBean getDeviceBean();

    ApiMessages.ShareContent getAppAdData();
}
