/*
 * Keeps the history of accounts that logged in with a password in two places: the session's
 * login-info account list and the HistoryAccount SQL table. onLogin reads the credentials from
 * login info and the name and icon from the master profile. saveAccount then updates the entry
 * with the same id or appends a new one, and onLogin records the last account id and login type in
 * SharedData. addAccount limits the list to ten entries by dropping the oldest before each insert.
 * Each add, update and remove changes the list and the table together.
 */
package com.telbenia.telbenia.service.user.impl;

import android.content.ContentValues;
import android.text.TextUtils;

import com.telbenia.telbenia.service.user.bean.AccountBean;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.log.Logger;

import java.util.List;

public class UserHistoryAccountManager {

    private UserSessionImpl session;

    public UserHistoryAccountManager(UserSessionImpl session) {
        this.session = session;
    }

    /**
     * Resets login info only; this method deletes no HistoryAccount rows.
     */
    public void clearAccounts() {
        session.getLoginInfo().reset();
    }

    public void onLogin() {
        Logger.info("UserHistoryAccountMgr", " onLogin--current thread: " + Thread.currentThread().getName());
        String pwd = session.getLoginInfo().getPassword();
        String userId = session.getLoginInfo().getAccount();
        int loginType = session.getLoginInfo().getLoginType();
        // userId and phoneNumber hold the same getAccount value; loginType decides which meaning
        // is used.
        String phoneNumber = session.getLoginInfo().getAccount();
        long id = session.getMasterProfile().getId();
        long id2 = session.getMasterProfile().getId2();
        String nickName = session.getMasterProfile().getName();
        String icon = session.getMasterProfile().getIcon();
        // With a null or empty password nothing is saved and the last-account keys stay unchanged.
        if (!TextUtils.isEmpty(pwd)) {
            if (loginType == 0) {
                // For type 0 the account text is parsed as a number and must equal id or id2. For
                // example, "1234" matches id 1234 or id2 1234. If neither matches, nothing is
                // saved, and the phone number is stored as "".
                if (id == Long.parseLong(userId) || id2 == Long.parseLong(userId)) {
                    Logger.info("UserHistoryAccountMgr", " id login success ---id:%d,name:%s,icon:%s", id, nickName, icon);
                    saveAccount(id, id2, "", loginType, pwd, nickName, icon);
                    // last_account always stores the primary id, even when the login used id2.
                    SharedData.getInstance().putLong("last_account", id);
                    SharedData.getInstance().putInt("last_account_login_type", loginType);
                }
            } else if (loginType == 1) {
                Logger.info("UserHistoryAccountMgr", " phone login success ---id:%d,name:%s,icon:%s", id, nickName, icon);
                saveAccount(id, id2, phoneNumber, loginType, pwd, nickName, icon);
                SharedData.getInstance().putLong("last_account", id);
                SharedData.getInstance().putInt("last_account_login_type", loginType);
            }
        }
    }

    private void saveAccount(long id, long id2, String phoneNumber, int loginType, String pwd, String nickName, String icon) {
        AccountBean newAccount;
        // The lookup uses the primary id in the in-memory list, so an entry is found even after
        // its id2 changes.
        AccountBean account = this.findAccount(id);
        if (account != null) {
            Logger.info("UserHistoryAccountMgr", " id login success ---updateAccountInfo already exit !!uid:%d, uid2:%d", id, id2);
            account.setPassword(pwd);
            account.setId2(id2);
            account.setLoginType(loginType);
            account.setPhoneNumber(phoneNumber);
            account.setName(nickName);
            account.setIcon(icon);
            // The bean in the list has already been changed above; this writes the same values to
            // the table row.
            this.updateAccount(account);
        } else {
            Logger.info("UserHistoryAccountMgr", " id login success ---updateAccountInfo newer,start insert !!uid:%d, uid2:%d", id, id2);
            newAccount = this.buildAccount(id, id2, phoneNumber, loginType, pwd, nickName, icon);
            this.addAccount(newAccount);
        }
    }

    private void updateAccount(AccountBean account) {
        ContentValues cv = new ContentValues();
        cv.put("accountId", account.getId());
        cv.put("accountId2", account.getId2());
        cv.put("accountPswd", account.getPassword());
        cv.put("accountName", account.getName());
        cv.put("accountIcon", account.getIcon());
        cv.put("loginType", account.getLoginType());
        cv.put("phoneNumber", account.getPhoneNumber());
        // The row is matched by accountId; if no row matches, the table is left as it was while
        // the list still holds the new values.
        DKerry.sql().update("HistoryAccount", cv, "accountId=?", new String[]{"" + account.getId()});
    }

    private AccountBean findAccount(long id) {
        for (AccountBean acc : session.getLoginInfo().getAccounts()) {
            if (acc.getId() == id) {
                return acc;
            }
        }
        return null;
    }

    public void addAccount(AccountBean account) {
        Logger.info("UserHistoryAccountMgr", " current thread: " + Thread.currentThread().getName());
        List<AccountBean> old = session.getLoginInfo().getAccounts();
        int size = old.size();
        Logger.info("UserHistoryAccountMgr", " id login success ---uinsertAccountInfo size:%d", size);
        // At ten or more entries, index 0 is removed once before the append. Inserts go to the
        // end, so that is the oldest entry: size 10 drops to 9, then grows back to 10.
        if (size >= 10) {
            removeAccount(0);
        }

        insertAccount(account);
    }

    private void insertAccount(AccountBean newAccount) {
        // Appending keeps insertion order, so removeAccount(0) removes the oldest entry.
        session.getLoginInfo().getAccounts().add(newAccount);
        ContentValues cv = new ContentValues();
        cv.put("accountId", newAccount.getId());
        cv.put("accountId2", newAccount.getId2());
        cv.put("accountPswd", newAccount.getPassword());
        cv.put("accountName", newAccount.getName());
        cv.put("accountIcon", newAccount.getIcon());
        cv.put("loginType", newAccount.getLoginType());
        cv.put("phoneNumber", newAccount.getPhoneNumber());
        DKerry.sql().insert("HistoryAccount", cv);
    }

    private void removeAccount(int position) {
        // Only called once the list holds at least ten entries, so index 0 exists; the null check
        // skips null entries.
        AccountBean account = session.getLoginInfo().getAccounts().get(position);
        if (account != null) {
            session.getLoginInfo().getAccounts().remove(position);
            // Deletes every table row with this accountId.
            DKerry.sql().delete("HistoryAccount", "accountId=?", "" + account.getId());
        }
    }

    private AccountBean buildAccount(long id, long id2, String phoneNumber, int loginType, String pwd, String nickName, String icon) {
        AccountBean account = new AccountBean();
        account.setId(id);
        account.setId2(id2);
        account.setPhoneNumber(phoneNumber);
        account.setLoginType(loginType);
        account.setName(nickName);
        account.setIcon(icon);
        account.setPassword(pwd);
        return account;
    }
}
