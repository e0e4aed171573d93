/*
 * Runs the community service. On start it creates the session data, the trend and group
 * controllers and the hall provider, and registers a push manager wired to the same session and
 * group controller. Login refreshes and reloads group data for the current user and asks for hall
 * navigation, while logout empties the shared group list. getIsCommunityOpen decides availability
 * from two app flags and the user's clan id.
 */
package com.telbenia.telbenia.community.service;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.bean.CommunitySession;
import com.telbenia.telbenia.community.ctrl.GroupController;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.community.push.CommunityPushManager;
import com.telbenia.telbenia.community.ui.homepage.CommunityHallProvider;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.AppSession;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.serviceapi.hall.HallPageRegistry;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.SC;

import java.util.ArrayList;
import java.util.Arrays;

public final class CommunitySvr extends BaseService implements CommunityHost {
    private CommunitySessionData mCommunitySession;
    private TrendController mTrendCtrl;
    private CommunityGroupImpl mGroupCtrl;
    private HallPageRegistry mStyle;

    @Override
    public void onStart(ManagedService... args) {
        // Passes a copy of the argument array up, so the base class never holds the caller's own
        // array.
        super.onStart(Arrays.copyOf(args, args.length));
        mCommunitySession = new CommunitySessionData();
        mTrendCtrl = new CommunityTrendImpl();
        CommunityGroupImpl groupCtrl = new CommunityGroupImpl();
        groupCtrl.setSession(mCommunitySession);
        mGroupCtrl = groupCtrl;

        // Must run after mCommunitySession and mGroupCtrl are assigned, because the push manager
        // is handed both; called any earlier, it would receive null.
        initCommunityManager();
        mStyle = new CommunityHallProvider();
    }

    private void initCommunityManager() {
        CommunityPushManager communityManager = new CommunityPushManager();
        communityManager.setCommunitySession(mCommunitySession);
        communityManager.setGroupCtrl(mGroupCtrl);

        communityManager.register();
    }

    @Override
    public CommunitySession getCommunitySession() {
        return mCommunitySession;
    }

    @Override
    public TrendController getTrendCtrl() {
        return mTrendCtrl;
    }

    @Override
    public GroupController getGroupCtrl() {
        return mGroupCtrl;
    }

    @Override
    public boolean getIsCommunityOpen() {
        // Worked example: flag 94 off, flag 96 on and clan id 0 gives false; the same with clan id
        // 3 gives true; flag 94 on gives true without any further check.
        AppSession appSession = SC.get(AppProvider.class).getAppSession();
        // 94 关闭时,仅在 96 打开且用户已加入公会时开放
        if (!appSession.getFlag(94, true)) {
            AppProvider iAppProvider = SC.get(AppProvider.class);
            if (iAppProvider.getAppSession().getFlag(96)) {
                UserServiceApi iUserService = SC.get(UserServiceApi.class);
                ProfileInfo masterProfile = iUserService.getUserSession().getProfile();
                if (masterProfile.getClanId() > 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public HallPageRegistry getCommunityStyle() {
        return mStyle;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        CommunityGroupImpl communityGroupImpl = mGroupCtrl;
        // The steps run in order: refresh, clear the trend cache, then query the group list for
        // the logged-in profile's id, so the query comes after the cache reset.
        communityGroupImpl.refreshGroupList();

        TrendController trendController = mTrendCtrl;
        trendController.clearTrendCache();

        CommunityGroupImpl groupImpl = mGroupCtrl;
        UserServiceApi iUserService = SC.get(UserServiceApi.class);
        UserSession userSession = iUserService.getUserSession();
        ProfileInfo masterProfile = userSession.getProfile();
        groupImpl.queryGroupList(1, masterProfile.getId(), 0);

        SC.get(HallPageController.class).requestHallNavigation(true, 0);
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Reaches the group list through the registered CommunityHost rather than
        // mCommunitySession; clearing it empties the list in place for every holder of that
        // ArrayList.
        CommunityHost communityHost = SC.get(CommunityHost.class);
        CommunitySession communitySession = communityHost.getCommunitySession();
        ArrayList<FeedMessages.GroupStat> groupList = communitySession.getGroupList();
        groupList.clear();
    }
}
