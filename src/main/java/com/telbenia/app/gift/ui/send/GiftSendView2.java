package com.telbenia.app.gift.ui.send;

import com.telbenia.app.gift.notice.dialog.NoticeGiftInputDialog;

import app.room.RoomMessages2;

/**
 * View side of the gift-sending panel; the presenter pushes range, spinner, tab, loading state,
 * balance and intimacy data through these calls.
 */
public interface GiftSendView2 {
    void setRange(int min, int max);

    void setSpinnerPosition(int position);

    void setTabIndex(int position);

    void setLoading(boolean loading);

    void setSpinnerArrow(boolean up);

    void setContentListener(NoticeGiftInputDialog.ContentListener listener, int giftId);

    void setStringCallback(StringCallback callback);

    void showIntimacy(RoomMessages2.FriendIntimacyInfo info, long playerId, int giftId);

    void setBalance(int balance, int tab);

    void setBuyButtonVisible(boolean visible);

    /**
     * Receives a single string result.
     */
    interface StringCallback {
        void onResult(String result);
    }
}
