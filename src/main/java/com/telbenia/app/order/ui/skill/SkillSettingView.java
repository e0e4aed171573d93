/*
 * Contract for a view that edits one skill's price, settings, enabled state and shelf status.
 */
package com.telbenia.app.order.ui.skill;

import app.room.GameMessages2.SkillWrapper;

public interface SkillSettingView {
    long getPrice();

    void setSettings(SkillWrapper skillWrapper);

    void setEnabled(boolean enabled);

    int getSkillId();

    boolean isOnShelf();
}
