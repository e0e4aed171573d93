/*
 * Empty presenter with no view type or behaviour beyond BasePresenter.
 */
package com.telbenia.telbenia.community.ui.group.create;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class GroupCreateSuccessPresenter extends BasePresenter<Object> {
}
