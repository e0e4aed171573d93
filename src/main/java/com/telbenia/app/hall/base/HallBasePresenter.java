/*
 * Presenter with an untyped view that adds nothing to BasePresenter.
 */
package com.telbenia.app.hall.base;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class HallBasePresenter extends BasePresenter<Object> {

}
