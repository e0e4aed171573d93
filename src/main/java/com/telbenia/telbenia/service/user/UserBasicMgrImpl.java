/*
 * Builds and holds the per-user helper objects over one shared UserSessionImpl and hands each out
 * through a ListenerHub getter. UserService calls refreshUserData after login and onLogout after
 * logout, and both go through the history account manager. The getters return the instances made
 * in the constructor, so every caller shares the same helpers and their state.
 */
package com.telbenia.telbenia.service.user;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.user.api.AccountListener;
import com.telbenia.telbenia.service.user.api.ActionListener2;
import com.telbenia.telbenia.service.user.api.BitmapListener;
import com.telbenia.telbenia.service.user.api.ChatListener;
import com.telbenia.telbenia.service.user.api.ItemListener;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.api.RoomListener;
import com.telbenia.telbenia.service.user.api.StatsReporter;
import com.telbenia.telbenia.service.user.impl.BitmapSaver;
import com.telbenia.telbenia.service.user.impl.FeedReporter;
import com.telbenia.telbenia.service.user.impl.GoodAccountController;
import com.telbenia.telbenia.service.user.impl.InviteGoldRequester;
import com.telbenia.telbenia.service.user.impl.PhoneBindManager;
import com.telbenia.telbenia.service.user.impl.UserHistoryAccountManager;
import com.telbenia.telbenia.service.user.impl.UserInfoManager;
import com.telbenia.telbenia.service.user.impl.UserOpManager;
import com.telbenia.telbenia.service.user.impl.UserRelationMgr;
import com.telbenia.telbenia.service.user.impl.UserTaskMgr;
import com.telbenia.telbenia.service.user.misc.UserAuxMgr;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.dalvenix.core.service.ServiceHelper;

public class UserBasicMgrImpl implements ListenerHub {
    private ChatListener walletMgr;
    private PhoneBindManager profileMgr;
    private InviteGoldRequester rewardMgr;
    private GoodAccountController giftMgr;
    private UserOpManager grabMgr;
    private BitmapSaver bagMgr;

    private UserInfoManager loginInfoMgr;
    private UserRelationMgr relationMgr;
    private UserTaskMgr inviteMgr;
    private UserAuxMgr taskMgr;

    private UserSessionImpl userSession;

    private final UserHistoryAccountManager sessionListener;


    /**
     * Only UserInfoManager, PhoneBindManager, UserRelationMgr and UserTaskMgr receive the session
     * through setSession, and UserHistoryAccountManager takes it in its constructor; the other
     * helpers are built without it.
     */
    public UserBasicMgrImpl(UserSessionImpl userSession) {
        this.userSession = userSession;
        loginInfoMgr = new UserInfoManager();
        profileMgr = new PhoneBindManager();
        relationMgr = new UserRelationMgr();
        inviteMgr = new UserTaskMgr();
        loginInfoMgr.setSession(userSession);
        profileMgr.setSession(userSession);
        relationMgr.setSession(userSession);
        inviteMgr.setSession(userSession);
        taskMgr = new UserAuxMgr();
        walletMgr = new FeedReporter();
        giftMgr = new GoodAccountController();
        rewardMgr = new InviteGoldRequester();
        grabMgr = new UserOpManager();
        sessionListener = new UserHistoryAccountManager(this.userSession);
        bagMgr = new BitmapSaver();
    }


    @Override
    public ItemListener getItemListener() {
        return giftMgr;
    }


    /**
     * Stats reporting is served by the same UserInfoManager that refreshUserData uses.
     */
    @Override
    public StatsReporter getStatsReporter() {
        return loginInfoMgr;
    }


    /**
     * The chat listener is the FeedReporter instance held in walletMgr.
     */
    @Override
    public ChatListener getChatListener() {
        return walletMgr;
    }


    @Override
    public AccountListener getAccountListener() {
        return profileMgr;
    }


    @Override
    public RoomListener getRoomListener() {
        return grabMgr;
    }


    @Override
    public ActionListener2 getActionListener() {
        return rewardMgr;
    }


    @Override
    public BitmapListener getBitmapListener() {
        return bagMgr;
    }


    /**
     * Looks up AppProvider on every call and reads flag 85 of its app session, so the result
     * follows the app session rather than any field here.
     */
    @Override
    public boolean isConnected() {
        return ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(85);
    }


    /**
     * Marks the login on the history account manager first, then calls reportFlag with false and
     * requests the audit detail through the same UserInfoManager.
     */
    public void refreshUserData() {
        sessionListener.onLogin();
        loginInfoMgr.reportFlag(false);
        loginInfoMgr.getUserAuditDetail2();
    }


    /**
     * Clears the accounts held by the history account manager; no other helper is called here.
     */
    public void onLogout() {
        sessionListener.clearAccounts();
    }
}
