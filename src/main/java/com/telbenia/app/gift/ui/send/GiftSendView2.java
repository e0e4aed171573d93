package com.telbenia.app.gift.ui.send;

import com.telbenia.app.gift.notice.dialog.NoticeGiftInputDialog;

import app.room.RoomMessages2;

/**
 * View side of the gift-sending panel; the presenter pushes the count options and state, the
 * selection, the bag tab, the input dialogs and the intimacy confirmation through these calls.
 */
public interface GiftSendView2 {
    void loadGiftNumOptions(int roomMode, int type);

    void setSelectedNum(int num);

    void setGiftNum(int giftNum);

    void setClearPackageVisible(boolean show);

    void setSpinnerArrow(boolean up);

    void showNoticeDialog(NoticeGiftInputDialog.ContentListener listener, int giftId);

    void showInputDialog(StringCallback callback);

    void showSendConfirm(RoomMessages2.FriendIntimacyInfo info, long playerId, int giftId);

    void resetGiftNumState(int type, int num);

    void setBuyButtonVisible(boolean visible);

    /**
     * Receives a single string result.
     */
    interface StringCallback {
        void onResult(String result);
    }
}
