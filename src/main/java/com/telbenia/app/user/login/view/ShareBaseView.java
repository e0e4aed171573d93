package com.telbenia.app.user.login.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.qualara.social.DySocial;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.login.callback.LoginResult;
import com.qualara.social.login.button.LoginGateButton;
import com.telbenia.app.modules.user.R;
import com.telbenia.telbenia.service.user.UserServiceApi;

/**
 * The third-party login panel of the login pages: WeChat, QQ and ID entries.
 * With the privacy terms ticked, WeChat and QQ sign in through their LoginGateButton (the social
 * module's login, whose callback this panel registers) and ID opens the ID sign-in; unticked, a tap
 * is handed to the page's listener, which asks for agreement first.
 */
public class ShareBaseView extends FrameLayout {
    private boolean checkPrivacy;
    private ShareViewContract.PrivacyCheckListener privacyCheckListener;

    public ShareBaseView(Context context) {
        this(context, null);
    }

    public ShareBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.user_view_login_third_type, this, true);
        ((LoginGateButton) findViewById(R.id.btn_login_wechat)).setLoginInterceptListener(() -> !checkPrivacy && select(ShareViewContract.LoginType.WECHAT));
        ((LoginGateButton) findViewById(R.id.btn_login_qq)).setLoginInterceptListener(() -> !checkPrivacy && select(ShareViewContract.LoginType.QQ));
        findViewById(R.id.iv_id).setOnClickListener(v -> {
            if (checkPrivacy) {
                ARouter.getInstance().build("/login/id/IDLoginActivity").greenChannel().navigation();
            } else {
                select(ShareViewContract.LoginType.ID);
            }
        });
        DySocial.getInstance().getLogin().setLoginCallback(new LoginCallback() {
            @Override
            public void onSuccess(LoginResult result) {
                // The social module's WeChat type is 6; the app's login form for WeChat is 3, QQ 2.
                ServiceHelper.getService(UserServiceApi.class).getLoginManager().onLoginError(
                        result.loginType == 6 ? ShareViewContract.LoginType.WECHAT : ShareViewContract.LoginType.QQ, result.accessToken);
            }

            @Override
            public void onError(LoginError error) {
                ToastUtil.showToast(error.getMessage());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private boolean select(int loginType) {
        if (privacyCheckListener != null) {
            privacyCheckListener.onLoginTypeSelected(checkPrivacy, loginType);
        }
        return true;
    }

    public void setCheckPrivacy(boolean checkPrivacy) {
        this.checkPrivacy = checkPrivacy;
    }

    public void setPrivacyCheckListener(ShareViewContract.PrivacyCheckListener listener) {
        this.privacyCheckListener = listener;
    }

    /** The panel has entries for WeChat, QQ and ID; the phone and one-key entries live on the page itself. */
    public void setVisibleLoginTypes(boolean phone, boolean wechat, boolean qq, boolean id, boolean oneKey) {
        findViewById(R.id.layout_wechat_login).setVisibility(isWxEnabled(wechat) ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_qq_login).setVisibility(isQqEnabled(qq) ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_id).setVisibility(id ? View.VISIBLE : View.GONE);
    }

    protected boolean isWxEnabled(boolean isWxEnabled) {
        return isWxEnabled;
    }

    protected boolean isQqEnabled(boolean isQqEnabled) {
        return isQqEnabled;
    }

    /** Drops the page's listener when the page goes away. */
    public void release() {
        privacyCheckListener = null;
    }

    /** Results for the third-party sign-in SDKs; none is linked in this build. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
