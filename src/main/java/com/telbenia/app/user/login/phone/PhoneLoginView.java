/*
 * Callbacks a phone-login screen implements so PhoneLoginPresenter can drive it.
 */
package com.telbenia.app.user.login.phone;

import app.room.ImageProtos;

public interface PhoneLoginView {
    public void showPlatformAccounts(ImageProtos.PlatformAccount[] platformAccounts);

    public void onLoginSuccess();
}
