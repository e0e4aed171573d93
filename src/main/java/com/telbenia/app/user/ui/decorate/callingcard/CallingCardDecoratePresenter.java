/*
 * Presenter with no behavior of its own, typed with Object as its view.
 */
package com.telbenia.app.user.ui.decorate.callingcard;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class CallingCardDecoratePresenter extends BasePresenter<Object> {
}
