/*
 * Declares callbacks for account details, extras, info and maps, account binding, login results,
 * logout and account switches, plus isReady for asking whether the receiver will accept them.
 */
package com.telbenia.telbenia.service.user.api;

import java.util.Map;

public interface AccountListener {
    void onAccountDetail(String arg1, String arg2, String arg3, String arg4, String arg5);

    void onAccountExtra(String arg1, String arg2, String arg3, Map<String, String> map);

    void onAccountInfo(String arg1, String arg2, String arg3, String arg4);

    void onAccountMap(Map<String, String> map);

    void onBindAccount(String arg1, String arg2, String arg3);

    void onLoginResult(String arg1, String arg2, int code, boolean flag);

    boolean isReady();

    void onLogout();

    void onSwitchAccount(String arg1, String arg2, String arg3, int type);
}
