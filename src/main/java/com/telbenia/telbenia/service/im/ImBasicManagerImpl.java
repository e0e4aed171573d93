/*
 * Drives the TIM SDK for the app's chat. init2 configures the SDK once per app id and registers
 * status listeners. login2 decides whether a fresh login is needed, fetches a user signature from
 * the backend, then logs into the SDK with retries. Outcomes are not returned but posted through
 * CoreEvents as EventConstants or TypeConstants, so callers must listen for them. The three
 * managers built in the constructor share the one ImSession, which a failed login clears.
 * requestMessages and requestFriendInfo call backend RPCs and post wrapper events, and the friend
 * check prunes system messages first.
 */
package com.telbenia.telbenia.service.im;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.c.MessageWrappers.EventConstants;
import com.telbenia.telbenia.service.im.c.MessageWrappers.IdTypeListWrapper;
import com.telbenia.telbenia.service.im.c.MessageWrappers.TMessageListWrapper;
import com.telbenia.telbenia.service.im.c.MessageWrappers.TypeConstants;
import com.telbenia.telbenia.service.im.message.ChatMessageApi;
import com.telbenia.telbenia.service.im.message.FriendshipController;
import com.telbenia.telbenia.service.im.message.MessageCtrl;
import com.telbenia.telbenia.service.im.message.SysMessageCache;
import com.telbenia.telbenia.service.im.message.SysMsgStore;
import com.telbenia.telbenia.service.im.message.TimImCtrl;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.rpc.FriendExtRequest.CheckFriendRequest;
import com.telbenia.rpc.FriendExtRequest.GetChatCardInfoRequest;
import com.telbenia.rpc.FriendExtRequest.UserSigRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.ThrottleHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import app.room.RoomMessages2;
import app.room.RoomMessages2.FriendIdList;
import app.room.RoomMessages2.FriendItem2;
import app.room.RoomMessages2.IdTypeList;
import app.room.RoomMessages2.PlayerRef;
import app.room.RoomMessages2.SignatureMessage;
import app.room.RoomMessages2.UserInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ImBasicManagerImpl implements ImBasicManager {
    /**
     * App id the SDK was last initialized with, with 0 meaning not yet. init2 compares it against
     * ImConfig.appId, so a changed id (for instance after ImConfig.afterConfig swaps in a server
     * value) triggers a new init. An ImConfig.appId of 0 matches the start value and skips init
     * entirely.
     */
    private int initAppId = 0;
    private ImSession imSession;
    private ChatMessageApi friendManager;
    private SysMessageCache sysMsgManager;
    private SysMsgStore visitManager;
    /**
     * Keyed on this instance with a 2000 ms window in login2, so repeated login requests within
     * two seconds are dropped, not queued.
     */
    private ThrottleHelper loginThrottle = new ThrottleHelper();
    /**
     * Counts SDK login failures for the current sig; it is reset to 0 on success and after the
     * final failure.
     */
    private int loginRetryCount;

    /**
     * All three managers receive the same session store, so data one writes is what the others and
     * clear() see.
     */
    public ImBasicManagerImpl(ImSession imSession) {
        this.imSession = imSession;
        friendManager = new TimImCtrl(this.imSession);
        sysMsgManager = new FriendshipController(this.imSession);
        visitManager = new MessageCtrl(this.imSession);
    }

    @Override
    public SysMessageCache getSysMsgManager() {
        return sysMsgManager;
    }

    @Override
    public SysMsgStore getVisitManager() {
        return visitManager;
    }

    @Override
    public void init2() {
        if (initAppId == ImConfig.appId) return;
        int appId = ImConfig.appId;
        Application app = BaseApp.getContext();
        TIMSdkConfig config = new TIMSdkConfig(appId);
        config.setLogPath(Logger.getLogPath());
        // Init must come before setUserConfig below. initAppId is only updated after both, so an
        // exception partway leaves the guard open for another attempt.
        TIMManager.getInstance().init(app, config);
        Logger.info("im_log", "init IM sdk complete");
        TIMUserConfig userConfig = new TIMUserConfig();
        // Forced offline and expired signature are not handled here; they become TypeConstants
        // events (TYPE_ONE, TYPE_TWO) for listeners elsewhere.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
                                             @Override
                                             public void onForceOffline() {
                                                 Logger.info("im_log", "UserStatusListener onForceOffline");
                                                 CoreEvents.post(new TypeConstants(TypeConstants.TYPE_ONE));
                                             }

                                             @Override
                                             public void onUserSigExpired() {
                                                 Logger.info("im_log", "UserStatusListener onUserSigExpired");
                                                 CoreEvents.post(new TypeConstants(TypeConstants.TYPE_TWO));
                                             }
                                         }
        );
        // Connection and refresh callbacks below are only logged; nothing is posted for them.
        userConfig.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                Logger.info("im_log", " ConnectionListener onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                Logger.debug("im_log", " ConnectionListener onDisconnected %d %s", code, desc);
            }

            @Override
            public void onWifiNeedAuth(String s) {
                Logger.info("im_log", "ConnectionListener onWifiNeedAuth");
            }
        });
        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.info("im_log", " RefreshListener onRefresh");
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> list) {
                Logger.info("im_log", "RefreshListener, conversation size: " + list.size());
            }
        });
        userConfig.enableReadReceipt(false);
        TIMManager.getInstance().setUserConfig(userConfig);
        Logger.info("im_log", " Im init finish ");
        initAppId = appId;
        Logger.info("im_log", " Im version:" + TIMManager.getInstance().getVersion());
    }

    /**
     * Gets the SDK signature for userId2 from the backend and, when it is non-empty, hands it to
     * loginIm. An empty sig or an RPC error is only logged, so login stops there and no event is
     * posted.
     */
    private void requestSigAndLogin(final String userId2) {
        RoomMessages2.EmptyReply2 request = new RoomMessages2.EmptyReply2();
        new UserSigRequest(request) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleSig((SignatureMessage) response, fromCache);
            }

            public void handleSig(SignatureMessage response, boolean fromCache) {
                if (!TextUtils.isEmpty(response.sig)) {
                    loginIm(userId2, response.sig);
                } else {
                    Logger.warn(UserConstants.loginTag, "IM login get tencent IM sig = %s", response.sig);
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn(UserConstants.loginTag, "IM login get tencent IM sig failed , %d-%s", Integer.valueOf(error.getErrorCode()), error.getMessage());
            }
        }.execute();
    }

    @Override
    public void login2(String userId2) {
        Logger.info("im_log", "IM login -> start");
        String uid = TIMManager.getInstance().getLoginUser();
        // Proceeds only when the requested id is null, blank, or differs from the SDK's current
        // login user; asking again for the user already logged in does nothing. Example: logged in
        // as "42", login2("42") returns at once, while login2("7") goes on to the throttle check.
        if (userId2 == null || userId2.trim().length() == 0 || !userId2.equals(uid)) {
            if (loginThrottle.isThrottled(this, 2000)) {
                Logger.info("im_log", "IM login so frequently (2000)");
            } else if (!StringUtils.isEmpty(uid)) {
                Logger.info("im_log", "tencent IM login has user userId = " + uid);
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String arg1) {
                        Logger.info("im_log", String.format(Locale.getDefault(), "IM login -> logout(login before) error : code = %d , msg = %s", Integer.valueOf(code), arg1));
                        requestSigAndLogin(userId2);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.info("im_log", String.format(Locale.getDefault(), "IM login -> logout (login before) success " + uid));
                        requestSigAndLogin(userId2);
                    }
                });
            } else {
                // No SDK user yet, so this goes straight to the sig request. A null id also
                // travels this path and stops at the null check in loginIm.
                requestSigAndLogin(userId2);
            }
        }
    }

    /**
     * Logs into the SDK with the id and sig; a null in either skips the call and posts nothing.
     */
    private void loginIm(final String userId, String sig) {
        if (userId != null && sig != null) {
            TIMManager.getInstance().login(userId, sig, new TIMCallBack() {
                @Override
                public void onError(int code, String arg1) {
                    Logger.error("im_log", String.format(Locale.getDefault(), "IM login onError  code = %d , msg = %s", Integer.valueOf(code), arg1));
                    // The first failure clears the shared session store before retrying.
                    if (loginRetryCount == 0) {
                        ServiceHelper.getService(ImServiceAccessor.class).getIImSession().clear();
                    }
                    // Retries reuse the same sig. Trace: fail at count 0, retry, count 1; fail,
                    // retry, count 2; fail, retry, count 3; the fourth failure resets the count
                    // and posts EVENT_THREE with the SDK's error message, so there are four
                    // attempts in all.
                    if (loginRetryCount < 3) {
                        loginIm(userId, sig);
                        loginRetryCount++;
                        return;
                    }
                    loginRetryCount = 0;
                    CoreEvents.post(new EventConstants(EventConstants.EVENT_THREE, arg1));
                }

                @Override
                public void onSuccess() {
                    Logger.info("im_log", "IM login success");
                    // Success resets the retry budget, announces EVENT_ONE, pushes the local
                    // profile to the SDK and empties the system message cache.
                    loginRetryCount = 0;
                    CoreEvents.post(new EventConstants(EventConstants.EVENT_ONE));
                    updateProfile();
                    getSysMsgManager().clearAll();
                }
            });
        }
    }

    /**
     * Copies the app profile into the SDK self profile and does nothing when no profile is loaded.
     * An empty name falls back to the numeric id, so id 42 gives nick "42". Failure is only
     * logged.
     */
    @Override
    public void updateProfile() {
        ProfileInfo pinfo = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile();
        if (pinfo != null) {
            HashMap<String, Object> profileMap;
            profileMap = new HashMap<String, Object>();
            String name = pinfo.getName();
            if (!StringUtils.isNotEmpty(name)) {
                name = "" + pinfo.getId();
            }
            profileMap.put("Tag_Profile_IM_Nick", name);
            // Sets the friend-add permission field to the allow-any value.
            profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_AllowAny");
            profileMap.put("Tag_Profile_IM_Image", pinfo.getIcon());
            TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Logger.error("im_log", " FriendShipCtrl  updateFriendshipInfo failed: " + code + " desc" + desc);
                }

                @Override
                public void onSuccess() {
                    Log.i("im_log", "FriendShipCtrl updateFriendshipInfo success");
                }
            });
        }
    }

    /**
     * Posts EVENT_TWO when the SDK logout succeeds and EVENT_FOUR when it fails; the caller gets
     * no direct result.
     */
    @Override
    public void logout2() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String arg1) {
                Logger.info("im_log", String.format(Locale.getDefault(), "IM login -> logout error : code = %d , msg = %s", Integer.valueOf(code), arg1));
                CoreEvents.post(new EventConstants(EventConstants.EVENT_FOUR));
            }

            @Override
            public void onSuccess() {
                CoreEvents.post(new EventConstants(EventConstants.EVENT_TWO));
                Logger.info("im_log", "IM login -> logout success");
            }
        });
    }

    @Override
    public ChatMessageApi getFriendManager() {
        return friendManager;
    }

    /**
     * Looks up one player's chat card and posts a TMessageListWrapper carrying messageList either
     * way. It includes the player info on success and omits it on error, so listeners always
     * receive the messages.
     */
    @Override
    public void requestMessages(final long gamePlayerId, final List<TMessage> messageList) {
        PlayerRef request = new PlayerRef();
        request.playerId = gamePlayerId;
        new GetChatCardInfoRequest(request) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleUserInfo((RoomMessages2.PlayerInfo) response, fromCache);
            }

            public void handleUserInfo(RoomMessages2.PlayerInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new TMessageListWrapper(response, messageList));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEvents.post(new TMessageListWrapper(messageList));
            }
        }.execute();
    }

    /**
     * Asks the backend whether gamePlayerId is a friend, sending a one-element id array. On error
     * nothing is posted.
     */
    @Override
    public void requestFriendInfo(final long gamePlayerId) {
        FriendIdList request = new FriendIdList();
        request.friendId = new long[]{gamePlayerId};
        new CheckFriendRequest(request) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleIdTypes((IdTypeList) response, fromCache);
            }

            public void handleIdTypes(IdTypeList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Messages are pruned before IdTypeListWrapper is posted, so listeners see the store
                // already updated.
                handleFriendResult(response, gamePlayerId);
                CoreEvents.post(new IdTypeListWrapper(response));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }

    /**
     * Prunes system messages by the friend check result. An empty result removes the message for
     * the queried player; otherwise each item whose type is 1 has its entries removed by its own
     * friendId. Example: result [(5, type 1), (6, type 0)] removes id 5 only. The manager is
     * reached through the service lookup, so it acts on whatever instance the service holds.
     */
    private void handleFriendResult(IdTypeList response, long gamePlayerId) {
        List<FriendItem2> friendList = Arrays.asList(response.idType);
        if (friendList == null || friendList.size() == 0) {
            ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().removeMessage(gamePlayerId);
            return;
        }
        for (FriendItem2 friendItem2 : friendList) {
            if (friendItem2.type == 1) {
                ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().removeById(friendItem2.friendId);
            }
        }
    }
}
