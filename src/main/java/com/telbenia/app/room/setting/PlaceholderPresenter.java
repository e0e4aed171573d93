/*
 * Presenter with no behaviour beyond BasePresenter; any view type fits.
 */
package com.telbenia.app.room.setting;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class PlaceholderPresenter extends BasePresenter<Object> {
}
