/*
 * Callbacks that push loaded privacy settings, single switch changes and a full switch refresh to
 * the screen.
 */
package com.telbenia.app.user.ui.setting.privacy;

import com.telbenia.telbenia.service.user.model.UserRecords;

public interface PrivacyView {
    void onPrivacySettingsLoaded(UserRecords.PayloadRecord event);

    void onSwitchChanged(int type, int isSet);

    void refreshAllSwitches();
}
