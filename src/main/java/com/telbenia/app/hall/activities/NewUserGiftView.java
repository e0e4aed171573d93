/*
 * Callbacks the new-user gift presenter uses to toggle the hall entry, open the award and reward
 * dialogs, and update the award dialog's button.
 */
package com.telbenia.app.hall.activities;

import com.telbenia.telbenia.service.gift.data.NewUserGiftBean;

import java.util.ArrayList;
import java.util.List;

public interface NewUserGiftView {
    void showNewUserGiftDialog(long registeredTime, ArrayList<Integer> gifts);

    void showNewUserGiftRewardDialog(List<? extends NewUserGiftBean> list);

    void showNewUserGiftView(boolean visible);

    void updateActionButtonStatus(int giftType);
}
