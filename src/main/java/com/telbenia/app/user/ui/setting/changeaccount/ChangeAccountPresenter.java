/*
 * Presenter for the account-switch screen; it calls the user, IM and music services and reports
 * back through ChangeAccountView. switchAccount asks the login manager to change to the chosen
 * account; the outcome arrives as an EventBus ErrorResult on the main thread, where a null payload
 * counts as failure and anything else as success. The account list also arrives by event and is
 * handed to showAccounts. A token refresh is requested on construction and again in
 * clearLocalState.
 */
package com.telbenia.app.user.ui.setting.changeaccount;

import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.im.ImMessageCache;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.ImageProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeAccountPresenter extends BasePresenter<ChangeAccountView> {
    /**
     * Requests a token refresh as soon as the presenter is created.
     */
    public ChangeAccountPresenter() {
        refreshLogin();
    }

    public void refreshLogin() {
        ServiceHelper.getService(UserServiceApi.class).getLoginManager().refreshToken();
    }

    /**
     * Called by the view after a successful switch; it clears the IM message cache, refreshes the
     * token, clears the music player config and clears the profile's egg setting.
     */
    public void clearLocalState() {
        ImMessageCache.getInstance().addMessages(null);
        refreshLogin();
        ServiceHelper.getService(MusicPlayer.class).getMusicContext().cleanPlayerConfig();
        ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().clearEggSetting();
    }

    public void switchAccount(ImageProtos.PlatformAccount info) {
        // The login manager receives the account's id field, with false as the second argument.
        ServiceHelper.getService(UserServiceApi.class).getLoginManager().updateUserId(info.id, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBindPhoneIdEvent(UserModels.ChannelHolder event) {
        // Events that arrive while no view is attached are dropped.
        if (getView() != null) {
            getView().showAccounts(event.getChannel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewToken(UserModels.ErrorResult rsp) {
        // A missing view or a null payload both count as failure and show the failure toast;
        // onSwitchFailed is called only when a view is attached, so the screen can roll back.
        if (getView() == null || rsp.payload == null) {
            ToastUtil.showToast("切换账号失败");
            if (getView() != null) {
                getView().onSwitchFailed();
                return;
            }
            return;
        }
        getView().onSwitchSuccess();
    }
}
