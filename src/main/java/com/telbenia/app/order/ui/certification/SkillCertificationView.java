/*
 * Adds intro and status refreshes to the base certification view callbacks.
 */
package com.telbenia.app.order.ui.certification;

public interface SkillCertificationView extends BaseSkillCertificationView {

    /**
     * 刷新接单资质介绍
     */
    void refreshIntro();

    /**
     * 刷新账单认证状态
     */
    void refreshStatus();
}
