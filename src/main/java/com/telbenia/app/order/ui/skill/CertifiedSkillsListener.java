/*
 * Callback contract for handing certified skill bills, or uncertified skill statuses with their
 * gift configs, to a view.
 */
package com.telbenia.app.order.ui.skill;

import java.util.List;

import app.room.GameMessages2.GiftConfig;
import app.room.GameMessages2.SkillBillInfo;
import app.room.GameMessages2.SkillStatus;

public interface CertifiedSkillsListener {
    void showCertifiedSkills(List<SkillBillInfo> skills);

    void showUncertifiedSkills(List<SkillStatus> statuses, List<GiftConfig> allSkillsUnCertified);
}
