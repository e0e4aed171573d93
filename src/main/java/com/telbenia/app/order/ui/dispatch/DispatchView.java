/*
 * Callbacks for showing the boss lookup result and a successful dispatch.
 */
package com.telbenia.app.order.ui.dispatch;

import com.telbenia.telbenia.service.user.UserInfo;

public interface DispatchView {
    void showBossInfo(UserInfo userInfo);

    void showBossInfoEmpty();

    void showDispatchSuccess();
}
