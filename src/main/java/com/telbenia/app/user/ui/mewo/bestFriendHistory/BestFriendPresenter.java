/*
 * Presenter for the best-friend screen that adds no behaviour of its own.
 */
package com.telbenia.app.user.ui.mewo.bestFriendHistory;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class BestFriendPresenter extends BasePresenter<Object> {
}
