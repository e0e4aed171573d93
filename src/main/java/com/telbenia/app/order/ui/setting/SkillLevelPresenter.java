/*
 * Presenter for choosing a level for a skill and submitting a photo for it. onCreate tells the
 * view the levels are ready, and the view then reads them synchronously through getLevels from the
 * setting manager's stored config. submitPhoto shows loading and hands skill, level and photo URL
 * to the bill manager. The result arrives as an ErrorInfo event on the main thread, which hides
 * loading and reports success or the error message.
 */
package com.telbenia.app.order.ui.setting;

import com.telbenia.app.order.R;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.GameMessages2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SkillLevelPresenter extends BasePresenter<SkillLevelView2> {
    private final int skillId;

    public SkillLevelPresenter(int skillId) {
        this.skillId = skillId;
    }

    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onCreate() {
        super.onCreate();
        SkillLevelView2 view = getView();
        if (view != null) {
            // The levels come from the setting manager, not the network, so the view is told they
            // are available right after creation.
            view.onLevelsLoaded();
        }
    }

    /**
     * Returns null when there is no config for skillId or the config has no levels array, so
     * callers must check for null. Otherwise it returns a list in array order; a config with three
     * levels gives a three-element list.
     */
    public final List<GameMessages2.GiftLevel> getLevels() {
        Object service = ServiceHelper.getService(OrderCenter.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(OrderCenter::class.java)");
        GameMessages2.GiftConfig config = ((OrderCenter) service).getSettingMgr().getSettingItem(this.skillId);
        if (config != null) {
            GameMessages2.GiftLevel[] giftLevelArr = config.levels;
            if (giftLevelArr != null) {
                return kotlin.collections.ArraysKt.toList(giftLevelArr);
            }
        }
        return null;
    }

    /**
     * Nothing is sent and no loading is shown when the view is detached, so a submission needs an
     * attached view.
     */
    public final void submitPhoto(int giftLevel, String photoUrl) {
        Intrinsics.checkParameterIsNotNull(photoUrl, "photoUrl");
        SkillLevelView2 view = getView();
        if (view != null) {
            view.showLoading();
            Object service = ServiceHelper.getService(OrderCenter.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(OrderCenter::class.java)");
            ((OrderCenter) service).getBillMgr().submitBillReport(this.skillId, giftLevel, photoUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void billSkillCertifiedCallback(OrderModels.ErrorInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        SkillLevelView2 view = getView();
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
