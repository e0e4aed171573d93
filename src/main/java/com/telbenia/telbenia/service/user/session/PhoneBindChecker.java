/*
 * Singleton holding one static query: it fetches the user service, takes the session's profile and
 * returns true when that profile is not phone-registered.
 */
package com.telbenia.telbenia.service.user.session;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;

public final class PhoneBindChecker {
    public static final PhoneBindChecker INSTANCE = new PhoneBindChecker();

    private PhoneBindChecker() {
    }

    /**
     * 是否非手机号注册
     */
    public static final boolean isPhoneUnregistered() {
        ProfileInfo profile = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile();
        return !profile.isPhoneRegister();
    }
}
