/*
 * Setting view that is also told when skill levels can be read.
 */
package com.telbenia.app.order.ui.setting;

public interface SkillLevelView2 extends OrderSettingView {
    void onLevelsLoaded();
}
