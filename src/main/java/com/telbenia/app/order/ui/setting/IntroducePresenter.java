/*
 * Presenter for the self-introduction setting screen. submitIntroduce passes the text to the
 * OrderCenter bill manager and returns nothing. Outcomes come back only as EventBus events, which
 * the two @Subscribe handlers receive on the main thread. A TokenInfo event either saves its
 * message as the remark for this presenter's skill or shows replacement content and a toast. An
 * ErrorInfo event reports the final submit result through a toast and the view. getSettingType
 * reads the current setting version from the setting manager.
 */
package com.telbenia.app.order.ui.setting;

import android.text.TextUtils;

import com.telbenia.app.order.R;
import com.telbenia.app.order.BillManager;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IntroducePresenter extends BasePresenter<IntroduceView> {
    /**
     * Skill whose remark is written when a TokenInfo event arrives enabled; fixed at construction.
     */
    private final int skillId;

    public IntroducePresenter(int skillId) {
        this.skillId = skillId;
    }

    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onCreate() {
        super.onCreate();
        IntroduceView view = getView();
        if (view != null) {
            view.onIntroducePassed();
        }
    }

    /**
     * Fire-and-forget: the text goes to queryBill and this class reacts only through its event
     * handlers below.
     */
    public final void submitIntroduce(String introduce) {
        Intrinsics.checkParameterIsNotNull(introduce, "introduce");
        Object service = ServiceHelper.getService(OrderCenter.class);
        // Fails fast with an exception if the service lookup gave null, rather than failing later
        // at the cast.
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(OrderCenter::class.java)");
        ((OrderCenter) service).getBillMgr().queryBill(introduce);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void introduceSensitiveCheckCallback(OrderModels.TokenInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A null view means the presenter is detached, so the event is dropped with no side
        // effects.
        IntroduceView view = getView();
        if (view != null) {
            if (event.getEnabled()) {
                Object service = ServiceHelper.getService(OrderCenter.class);
                Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(OrderCenter::class.java)");
                BillManager billMgr = ((OrderCenter) service).getBillMgr();
                int skillId = this.skillId;
                String message = event.getMessage();
                Intrinsics.checkExpressionValueIsNotNull(message, "event.replaceContent");
                billMgr.updateBillRemark(skillId, message);
                return;
            }
            // TextUtils.isEmpty is true for both null and "", so a null message skips the non-null
            // check on the next lines instead of throwing there.
            if (!TextUtils.isEmpty(event.getMessage())) {
                String message2 = event.getMessage();
                Intrinsics.checkExpressionValueIsNotNull(message2, "event.replaceContent");
                view.onContentReplaced(message2);
            }
            ToastUtil.showToast(event.getToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void billSkillCertifiedCallback(OrderModels.ErrorInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        IntroduceView view = getView();
        if (view != null) {
            if (event.getFlag()) {
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.order_submit_success));
                view.onSubmitSuccess();
                return;
            }
            ToastUtil.showToast(event.getMessage());
        }
    }

    /**
     * Returns the setting manager's version number as is, with no caching in the presenter.
     */
    public final int getSettingType() {
        Object service = ServiceHelper.getService(OrderCenter.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(OrderCenter::class.java)");
        return ((OrderCenter) service).getSettingMgr().getSettingVersion();
    }
}
