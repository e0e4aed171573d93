/*
 * Shared presenter logic for the certification screens, bound to one skill id given at
 * construction. The constructor fetches that skill's check cache from the order center's bill
 * manager. It also derives a request code from the presenter's hashCode, which subclasses use to
 * pick out their own upload results. onCreate pushes the skill's level-check setting to the view
 * and asks the view to update, unless a subclass opts out through shouldLoadOnCreate. Edits to the
 * cached object reach the bill manager through saveSkillCheckCache.
 */
package com.telbenia.app.order.ui.certification;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.client.nano.LocalCustomizeExt;

import app.room.GameMessages2;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class SkillCertificationBasePresenter<T extends BaseSkillCertificationView> extends BasePresenter<T> {

    private final int skillId;
    private final int requestCode;
    private LocalCustomizeExt.BillPlayerSkillCheckCache skillCheckCache;

    public final int getSkillId() {
        return skillId;
    }

    protected final int getRequestCode() {
        return requestCode;
    }

    public final LocalCustomizeExt.BillPlayerSkillCheckCache getSkillCheckCache() {
        return skillCheckCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GameMessages2.GiftConfig setting = this.getSkillSetting();
        if (setting != null) {
            BaseSkillCertificationView view = this.getView();
            if (view != null) {
                view.setNeedLevelCheck(setting.needLevelCheck);
            }
        }
        // Subclasses return false here to make their own first view update.
        if (this.shouldLoadOnCreate()) {
            BaseSkillCertificationView view2 = this.getView();
            if (view2 != null) {
                view2.updateView();
            }
        }
    }

    protected boolean shouldLoadOnCreate() {
        return true;
    }

    public final void saveSkillCheckCache() {
        Object cs = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) cs).getBillMgr().setSkillCheckCache(skillCheckCache);
    }

    /**
     * Each ReleaseMarker event handled here on the main thread reports a successful submit to the
     * view, if one is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSubmitOrderSkillCertifiedEvent(OrderModels.ReleaseMarker eventOrderSkill) {
        BaseSkillCertificationView view = this.getView();
        if (view != null) {
            view.onSubmitSuccess();
        }
    }

    public SkillCertificationBasePresenter(int skillId) {
        this.skillId = skillId;
        this.requestCode = this.hashCode();
        Object cs = ServiceHelper.getService(OrderCenter.class);
        this.skillCheckCache = ((OrderCenter)cs).getBillMgr().getSkillCheckCache(this.skillId);
    }

    public final GameMessages2.GiftConfig getSkillSetting() {
        Object cs = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter)cs).getSettingMgr().getSettingItem(this.skillId);
    }
}
