/*
 * Callbacks a presenter uses to drive a skill certification screen's state.
 */
package com.telbenia.app.order.ui.certification;

public interface BaseSkillCertificationView {
    void setNeedLevelCheck(boolean checkStar);

    void showLoading();

    void hideLoading();

    void updateView();

    void onSubmitSuccess();
}
