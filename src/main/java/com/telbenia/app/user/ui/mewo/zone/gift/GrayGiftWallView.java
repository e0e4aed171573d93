/*
 * Screen callback that receives the gift list the presenter loaded.
 */
package com.telbenia.app.user.ui.mewo.zone.gift;

import app.room.GiftMessages;

import java.util.List;

public interface GrayGiftWallView {
    void showGifts(List<GiftMessages.Gift> items);
}
