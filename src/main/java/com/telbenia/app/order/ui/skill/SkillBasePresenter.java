/*
 * Presenter with an untyped view that adds nothing to BasePresenter.
 */
package com.telbenia.app.order.ui.skill;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class SkillBasePresenter extends BasePresenter<Object> {
}
