/*
 * Callback contract for clearing skill bills, showing them, or showing them alongside the on-shelf
 * skill bills.
 */
package com.telbenia.app.order.ui.skill;

import java.util.List;

import app.room.GameMessages2.SkillBillInfo;

public interface OrderSkillsListener {
    void clearSkills();

    void showSkills(List<SkillBillInfo> skills);

    void showSkillsWithUncertified(List<SkillBillInfo> skills, List<SkillBillInfo> onShelfSkills);
}
