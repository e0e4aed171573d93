package com.telbenia.app.gift.ui.display;

/**
 * View side of the gift panel, as GiftPresenter and the receiver row call it.
 */
public interface GiftDisplayCallback {
    void setFirstRechargeTipVisible(boolean visible);

    void hidePanel();
}
