/*
 * Callback through which the presenter hands a loaded user profile, which may be null, to the
 * screen.
 */
package com.telbenia.app.user.ui.coin;

import com.telbenia.telbenia.service.user.UserInfo;

public interface SendCoinView {
    public void showUserInfo(UserInfo userInfo);
}
