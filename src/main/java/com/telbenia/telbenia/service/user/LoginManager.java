/*
 * Declares the login and account operations of the user service, from SMS, password and automatic
 * login to token, password and phone updates. UserService creates it as a LoginServiceImpl that
 * shares the UserSessionImpl; onLoginError and login receive the result code, message and token of
 * a login attempt.
 */
package com.telbenia.telbenia.service.user;

import java.util.Map;

public interface LoginManager {
    void loginBySms(String phone, String smsCode, String zone);

    void autoLogin();

    void clearSession();

    void loginWithPassword(String account, String password, String zone, String deviceId, int loginType);

    void loginWithPhone(String phone, String smsCode, String zone, String deviceId, int loginType, String extra);

    void onLoginError(int code, String message);

    void login(int code, String message, String token, String extra);

    void bindPhone(String account, String password, String zone, int loginType, boolean success, boolean auto);

    void refreshToken();

    void saveAccount(String account, String password, String zone);

    void checkPhone(String account, String password);

    void setLoginFlags(boolean remember, boolean autoLogin);

    void setPassword(String oldPassword, String newPassword);

    void setToken(String token);

    void resetPassword(Map<String, String> map);

    void updateUserId(long userId, boolean force);

    void setUserId(long userId);

    void setPhoneNumber(String phoneNumber);

}
