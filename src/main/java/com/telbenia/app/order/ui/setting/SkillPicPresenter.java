/*
 * Presenter that uploads a set of image references for one skill. submitPics shows loading and
 * passes the array to the bill manager's uploadBillImages. The result comes back as an ErrorInfo
 * event on the main thread. That event hides loading, then shows a success toast with
 * onSubmitSuccess or toasts the event's message.
 */
package com.telbenia.app.order.ui.setting;

import com.telbenia.app.order.R;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SkillPicPresenter extends BasePresenter<OrderSettingView> {
    private final int skillId;

    public SkillPicPresenter(int skillId) {
        this.skillId = skillId;
    }

    /**
     * images must be non-null; an empty array is passed on unchanged. If the view is detached, no
     * upload starts.
     */
    public final void submitPics(String[] images) {
        Intrinsics.checkParameterIsNotNull(images, "images");
        OrderSettingView view = getView();
        if (view != null) {
            view.showLoading();
            Object service = ServiceHelper.getService(OrderCenter.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(OrderCenter::class.java)");
            ((OrderCenter) service).getBillMgr().uploadBillImages(this.skillId, images);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillPicCallback(OrderModels.ErrorInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderSettingView view = getView();
        if (view != null) {
            view.hideLoading();
            if (event.getFlag()) {
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.order_submit_success));
                view.onSubmitSuccess();
                return;
            }
            ToastUtil.showToast(event.getMessage());
        }
    }
}
