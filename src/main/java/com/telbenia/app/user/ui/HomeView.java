package com.telbenia.app.user.ui;

import app.room.GameMessages;

/**
 * The "Me" page (UserInfoFragment, UserInfoFragment2) as HomePresenter sees it.
 */
public interface HomeView {
    void showData(GameMessages.WalletInfo walletInfo);

    void showTab(String text);

    void refreshData();
}
