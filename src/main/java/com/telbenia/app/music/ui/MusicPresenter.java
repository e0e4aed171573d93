/*
 * Presenter with no behaviour of its own, built by MusicActivity.createPresenter.
 */
package com.telbenia.app.music.ui;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class MusicPresenter extends BasePresenter<Object> {
}
