/*
 * Presenter with no behavior of its own, for screens that need none.
 */
package com.telbenia.app.order.ui.im.toppanel;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class EmptyPresenter extends BasePresenter<Object> {
}
