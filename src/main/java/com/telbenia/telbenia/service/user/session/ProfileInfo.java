/*
 * Extends UserInfo with charge, effect list, gold and ticket accessors.
 */
package com.telbenia.telbenia.service.user.session;

import app.room.EffectGroup;
import com.telbenia.telbenia.service.user.UserInfo;

public interface ProfileInfo extends UserInfo {
    int getCharge();

    EffectGroup.Effect[] getEffect();

    long getGold();

    int getTicket();
}
