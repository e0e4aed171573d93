/*
 * Presenter with no members, typed on Object.
 */
package com.telbenia.app.widgets.progressbar;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class ProgressPresenter extends BasePresenter<Object> {
}
