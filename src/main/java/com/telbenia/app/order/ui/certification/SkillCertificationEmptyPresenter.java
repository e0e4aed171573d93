/*
 * Presenter with no members and no particular view type.
 */
package com.telbenia.app.order.ui.certification;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class SkillCertificationEmptyPresenter extends BasePresenter<Object> {
}
