/*
 * Interface for refreshing and returning the main tabs as a TabInfo array.
 */
package com.telbenia.serviceapi.hall.manager;

import app.trends.ConfigProtos;

/**
 * 主页选项卡<br/>
 */
public interface MainTabMgr {
    void refresh();

    ConfigProtos.TabInfo[] getTabs();
}
