package com.telbenia.app.order.ui.skill;

import java.util.List;

import app.room.GameMessages2.SkillBillInfo;

/**
 * Callbacks that receive skill lists to show, or clear them.
 */
public interface OrderSkillsListener {
    void clearSkills();

    void showSkills(List<SkillBillInfo> list);

    void showSkillsWithUncertified(List<SkillBillInfo> list, List<SkillBillInfo> list2);
}
