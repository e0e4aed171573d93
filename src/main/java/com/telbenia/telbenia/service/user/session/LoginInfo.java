/*
 * Mutable holder for the current login's account, password, token and type, plus a list of account
 * beans. Only the login type is also written to shared storage, under the key "pre_login_type".
 */
package com.telbenia.telbenia.service.user.session;

import com.telbenia.telbenia.service.user.bean.AccountBean;
import com.dalsarel.data.SharedData;

import java.util.ArrayList;
import java.util.List;

public class LoginInfo {
    /**
     * Package-visible, and getAccounts returns this same list, so callers add to or clear it in
     * place.
     */
    List<AccountBean> accounts = new ArrayList();
    private String account;
    private int loginType;
    private String password;
    private String token;

    public List<AccountBean> getAccounts() {
        return this.accounts;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
        SharedData.getInstance().putInt("pre_login_type", loginType);
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Assigns the fields directly, so the stored "pre_login_type" keeps its last value; the token
     * and the account list are left as they were.
     */
    public void reset() {
        this.password = "";
        this.account = "";
        this.loginType = -1;
    }
}
