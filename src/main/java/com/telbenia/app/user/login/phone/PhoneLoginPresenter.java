/*
 * Relays user-service events from the event bus to a PhoneLoginView, and passes the user's choices
 * on to the login manager obtained through ServiceHelper. Both subscriber methods run on the main
 * thread and do nothing while no view is attached. cancelLogin and loginWithUid call the login
 * manager directly and never touch the view.
 */
package com.telbenia.app.user.login.phone;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.ImageProtos;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(UserModels.Toggle toggle) {
        // A toggle with enabled false is ignored, so only a positive completion reaches the view.
        if (toggle.getEnabled() && getView() != null) {
            getView().onLoginSuccess();
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void LoginIntercpetProcess(UserModels.ChannelHolder holder) {
        if (getView() != null) {
            ImageProtos.ShowBindPhoneIdsRsp channelList = holder.getChannel();
                getView().showPlatformAccounts(channelList.list);
        }
    }

    public void cancelLogin() {
        ServiceHelper.getService(UserServiceApi.class).getLoginManager().refreshToken();
    }

    /**
     * 通过用户id登录
     */
    public void loginWithUid(long id) {
        ServiceHelper.getService(UserServiceApi.class).getLoginManager().updateUserId(id, true);
    }
}
