package com.telbenia.app.order.ui.setting;

/**
 * Queries for whether a skill is certified and whether it is on shelf.
 */
public interface SkillSettingFlags {
    boolean isSkillCertified();

    boolean isSkillOnShelf();
}
