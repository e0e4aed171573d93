/*
 * Adds nothing to BasePresenter; its view type is plain Object.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class TrendEmptyPresenter extends BasePresenter<Object> {
}
