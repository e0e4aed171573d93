/*
 * Sends a recording path and duration for the skill id given at construction to the bill manager's
 * submitBillAppeal, with a loading state shown while it runs. The answer comes back as an
 * OrderModels.ErrorInfo event on the main thread. That event hides the loading state and then
 * either shows a success toast and tells the view, or shows the error message.
 */
package com.telbenia.app.order.ui.setting;

import android.content.Context;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderSkillCertifyPresenter extends BasePresenter<OrderSettingView> {
    private final int skillId;

    public OrderSkillCertifyPresenter(int skillId) {
        this.skillId = skillId;
    }

    /**
     * With no view attached nothing is sent. Otherwise loading is shown first, because
     * billSkillCertifiedCallback always hides it when the answer arrives.
     */
    public final void submitCertifiedSkill(String introducePath, int introduceDuration) {
        OrderSettingView orderSettingView = getView();
        if (orderSettingView != null) {
            orderSettingView.showLoading();
            OrderCenter orderCenter = SC.get(OrderCenter.class);
            orderCenter.getBillMgr().submitBillAppeal(this.skillId, introducePath, introduceDuration);
        }
    }

    /**
     * Receives every posted ErrorInfo, not only answers to this presenter's submit. With no view
     * attached the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void billSkillCertifiedCallback(OrderModels.ErrorInfo errorInfo) {
        OrderSettingView orderSettingView = getView();
        if (orderSettingView != null) {
            orderSettingView.hideLoading();
            // A true flag means success: a localized success text is shown and the view's
            // onSubmitSuccess runs. The early return keeps the error toast from also showing.
            if (errorInfo.getFlag()) {
                Context context = BaseApp.getContext();
                ToastUtil.showToast(context.getString(R.string.order_submit_success));
                orderSettingView.onSubmitSuccess();
                return;
            }
            ToastUtil.showToast(errorInfo.getMessage());
        }
    }
}
