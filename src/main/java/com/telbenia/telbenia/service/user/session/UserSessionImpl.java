/*
 * Keeps the logged-in user's state in memory and mirrors the token, login type and phone number
 * into shared storage. A player response enters through applyUserInfo and a wallet balance through
 * applyWallet. Both write into the MasterProfile and UserFlags of one SessionState, which init
 * replaces as a whole. The token and saved login-type getters read shared storage on each call.
 */
package com.telbenia.telbenia.service.user.session;

import app.room.EffectGroup;
import app.room.GameMessages;
import app.room.ImageProtos;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.UserInfo;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.service.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

public class UserSessionImpl implements UserSession {
    private int savedLoginType;
    /**
     * Replacing it resets profile, flags, login info and readiness together; loggedIn, token and
     * sessionData are outside it and survive init.
     */
    private SessionState state;
    private String token;
    /**
     * Filled only through the map getUserCache returns; init swaps in an empty one.
     */
    private Map<Long, UserInfo> userCache;

    @Override
    public ProfileInfo getProfile() {
        return getMasterProfile();
    }

    @Override
    public UserFlagsView getFlags() {
        return getUserFlags();
    }

    /**
     * Same UserFlags object as getFlags, so both views always agree.
     */
    @Override
    public UserFlagsView getPermission() {
        return getUserFlags();
    }
    private boolean loggedIn;

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    private ImageProtos.GetPlayerRsp sessionData;

    @Override
    public ImageProtos.GetPlayerRsp getSessionData() {
        return sessionData;
    }

    /**
     * Runs init, so a new session starts with an empty cache, readiness false and the stored phone
     * emptied.
     */
    public UserSessionImpl() {
        init();
    }

    public MasterProfile getMasterProfile() {
        return state.masterProfile;
    }

    public UserFlags getUserFlags() {
        return state.flagsState;
    }

    /**
     * Updates three places in order: the field, shared storage under the token key, and the
     * connection controller.
     */
    public void setToken(String newToken) {
        token = newToken;
        SharedData.getInstance().putString(UserConstants.tokenKey, newToken);
        ServiceHelper.getService(ConnectController.class).setToken(newToken);
    }

    public void setReady(boolean ready) {
        state.ready = ready;
    }

    /**
     * Reads storage on each call and overwrites the field with it, giving an empty string when
     * nothing was stored.
     */
    @Override
    public String getToken() {
        String string = SharedData.getInstance().getString(UserConstants.tokenKey, "");
        token = string;
        return string;
    }

    /**
     * The player part is read without a check, so it must be non-null. Clan id and the three
     * bind-phone values are set only when their parts exist, so a response without them keeps the
     * earlier values.
     */
    public void applyUserInfo(ImageProtos.GetPlayerRsp userDetail) {
        sessionData = userDetail;
        EffectGroup.PlayerInfo2 player = userDetail.player;
        state.masterProfile.setId(player.id);
        state.masterProfile.setName(player.nickname);
        state.masterProfile.setWealth(player.wealth);
        state.masterProfile.setWealthLevel(player.wealthLevel);
        state.masterProfile.setCharm(player.charm);
        state.masterProfile.setCharmLevel(player.charmLevel);
        state.masterProfile.setSex(player.sex);
        state.masterProfile.setId2(player.id2);
        state.masterProfile.setIcon(player.icon);
        state.masterProfile.setCreateAt(player.createAt);
        state.masterProfile.setExp(player.onlineExp);
        state.masterProfile.setEffects(userDetail.effect);
        state.masterProfile.setClanInfo(userDetail.clan);
        if (userDetail.clan != null) {
            state.masterProfile.setClanId(userDetail.clan.id);
        }
        state.masterProfile.setCharmWeekRank(userDetail.charmWeekRank);
        state.masterProfile.setWealthWeekRank(userDetail.wealthWeekRank);
        state.masterProfile.setHasPasswd(player.hasPasswd);
        if (userDetail.bindPhoneInfo != null) {
            state.masterProfile.setDraw(userDetail.bindPhoneInfo.isDraw);
            state.masterProfile.setBindphone(userDetail.bindPhoneInfo.phone);
            state.masterProfile.setRegisterType(userDetail.bindPhoneInfo.type);
        }
        state.masterProfile.setPhoneRegister(player.isPhone);
        // The flags are set before refreshFlags because the cached delete, super-admin and muted
        // answers come from the flags word at that moment; leaving out the refresh leaves them
        // stale.
        state.flagsState.setFlagMap(player.flagsKv);
        state.flagsState.setFlags(player.flags);
        state.flagsState.setFlags2(player.flags2);
        state.flagsState.refreshFlags();
        state.masterProfile.setBillPlayerCard(userDetail.billPlayer);
    }

    /**
     * Copies gold, gift tickets, charge and silver into profile fields; none of these are
     * persisted.
     */
    public void applyWallet(GameMessages.WalletBalance wallet) {
        state.masterProfile.setGold(wallet.gold);
        state.masterProfile.setTicket(wallet.giftTicket);
        state.masterProfile.setCharge(wallet.charge);
        state.masterProfile.setSilver(wallet.silver);
    }

    public void setSavedLoginType(int loginType) {
        savedLoginType = loginType;
        SharedData.getInstance().putInt(UserConstants.loginTypeKey, loginType);
    }

    /**
     * Reads storage rather than savedLoginType, and returns -1 when no type was ever saved.
     */
    @Override
    public int getSavedLoginType() {
        return SharedData.getInstance().getInt(UserConstants.loginTypeKey, -1);
    }

    public void init() {
        state = new SessionState();
        // Passing "" writes an empty value to the "phone" key; "lastphone" keeps the last number
        // that was not empty.
        state.masterProfile.setPhoneNum("");
        userCache = new HashMap();
    }

    @Override
    public boolean isReady() {
        return state.ready;
    }

    @Override
    public LoginInfo getLoginInfo() {
        return state.loginInfo;
    }

    public Map<Long, UserInfo> getUserCache() {
        return userCache;
    }

    @Override
    public UserInfo getUser(long uid) {
        // A null cache, an empty cache and an absent uid all give null.
        if (userCache == null) {
            return null;
        }
        if (userCache.size() == 0) {
            return null;
        }
        if (userCache.containsKey(Long.valueOf(uid))) {
            return userCache.get(Long.valueOf(uid));
        }
        return null;
    }

    /**
     * Inner class that groups the per-session objects so init can replace them as one unit; ready
     * starts false.
     */
    class SessionState {
        UserFlags flagsState = new UserFlags();
        SessionExtras extras = new SessionExtras();
        LoginInfo loginInfo = new LoginInfo();
        MasterProfile masterProfile = new MasterProfile();
        boolean ready;

        SessionState() {
        }
    }
}
