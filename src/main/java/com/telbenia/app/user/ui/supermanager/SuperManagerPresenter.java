/*
 * Presenter for SuperManagerDialog that requests a user's info through the room listener and
 * handles two event-bus replies on the main thread. A generic result record becomes a toast; a
 * code record becomes the dialog's pin status. The dialog sets targetId so that a successful
 * result can trigger a fresh info request for the same user.
 */
package com.telbenia.app.user.ui.supermanager;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 房管长按功能
 */
public class SuperManagerPresenter extends BasePresenter<SuperManagerView> {

    /**
     * Stays 0 until setTargetId is called; superManagerRsp reloads whatever value is stored here.
     */
    private long targetId;

    public void setTargetId(long userId) {
        this.targetId = userId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void superManagerRsp(UserRecords.ComplexRecord response) {

        // On success it shows a fixed success toast and, only when the record's count is 9,
        // requests the target's info again. On failure the record's name is shown as the message.
        if (response.getEnabled()) {
            ToastUtil.showToast("成功");
            if (response.getCount() == 9) {
                loadUserInfo(targetId);
            }
        } else {
            ToastUtil.showToast(response.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopStatusRsp(UserRecords.CodeRecord event) {
        // The view is null once detached, so late replies are dropped.
        if (getView() != null) {
            getView().setTopStatus(event.getCode());
        }
    }

    public void loadUserInfo(long userId) {
        // Looks up the room listener on every call instead of caching it, and passes the id to
        // onEnterRoom.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getRoomListener().onEnterRoom(userId);
    }
}
