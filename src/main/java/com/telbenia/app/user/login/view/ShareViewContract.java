package com.telbenia.app.user.login.view;

/**
 * The third-party login panel's listener and its login type codes
 * (the same codes the login pages store as the last login type).
 */
public interface ShareViewContract {

    interface PrivacyCheckListener {
        /** A login entry of the panel was tapped; checked tells whether the privacy terms are ticked. */
        void onLoginTypeSelected(boolean checked, int loginType);
    }

    final class LoginType {
        public static final int ID = 1;
        public static final int QQ = 2;
        public static final int WECHAT = 3;

        private LoginType() {
        }
    }
}
