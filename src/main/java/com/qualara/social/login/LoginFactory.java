/*
 * Maps an integer login type to a LoginService implementation chosen by class name and builds it
 * by reflection, so a provider class is loaded only when its type is asked for. Types 0 through 6
 * are recognized; any other value throws IllegalStateException before any class is loaded.
 */
package com.qualara.social.login;

import com.qualara.social.api.login.LoginService;

public class LoginFactory {

    public static LoginService createLoginService(int loginType) {
        String implName;
        switch (loginType) {
            case 1:
                implName = "com.qualara.social.google.login.LoginGoogle";
                break;
            case 0:
                implName = "com.qualara.social.google.login.LoginMobile";
                break;
            case 4:
                implName = "com.qualara.social.line.login.LoginLine";
                break;
            case 2:
                implName = "com.qualara.social.facebook.login.LoginFacebook";
                break;
            case 3:
                implName = "com.qualara.social.twitter.login.LoginTwitter";
                break;
            case 5:
                implName = "com.qualara.social.tecent.login.qq.LoginQQ";
                break;
            case 6:
                implName = "com.qualara.social.tecent.login.wx.LoginWX";
                break;
            default:
                throw new IllegalStateException("Illegal login type: " + loginType);
        }
        // If the class is absent or cannot be instantiated, the stack trace is printed and null is
        // returned, so callers must check the result.
        try {
            Class<?> clazz = Class.forName(implName);
            return (LoginService) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
