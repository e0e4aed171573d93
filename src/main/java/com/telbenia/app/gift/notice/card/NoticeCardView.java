/*
 * Callbacks the notice card presenter needs from its screen: the gift id and a way to show the
 * save result.
 */
package com.telbenia.app.gift.notice.card;

public interface NoticeCardView {
    int getGiftId();

    void showSaveResult(boolean success, String path);
}
