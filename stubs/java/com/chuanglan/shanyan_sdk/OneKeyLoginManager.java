// Stands in for the Chuanglan one-key login SDK's entry point. This sign-in service is not
// available here, so it refuses: phone-info prefetch and opening the auth page report failure to
// their listeners, no auth page is shown and no token is ever handed out.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Failure code reported for every request: the service is not available. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String MESSAGE = "one-key login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig uiConfig;
    private ActionListener actionListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(CODE_UNAVAILABLE, MESSAGE);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        uiConfig = portrait;
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, MESSAGE);
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setLoadingVisibility(boolean visible) {
        if (uiConfig != null && uiConfig.getLoadingView() != null) {
            uiConfig.getLoadingView().setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public void setCheckBoxValue(boolean checked) {
        if (actionListener != null) {
            actionListener.onAction(2, checked ? 1 : 0, "");
        }
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        actionListener = null;
    }
}
