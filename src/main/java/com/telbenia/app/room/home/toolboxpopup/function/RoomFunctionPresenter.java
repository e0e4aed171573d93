/*
 * Supplies the function panel view's presenter, which adds nothing to its base class.
 */
package com.telbenia.app.room.home.toolboxpopup.function;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class RoomFunctionPresenter extends BasePresenter<Object> {
    public RoomFunctionPresenter() {
        super();
    }
}
