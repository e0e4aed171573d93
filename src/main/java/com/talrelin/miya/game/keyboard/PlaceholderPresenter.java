/*
 * Presenter with no behaviour of its own, typed to any view.
 */
package com.talrelin.miya.game.keyboard;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class PlaceholderPresenter extends BasePresenter<Object> {
}
