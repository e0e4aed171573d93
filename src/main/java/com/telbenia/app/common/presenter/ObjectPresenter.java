package com.telbenia.app.common.presenter;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * Presenter with no members of its own, bound to plain Object.
 */
public final class ObjectPresenter extends BasePresenter<Object> {

}
