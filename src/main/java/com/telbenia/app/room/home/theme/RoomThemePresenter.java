/*
 * Adds nothing to BasePresenter; RoomThemePreviewActivity creates one as its presenter.
 */
package com.telbenia.app.room.home.theme;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class RoomThemePresenter extends BasePresenter<Object> {
}
