/*
 * Creates the user service's components when the service starts and forwards login and logout to
 * them. onStart builds one UserSessionImpl, passes it to the basic manager, login manager and push
 * handler, wires the push handler, and then registers push handlers. The getters return these
 * objects and return null before onStart has run.
 */
package com.telbenia.telbenia.service.user;

import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.facade.UserQueryFacade;
import com.telbenia.telbenia.service.user.impl.UserPushHandler;
import com.telbenia.telbenia.service.user.impl2.LoginServiceImpl;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;

public class UserService extends BaseService implements UserServiceApi {
    private LoginManager mLoginManager;
    private UserQueryFacade mUserInfoMgr;
    private UserBasicMgrImpl mUserBasicMgr;
    private UserPushHandler mUserPush;
    private UserSessionImpl mUserSession;


    @Override
    public void onStart(ManagedService... managedServices) {
        super.onStart(managedServices);
        mUserSession = new UserSessionImpl();
        mUserBasicMgr = new UserBasicMgrImpl(mUserSession);
        mLoginManager = new LoginServiceImpl(mUserSession);
        mUserPush = new UserPushHandler(mUserSession);
        mUserInfoMgr = new UserQueryFacade();
        // The cast holds only because mLoginManager is created as LoginServiceImpl just above;
        // giving it another type would throw ClassCastException here.
        mUserPush.setUserEventHandler((LoginServiceImpl) mLoginManager);
        mUserPush.setDebugLogger(mUserBasicMgr);
        // Registered last, after both handlers are set.
        mUserPush.registerPushHandlers();
    }


    @Override
    public void onLogin() {
        super.onLogin();
        Logger.info(UserConstants.TAG, " service login ");
        if (mLoginManager != null && mUserBasicMgr != null) {
            // Fetches the master's own player info (query type 6).
            mUserBasicMgr.getStatsReporter().queryUserInfo(6, mUserSession.getMasterProfile().getId());
        }
        // Runs after the player info query and outside the null check above.
        mUserBasicMgr.refreshUserData();
    }


    @Override
    public void onLogout() {
        super.onLogout();
        // Delegates to UserBasicMgrImpl, which clears its history accounts.
        mUserBasicMgr.onLogout();
    }


    @Override
    public void onForeground() {
        super.onForeground();
    }


    @Override
    public LoginManager getLoginManager() {
        return mLoginManager;
    }


    @Override
    public ListenerHub getUserBasicMgr() {
        return mUserBasicMgr;
    }


    @Override
    public UserSession getUserSession() {
        return mUserSession;
    }


    @Override
    public UserInfoMgr getUserInfoMgr() {
        return mUserInfoMgr;
    }
}
