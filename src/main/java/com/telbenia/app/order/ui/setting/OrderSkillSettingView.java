package com.telbenia.app.order.ui.setting;

/**
 * The skill settings screen as its presenter drives it: the skill's data arrived, or a saved
 * option was refused and its switch goes back.
 */
public interface OrderSkillSettingView {
    void onSkillInfoLoaded();

    void resetSkillOption(int option);
}
