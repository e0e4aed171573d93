/*
 * Drives the skill level screen: it shows the level picture, uploads a new one and can open step
 * three of certification. Its levelPicUrl comes from the check cache on create and from each
 * upload result that carries this presenter's request code. Level options for a given star come
 * from the order center's setting manager.
 */
package com.telbenia.app.order.ui.certification;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.client.nano.LocalCustomizeExt;

import app.room.GameMessages2;

import com.telbenia.app.order.BillManager;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

public final class SkillLevelPresenter extends SkillCertificationBasePresenter<BaseSkillCertificationView> {

    private String levelPicUrl;
    private boolean levelPicSaved;

    public final String getLevelPicUrl()
    {
        return this.levelPicUrl;
    }

    @Override
    public void onCreate()
    {
        // super.onCreate runs first and, because this class keeps the default shouldLoadOnCreate,
        // updates the view while levelPicUrl still holds the constructor's empty string.
        super.onCreate();
        String levelPicUrl = "";
        // Each link of cache, check and URL is null-checked, with the empty string as the
        // fallback.
        LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillCertificationBasePresenter) this).getSkillCheckCache();
        if (cache != null) {
            GameMessages2.SkillLevel billSkillCheck = cache.billSkillCheck;
            if (billSkillCheck != null) {
                String checkLevelPicUrl = billSkillCheck.levelPicUrl;
                if (checkLevelPicUrl != null) {
                    levelPicUrl = checkLevelPicUrl;
                }
            }
        }

        this.levelPicUrl = levelPicUrl;
    }

    /**
     * Looks up the level option for this skill and the given star.
     */
    public final GameMessages2.GiftLevel getLevelSetting(int star)
    {
        Object orderCenter = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) orderCenter).getSettingMgr().getSettingOption(((SkillCertificationBasePresenter) this).getSkillId(), star);
    }

    /**
     * Forces jumpOnDone to false when bit value 2 of mask is set; marker is not read.
     */
    public static void uploadLevelPhotoDefaults(SkillLevelPresenter presenter, String path, boolean jumpOnDone, int mask, Object marker) {
        if ((mask & 2) != 0) {
            jumpOnDone = false;
        }

        presenter.uploadLevelPhoto(path, jumpOnDone);
    }

    /**
     * Without a view nothing happens. levelPicSaved records whether a successful upload should
     * open step three.
     */
    public final void uploadLevelPhoto(String path, boolean jumpOnDone) {
        BaseSkillCertificationView view = (BaseSkillCertificationView)this.getView();
        if (view != null) {
            view.showLoading();
            this.levelPicSaved = jumpOnDone;
            Object orderCenter = ServiceHelper.getService(OrderCenter.class);
            BillManager.DefaultImpls.compressAndUploadPhoto$default(((OrderCenter) orderCenter).getBillMgr(), path, ((SkillCertificationBasePresenter) this).getRequestCode(), (kotlin.jvm.functions.Function2) null, 4, (Object) null);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void compressAndUploadSkillLevelCallback(OrderModels.ShippingInfo event) {
        // Only results tagged with this presenter's request code are handled, so uploads from
        // SkillIntroPresenter are skipped.
        if (((SkillCertificationBasePresenter) this).getRequestCode() == event.getCode()) {
            BaseSkillCertificationView view = (BaseSkillCertificationView)this.getView();
            if (view != null) {
                view.hideLoading();
                if (event.getEnabled()) {
                    // The screen shows the event's name while the cache stores the event's
                    // address.
                    String localPhotoPath = event.getName();
                    this.levelPicUrl = localPhotoPath;
                    GameMessages2.SkillLevel billSkillCheck = ((SkillCertificationBasePresenter) this).getSkillCheckCache().billSkillCheck;
                    if (billSkillCheck != null) {
                        billSkillCheck.levelPicUrl = event.getAddress();
                    }

                    this.saveSkillCheckCache();
                    // Step three opens only after a successful upload that was started with
                    // jumpOnDone true.
                    if (this.levelPicSaved) {
                        this.openStepThreeActivity();
                    }
                } else {
                    ToastUtil.showToast(event.getNote());
                }
            }
        }

    }

    /**
     * Routes to step three with the skill id under the skillid key.
     */
    public final void openStepThreeActivity() {
        ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepThreeActivity").withInt("skillid", ((SkillCertificationBasePresenter) this).getSkillId()).navigation();
    }

    public SkillLevelPresenter(int skillId) {
        // levelPicUrl starts empty until onCreate or an upload sets it.
        super(skillId);
        this.levelPicUrl = "";
    }

}
