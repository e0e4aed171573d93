/*
 * Presenter for the menu dialog that adds nothing to its base class.
 */
package com.telbenia.telbenia.community.ui.trend.menu;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class MenuPresenter extends BasePresenter<Object> {
}
