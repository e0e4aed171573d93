/*
 * Empty presenter that meets AboutActivity's createPresenter and holds no state.
 */
package com.telbenia.app.user.ui.setting.about;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class AboutPresenter extends BasePresenter<Object> {
}
