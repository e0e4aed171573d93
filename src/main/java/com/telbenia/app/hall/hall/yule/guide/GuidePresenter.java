/*
 * Presenter with no behaviour of its own for the guide dialog, typed on Object since that dialog
 * declares no view interface.
 */
package com.telbenia.app.hall.hall.yule.guide;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class GuidePresenter extends BasePresenter<Object> {
}
