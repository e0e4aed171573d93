/*
 * Adds nothing to BasePresenter; it only fixes the view type parameter to Object.
 */
package com.telbenia.app.user.login.login.view;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class EmptyPresenter extends BasePresenter<Object> {
}
