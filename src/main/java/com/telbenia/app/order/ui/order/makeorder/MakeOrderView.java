/*
 * Callbacks MakeOrderFragment implements for order success, loaded player skills, the chosen skill
 * id and a recharge prompt.
 */
package com.telbenia.app.order.ui.order.makeorder;

import app.room.GameMessages2;

public interface MakeOrderView {
    void onOrderSuccess(String orderId);

    void onPlayerInfoLoaded(GameMessages2.PlayerSkillCheck playerSkillCheck);

    void setSkillId(int skillId);

    void showRechargeDialog();
}
