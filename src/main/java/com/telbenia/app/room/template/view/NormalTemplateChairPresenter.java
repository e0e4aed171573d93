/*
 * Presenter with no members beyond BasePresenter, typed with Object as its view.
 */
package com.telbenia.app.room.template.view;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class NormalTemplateChairPresenter extends BasePresenter<Object> {
}
