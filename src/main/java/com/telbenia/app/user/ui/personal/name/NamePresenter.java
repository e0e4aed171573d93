/*
 * Sends the nickname to the user service and turns its reply into toasts and a NameView callback.
 * The replies and audit changes come in as EventBus events on the main thread. The audit detail is
 * fetched from the user session profile on each request.
 */
package com.telbenia.app.user.ui.personal.name;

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

public class NamePresenter extends BasePresenter<NameView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNickName(UserEvents.CountedEvent event) {
        // A null event is ignored with no toast.
        if (event == null) {
            return;
        }
        // On failure the event's own text is shown as the toast, and the screen stays open.
        if (!event.getEnabled()) {
            ToastUtil.showToast(event.getText());
            return;
        }
        // A count of 1 shows the submit tip; any other count shows the success message. Both then
        // close the screen through the view.
        if (event.getCount() == 1) {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.user_info_submit_tip));
        } else {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_success));
        }
        if (getView() != null) {
            getView().onNameSaved();
        }
    }

    public void saveNickName(String nickName) {
        // No result is returned here; it arrives later as a CountedEvent handled by
        // modifyNickName.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportText(nickName);
    }

    public ImageProtos.UserAuditDetailRsp getAuditDetail() {
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getUserAuditDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuditDetailChange(UserEvents.AuditDetailChangeEvent event) {
        // Refresh only; the view re-reads the detail itself.
        if (event != null && getView() != null) {
            getView().updateSaveButton();
        }
    }
}
