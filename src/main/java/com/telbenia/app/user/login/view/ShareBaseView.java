package com.telbenia.app.user.login.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telbenia.app.modules.user.R;

/**
 * The third-party login panel of the login pages: WeChat, QQ and ID entries.
 * A tap is handed to the page's listener with the privacy state, which decides what follows.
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
        findViewById(R.id.btn_login_wechat).setOnClickListener(v -> select(ShareViewContract.LoginType.WECHAT));
        findViewById(R.id.btn_login_qq).setOnClickListener(v -> select(ShareViewContract.LoginType.QQ));
        findViewById(R.id.iv_id).setOnClickListener(v -> select(ShareViewContract.LoginType.ID));
    }

    private void select(int loginType) {
        if (privacyCheckListener != null) {
            privacyCheckListener.onLoginTypeSelected(checkPrivacy, loginType);
        }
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
