package com.telbenia.app.order.ui.setting;

/**
 * Queries for whether a skill is frozen and whether it is opened.
 */
public interface SkillStatusFlags {
    boolean isSkillFrozen();

    boolean isSkillOpened();
}
