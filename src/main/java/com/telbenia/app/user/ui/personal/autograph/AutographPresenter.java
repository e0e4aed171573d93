/*
 * Sends the signature to the user service and turns its reply into toasts and a callback to
 * AutographView. The save reply and audit changes arrive as EventBus events handled on the main
 * thread. The current audit detail is read on demand from the user session's profile.
 */
package com.telbenia.app.user.ui.personal.autograph;

import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.modules.user.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.ImageProtos;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AutographPresenter extends BasePresenter<AutographView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifySignatureRsp(UserEvents.ConfigEvent rsp) {
        // A null or disabled response shows only the failure toast; the view is not notified, so
        // the screen stays open for another try.
        if (rsp == null || !rsp.getEnabled()) {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_failed));
            return;
        }
        // A limit of 1 gets the submit tip instead of the success toast; both paths then notify
        // the view.
        if (rsp.getLimit() == 1) {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.user_info_submit_tip));
        } else {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_success));
        }
        // The view can be gone if the response arrives after the screen is released, so it is
        // checked before use.
        if (getView() != null) {
            getView().onSignatureSaved(rsp);
        }
    }

    public void saveSignature(String signature) {
        // Fire-and-forget: the outcome arrives later as a ConfigEvent handled by
        // modifySignatureRsp.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportEvent(signature);
    }

    public ImageProtos.UserAuditDetailRsp getAuditDetail() {
        // Read fresh on each call, so the activity always sees the session's latest audit detail.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getUserAuditDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuditDetailChange(UserEvents.AuditDetailChangeEvent event) {
        // Only triggers a redraw; updateSaveButton then fetches the new detail through
        // getAuditDetail.
        if (event != null && getView() != null) {
            getView().updateSaveButton();
        }
    }
}
