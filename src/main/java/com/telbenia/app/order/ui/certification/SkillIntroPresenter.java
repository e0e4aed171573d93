/*
 * Drives the skill introduction screen: its head photo, its intro text and the move to the next
 * certification step. On create it either loads the bill status or shows the cached icon,
 * depending on fetchOnCreate. After that it reacts to several event types on the main thread.
 * Photo uploads go through the bill manager tagged with the request code, and only the matching
 * result updates iconUrl and the cached icon address and, when asked, submits the intro text. An
 * intro check result either routes to step two or three or writes the returned text back into the
 * cache.
 */
package com.telbenia.app.order.ui.certification;

import android.net.Uri;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.order.BillManager;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.bean.BillPlayerSkillCheckCacheInfo;
import com.telbenia.app.order.model.OrderModels;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.GameMessages2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SkillIntroPresenter extends SkillCertificationBasePresenter<SkillCertificationView> {

    /**
     * One-shot flag: when set, the next status icon event is ignored and the flag is cleared.
     */
    private boolean skipStatusCallback;
    private String iconUrl;
    /**
     * Set by each upload call; when true, a successful upload goes on to saveIntroText.
     */
    private boolean goNextAfterUpload;
    /**
     * Chooses the onCreate path and is fixed at construction.
     */
    private final boolean fetchOnCreate;

    public final String getIconUrl()
    {
        return this.iconUrl;
    }

    public final void setSkipStatusCallback(boolean callback)
    {
        this.skipStatusCallback = callback;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // With fetchOnCreate, a cache without a status asks the bill manager to load it for this
        // skill and the signed-in user's profile id; otherwise the cached icon is shown at once.
        if (this.fetchOnCreate) {
            if (((SkillCertificationBasePresenter) this).getSkillCheckCache().status == null) {
                Object orderCenter = ServiceHelper.getService(OrderCenter.class);
                ((OrderCenter) orderCenter).getBillMgr().updateBillStatus(((SkillCertificationBasePresenter) this).getSkillId(), ((UserServiceApi) ServiceHelper.getService(UserServiceApi.class)).getUserSession().getProfile().getId());
            } else {
                this.refreshIcon();
            }
        } else {
            // Without fetchOnCreate, the cached icon is shown first and then all bills are
            // refreshed.
            this.refreshIcon();
            Object orderCenter = ServiceHelper.getService(OrderCenter.class);
            ((OrderCenter) orderCenter).getBillMgr().refreshBills();
        }

    }

    /**
     * Copies the cached check's iconUrl into iconUrl, falling back to the empty string when the
     * check or its URL is null, then asks the view to update.
     */
    private final void refreshIcon() {
        String iconUrl = "";
        GameMessages2.SkillLevel billSkillCheck = ((SkillCertificationBasePresenter) this).getSkillCheckCache().billSkillCheck;
        if (billSkillCheck != null) {
            String checkIconUrl = billSkillCheck.iconUrl;
            if (checkIconUrl != null) {
                iconUrl = checkIconUrl;
            }
        }

        this.iconUrl = iconUrl;
        SkillCertificationView view = (SkillCertificationView)this.getView();
        if (view != null) {
            view.updateView();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void getBillPlayerSkillInfoCallback(OrderModels.OrderTimerInfo event) {
        if ((SkillCertificationView)this.getView() != null) {
            // On success the shared cache info is updated from the event's skill check and the
            // cache is saved; on failure the label is shown as a toast. The icon is refreshed in
            // both cases.
            if (event.getEnabled()) {
                BillPlayerSkillCheckCacheInfo cacheInfo = BillPlayerSkillCheckCacheInfo.INSTANCE;
                int skillId = ((SkillCertificationBasePresenter) this).getSkillId();
                GameMessages2.LevelInfo3 skillCheck = event.getSource().skillCheck;
                cacheInfo.upDataBillPlayerSkillCheckCache(skillId, skillCheck);
                this.saveSkillCheckCache();
            } else {
                ToastUtil.showToast(event.getLabel());
            }

            this.refreshIcon();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void getBillStatusIconCallback(OrderModels.PayInfo event) {
        SkillCertificationView view = (SkillCertificationView)this.getView();
        if (view != null) {
            // A pending skip swallows exactly one event, whatever it carries.
            if (this.skipStatusCallback) {
                this.skipStatusCallback = false;
            } else {
                // A failed event changes nothing, while a successful one saves the cache and
                // refreshes the status even when it carries no icon.
                if (event.getEnabled()) {
                    GameMessages2.IconState payItem = event.getPayItem();
                    if (payItem != null) {
                        String icon = payItem.icon;
                        if (icon != null) {
                            String url;
                            // An empty icon clears the URL instead of building one; any other icon
                            // goes through ImageUrls.buildImageUrl.
                            if (TextUtils.isEmpty(icon)) {
                                url = "";
                            } else {
                                url = ImageUrls.buildImageUrl(icon);
                            }

                            GameMessages2.SkillLevel billSkillCheck = ((SkillCertificationBasePresenter) this).getSkillCheckCache().billSkillCheck;
                            if (billSkillCheck != null) {
                                billSkillCheck.iconUrl = url;
                            }

                            this.iconUrl = url;
                        }
                    }

                    this.saveSkillCheckCache();
                    view.refreshStatus();
                }
            }
        }

    }

    /**
     * Forces jumpOnDone to false when bit value 2 of mask is set; marker is not read.
     */
    public static void uploadSkillHeadPhotoDefaults(SkillIntroPresenter presenter, String path, boolean jumpOnDone, int mask, Object marker) {
        if ((mask & 2) != 0) {
            jumpOnDone = false;
        }

        presenter.uploadSkillHeadPhoto(path, jumpOnDone);
    }

    /**
     * Needs a view: without one, no loading is shown and no upload starts. The request code goes
     * with the upload so that compressAndUploadSkillHeadCallback can pick out its own result.
     */
    public final void uploadSkillHeadPhoto(String path, boolean jumpOnDone) {
        SkillCertificationView view = (SkillCertificationView)this.getView();
        if (view != null) {
            view.showLoading();
            this.goNextAfterUpload = jumpOnDone;
            Object orderCenter = ServiceHelper.getService(OrderCenter.class);
            BillManager.DefaultImpls.compressAndUploadPhoto$default(((OrderCenter) orderCenter).getBillMgr(), path, ((SkillCertificationBasePresenter) this).getRequestCode(), (kotlin.jvm.functions.Function2) null, 4, (Object) null);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void compressAndUploadSkillHeadCallback(OrderModels.ShippingInfo event) {
        // Results carrying another presenter's request code, such as an upload from
        // SkillLevelPresenter, are ignored.
        if (((SkillCertificationBasePresenter) this).getRequestCode() == event.getCode()) {
            SkillCertificationView view = (SkillCertificationView)this.getView();
            if (view != null) {
                // Loading is hidden before the outcome is checked, so it also ends on failure.
                view.hideLoading();
                if (event.getEnabled()) {
                    // The view gets the event's name while the cache keeps the event's address, so
                    // the two values can differ.
                    String localPhotoPath = event.getName();
                    this.iconUrl = localPhotoPath;
                    GameMessages2.SkillLevel billSkillCheck = ((SkillCertificationBasePresenter) this).getSkillCheckCache().billSkillCheck;
                    if (billSkillCheck != null) {
                        billSkillCheck.iconUrl = event.getAddress();
                    }

                    this.saveSkillCheckCache();
                    // Only an upload started with jumpOnDone true goes on to submit the intro
                    // text.
                    if (this.goNextAfterUpload) {
                        this.saveIntroText();
                    }
                } else {
                    ToastUtil.showToast(event.getNote());
                }
            }
        }

    }

    public final int getSettingValue() {
        Object orderCenter = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) orderCenter).getSettingMgr().getSettingVersion();
    }

    @Override
    protected boolean shouldLoadOnCreate() {
        return false;
    }

    /**
     * Precondition: the cache's billSkillCheck must be non-null, since its introText is read
     * directly and passed to the bill manager's queryBill.
     */
    public final void saveIntroText() {
        Object orderCenter = ServiceHelper.getService(OrderCenter.class);
        BillManager billMgr = ((OrderCenter) orderCenter).getBillMgr();
        String introText = ((SkillCertificationBasePresenter) this).getSkillCheckCache().billSkillCheck.introText;
        billMgr.queryBill(introText);
    }

    public final boolean isHttpUrl(String url) {
        boolean isHttp = false;

        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    isHttp = kotlin.text.StringsKt.startsWith(scheme, "http", false);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return isHttp;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void introduceSensitiveCheckCallback(OrderModels.TokenInfo event) {
        SkillCertificationView view = (SkillCertificationView)this.getView();
        if (view != null) {
            // A passed check opens step two when the skill has no setting or needs a level check,
            // and otherwise jumps to step three; both routes carry the skill id under skillid.
            if (event.getEnabled()) {
                GameMessages2.GiftConfig setting = ((SkillCertificationBasePresenter) this).getSkillSetting();
                if (setting == null || setting.needLevelCheck) {
                    ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepTwoActivity").withInt("skillid", ((SkillCertificationBasePresenter) this).getSkillId()).navigation();
                    return;
                }

                ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepThreeActivity").withInt("skillid", ((SkillCertificationBasePresenter) this).getSkillId()).navigation();
            } else {
                // A failed check with a message replaces the cached intro text with that message,
                // saves the cache and refreshes the intro; the token is shown as a toast either
                // way.
                if (!TextUtils.isEmpty(event.getMessage())) {
                    ((SkillCertificationBasePresenter) this).getSkillCheckCache().billSkillCheck.introText = event.getMessage();
                    this.saveSkillCheckCache();
                    view.refreshIntro();
                }

                ToastUtil.showToast(event.getToken());
            }
        }

    }

    /**
     * iconUrl starts empty, so getIconUrl returns a string before anything is loaded.
     */
    public SkillIntroPresenter(int skillId, boolean fetchOnCreate) {
        super(skillId);
        this.fetchOnCreate = fetchOnCreate;
        this.iconUrl = "";
    }

}
