/*
 * Presenter for MakeFriendActivity with no behaviour beyond BasePresenter.
 */
package com.telbenia.app.hall.friend;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class MakeFriendPresenter extends BasePresenter<Object> {
    public MakeFriendPresenter() {
    }
}
