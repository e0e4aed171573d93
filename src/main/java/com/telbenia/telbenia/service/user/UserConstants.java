/*
 * Holds the string keys, tags and small constants of the user service, built once when the class
 * is initialized.
 */
package com.telbenia.telbenia.service.user;

import com.dalvenix.core.request2.NetRequest;

public class UserConstants {
    public static String loginTag;
    public static String passwordTag;
    public static String moneyTag;
    public static String payTag;
    public static String userTag;
    public static String TAG = "UserService";
    public static String homePageTag;
    public static String smsTag;
    public static String deviceIdKey;
    public static String goodAccountTag;

    /**
     * Prefixed with the servant host from NetRequest at class initialization, so the keys differ
     * per host; deviceIdKey uses the same prefix.
     */
    public static String tokenKey = NetRequest.getServantHost() + "_token";
    public static String loginTypeKey = NetRequest.getServantHost() + "_loginType";

    public static String DEFAULT_INVALID_VALUE = "-1";

    public static String ERROR_VALUE = "-2";

    public static int TYPE_DEFAULT = 0;
    public static int TYPE_ONE = 1;
    public static int TYPE_FOUR = 4;

    public static int MODE_ONE = 1;
    public static int MODE_DEFAULT = 0;

    static {
        loginTag = (TAG + "_LoginTAG");
        passwordTag = (TAG + "_PasswordTAG");
        moneyTag = (TAG + "_MoneyTAG");
        payTag = (TAG + "_PayTAG");
        userTag = (TAG + "_UserTAG");
        homePageTag = (TAG + "_UserHomePageTAG");
        smsTag = (TAG + "_SMSTAG");

        deviceIdKey = NetRequest.getServantHost() + "_DeviceId";

        goodAccountTag = (TAG + "_GOOD_ACCOUNT");
    }
}
