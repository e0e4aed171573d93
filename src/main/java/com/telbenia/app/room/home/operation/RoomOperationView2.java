/*
 * Declares what a room operation view must let callers change: loading and panel display, icon,
 * mic, rank and emoji states, the operation text, the unread count and the recharge dialog. Some
 * setters take a boolean flag and others an int visibility value.
 */
package com.telbenia.app.room.home.operation;

public interface RoomOperationView2 {
    void hideLoading();

    void refreshIcons();

    void refreshRechargeDialog();

    void setBottomIconsVisibility(boolean visible);

    void setChairState(int state);

    void setEmojiVisibility(boolean visible);

    void setExpanded(boolean expanded);

    void setMicEnabled(boolean enabled);

    void setMicPlaceHolderVisibility(int visibility);

    void setMikeIconBg(boolean enabled);

    void setMikeIconVisibility(int visibility);

    void setOperationIconVisibility(int visibility);

    void setOperationText(String text);

    void setRankEnabled(boolean enabled);

    void setRankTextVisibility(int visibility);

    void setUnReadMsg(int count);

    void showPanel();
}
