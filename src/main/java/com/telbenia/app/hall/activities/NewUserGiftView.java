package com.telbenia.app.hall.activities;

import com.telbenia.telbenia.service.gift.data.NewUserGiftBean;

import java.util.ArrayList;
import java.util.List;

public interface NewUserGiftView {
    void showNewUserGiftDialog(long j2, ArrayList<Integer> arrayList);

    void showNewUserGiftRewardDialog(List<? extends NewUserGiftBean> list);

    void showNewUserGiftView(boolean z);

    void updateActionButtonStatus(int i2);
}
