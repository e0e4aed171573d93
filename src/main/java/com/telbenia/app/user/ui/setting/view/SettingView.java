/*
 * Contract a settings screen implements: showing user info, type, status, enabled state and point
 * visibility, a loading indicator, and supplying the master uid.
 */
package com.telbenia.app.user.ui.setting.view;

import com.telbenia.telbenia.service.user.UserInfo;

public interface SettingView {
    void setUserInfo(UserInfo userInfo);

    void setType(int i);

    void setEnabled(boolean flag);

    long getMasterUid();

    void setStatus(int i);

    void showLoading();

    void dismissLoading();

    void setPointVisibility(int i);
}
