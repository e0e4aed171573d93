/*
 * Callbacks the account-switch presenter uses to report the list and each switch outcome.
 */
package com.telbenia.app.user.ui.setting.changeaccount;

import app.room.ImageProtos;

public interface ChangeAccountView {
    void onSwitchFailed();

    void onSwitchSuccess();

    void showAccounts(ImageProtos.ShowBindPhoneIdsRsp channelHolder);
}
