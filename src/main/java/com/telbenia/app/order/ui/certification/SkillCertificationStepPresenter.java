/*
 * Presenter with no members, created by the certification step view.
 */
package com.telbenia.app.order.ui.certification;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class SkillCertificationStepPresenter extends BasePresenter<Object> {
}
