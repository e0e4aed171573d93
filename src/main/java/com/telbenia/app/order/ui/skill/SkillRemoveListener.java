/*
 * Receives the skill bill that an adapter has just removed on tap.
 */
package com.telbenia.app.order.ui.skill;

import app.room.GameMessages2.SkillBillInfo;

public interface SkillRemoveListener {
    void onSkillRemoved(SkillBillInfo skillBillInfo);
}
