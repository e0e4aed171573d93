/*
 * Sends server push messages to the user session and the event bus. registerPushHandlers registers
 * one PushListener for each command id, paired with the message class its payload is decoded as.
 * onPush picks a branch by command id and, in most branches, by payload type. Branches update the
 * master profile, wallet or flags, hand login and kick-off pushes to the LoginServiceImpl, start a
 * log upload through the UserBasicMgrImpl's chat listener, or trigger a heartbeat; most also post
 * an event. setUserEventHandler and setDebugLogger need to have been called before pushes that use
 * them arrive.
 */
package com.telbenia.telbenia.service.user.impl;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.room.control.RoomBeans.ProfileHolder;
import com.telbenia.telbenia.service.room.control.RoomBeans.ResultHolder;
import com.telbenia.telbenia.service.user.UserBasicMgrImpl;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.impl2.LoginServiceImpl;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import app.room.GameMessages.PlayerEffects;
import app.room.GameMessages.WalletBalance;
import app.room.LoginMessages.HeartBeatPush;
import proto.client.nano.Logic.KickOffPush;
import proto.client.nano.Logic.SSC00000A;
import app.room.LoginMessages.UserNotifyPush;
import app.room.ProtoMessages;
import app.room.ProtoMessages.ChatMessage;
import app.room.ImageProtos.UserAuditDetailRsp;
import app.room.ImageProtos.BanInfo;
import app.room.UserMessages.BroadcastShortId;
import app.room.UserMessages.ChargeTodayPush;
import app.room.ImageProtos.ChangeData;
import app.room.UserMessages.FlagsChangePush;
import app.room.UserMessages.PlayerFlagsKvPush;
import app.room.ImageProtos.Result;
import app.room.ImageProtos.Profile;
import app.room.ImageProtos.ProgressData;

import java.util.Map;

public class UserPushHandler {

    /**
     * Session whose master profile, wallet, flags and login state the pushes update.
     */
    private UserSessionImpl session;
    /**
     * Read only on command 101003, to reach its chat listener.
     */
    private UserBasicMgrImpl debugLogger;
    /**
     * Receives the login push (501001) and the kick-off push (501002).
     */
    private LoginServiceImpl userEventHandler;

    public UserPushHandler(UserSessionImpl session) {
        this.session = session;
    }

    public void setDebugLogger(UserBasicMgrImpl debugLogger) {
        this.debugLogger = debugLogger;
    }

    public void setUserEventHandler(LoginServiceImpl userEventHandler) {
        this.userEventHandler = userEventHandler;
    }

    public void registerPushHandlers() {
        // A single listener serves every id; onPush tells the pushes apart by command id.
        PushListener listener = new PushListener();
        PushDispatcher.getInstance().registerPushListener(listener, 500004, Profile.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500010, Result.class);
        PushDispatcher.getInstance().registerPushListener(listener, 501001, SSC00000A.class);
        PushDispatcher.getInstance().registerPushListener(listener, 501002, KickOffPush.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500008, BanInfo.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500007, ProgressData.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500006, ChangeData.class);
        PushDispatcher.getInstance().registerPushListener(listener, 300101, WalletBalance.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500009, FlagsChangePush.class);
        PushDispatcher.getInstance().registerPushListener(listener, 101003, ChatMessage.class);
        PushDispatcher.getInstance().registerPushListener(listener, 101006, ChatMessage.class);
        PushDispatcher.getInstance().registerPushListener(listener, 300103, PlayerEffects.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500012, BroadcastShortId.class);
        PushDispatcher.getInstance().registerPushListener(listener, 501003, UserNotifyPush.class);
        PushDispatcher.getInstance().registerPushListener(listener, 101020, ProtoMessages.PlayerClanInfo.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500014, ChargeTodayPush.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500017, UserAuditDetailRsp.class);
        PushDispatcher.getInstance().registerPushListener(listener, 500019, PlayerFlagsKvPush.class);
        PushDispatcher.getInstance().registerPushListener(listener, 501004, HeartBeatPush.class);
    }

    private void updatePlayerEffect(MessageNano nano) {
        // Effects are applied only when the push is for the master player's id; pushes for other
        // players change nothing.
        if (nano != null && nano instanceof PlayerEffects) {
            PlayerEffects playerEffectPush = (PlayerEffects) nano;
            if (session != null) {
                if (playerEffectPush.playerId == session.getMasterProfile().getId()) {
                    session.getMasterProfile().setEffects(playerEffectPush.effect);
                    Logger.debug(UserConstants.userTag, "updatePlayerEffect player id = " + playerEffectPush.playerId);
                }
            }
        }
    }

    /**
     * Posts any object on CoreEvents; onPush uses it for ordinary update events as well.
     */
    private void reportError(Object obj) {
        CoreEvents.post(obj);
    }

    private class PushListener implements com.dalvenix.core.connect.PushListener {
        private PushListener() {
        }

        @Override
        public void onPush(int cmdId, MessageNano nano, Map<String, String> map) {
            // Each branch needs both the id and the payload type to match; a failed type check
            // falls through to the next branches.
            if (cmdId == 500004 && nano instanceof Profile) {
                Logger.info(UserConstants.userTag, "push room player modify name and id  %s - %s", new Object[]{((Profile) nano).id, ((Profile) nano).name});
                // The profile is only wrapped and posted; the session is not changed.
                UserPushHandler.this.reportError(new ProfileHolder((Profile) nano));
            } else if (cmdId == 500010 && nano instanceof Result) {
                Logger.info(UserConstants.userTag, "push room player modify icon  %s - %s", new Object[]{((Result) nano).playerId, ((Result) nano).icon});
                UserPushHandler.this.reportError(new ResultHolder((Result) nano));
            } else if (cmdId == 501001 && nano instanceof SSC00000A) {
                Logger.info(UserConstants.loginTag, "push user relogin %s", nano.toString());
                // Login handling runs before the raw push is posted, so subscribers see the event
                // afterwards.
                UserPushHandler.this.userEventHandler.onLoginPushReceived((SSC00000A) nano);
                UserPushHandler.this.reportError(nano);
            } else if (cmdId == 501002 && nano instanceof KickOffPush) {
                Logger.info(UserConstants.loginTag, "push user kitout %s", nano.toString());
                // No event is posted for a kick-off; the login handler alone deals with it.
                UserPushHandler.this.userEventHandler.onKickedOffline((KickOffPush) nano);
            } else if (cmdId == 500008 && nano instanceof BanInfo) {
                Logger.info(UserConstants.loginTag, " push banId/banspeak %s", nano.toString());
                UserPushHandler.this.reportError(new UserModels.ItemHolder((BanInfo) nano));
            } else if (cmdId == 500007 && nano instanceof ProgressData) {
                Logger.info(UserConstants.userTag, "push WealthLevel Change %s", nano.toString());
                // Wealth is stored only for the master player, but the event is posted for every
                // player.
                long masterId = UserPushHandler.this.session.getMasterProfile().getId();
                if (masterId == ((ProgressData) nano).id) {
                    UserPushHandler.this.session.getMasterProfile().setWealth(((ProgressData) nano).wealth);
                    UserPushHandler.this.session.getMasterProfile().setWealthLevel(((ProgressData) nano).wealthLevel);
                }

                UserPushHandler.this.reportError(new UserEvents.ProgressEvent((ProgressData) nano));
            } else if (cmdId == 500006 && nano instanceof ChangeData) {
                Logger.info(UserConstants.userTag, "push CharmLevel Change %s", nano.toString());
                // Same pattern as wealth: charm is stored for the master player only, and the
                // event is always posted.
                long masterId = UserPushHandler.this.session.getMasterProfile().getId();
                if (masterId == ((ChangeData) nano).id) {
                    UserPushHandler.this.session.getMasterProfile().setCharm(((ChangeData) nano).charm);
                    UserPushHandler.this.session.getMasterProfile().setCharmLevel(((ChangeData) nano).charmLevel);
                }

                UserPushHandler.this.reportError(new UserEvents.ChangeEvent((ChangeData) nano));
            } else if (cmdId == 300101 && nano instanceof WalletBalance) {
                Logger.info(UserConstants.moneyTag, "push Money Change %s", nano.toString());
                // The wallet is applied before the event, so subscribers read the updated balance.
                UserPushHandler.this.session.applyWallet((WalletBalance) nano);
                UserPushHandler.this.reportError(new UserEvents.ResultEvent((WalletBalance) nano));
            } else if (cmdId == 500009 && nano instanceof FlagsChangePush) {
                Logger.info(UserConstants.userTag, "push flags change %s", nano.toString());
                FlagsChangePush flagsPush = (FlagsChangePush) nano;
                // Type 1 sets flags and the profile flag; type 2 sets flags2 and the profile
                // flag2; type 3 sets only flags3. Any other type sets nothing, but the refresh and
                // the event below still run.
                if (flagsPush.flagType == 1) {
                    UserPushHandler.this.session.getUserFlags().setFlags(flagsPush.flagVal);
                    UserPushHandler.this.session.getMasterProfile().setFlag(flagsPush.flagVal);
                } else if (flagsPush.flagType == 2) {
                    UserPushHandler.this.session.getUserFlags().setFlags2(flagsPush.flagVal);
                    UserPushHandler.this.session.getMasterProfile().setFlag2(flagsPush.flagVal);
                } else if (flagsPush.flagType == 3) {
                    UserPushHandler.this.session.getUserFlags().setFlags3(flagsPush.flagVal);
                }

                // Runs for every flag type before FlagsChangedEvent is posted directly on
                // CoreEvents.
                UserPushHandler.this.session.getUserFlags().refreshFlags();
                CoreEvents.post(new UserRecords.FlagsChangedEvent());
            } else if (cmdId == 101003 && nano instanceof ChatMessage) {
                Logger.debug(UserConstants.userTag, "push SYSTEM_PUSH_LOG_CMD_ID  ");
                // Calls onChatNotice on the listener from debugLogger with the text "auto" and 1.
                UserPushHandler.this.debugLogger.getChatListener().onChatNotice("auto", 1);
            } else if (cmdId == 300103) {
                // No type check here; updatePlayerEffect checks the payload type itself.
                UserPushHandler.this.updatePlayerEffect(nano);
            } else if (cmdId == 500012 && nano instanceof BroadcastShortId) {
                Logger.debug(UserConstants.userTag, "BroadcastShortId playerid = " + ((BroadcastShortId) nano).playerId + "shortId" + ((BroadcastShortId) nano).shortId);
                // The match uses the profile from UserServiceApi's session, while the writes go to
                // this session's master profile. For player 100: shortId 555 sets id2 to 555,
                // shortId 100 sets it to 0, and shortId 0 sets it to 100.
                if (((BroadcastShortId) nano).playerId == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                    if (((BroadcastShortId) nano).shortId != ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                        if (((BroadcastShortId) nano).shortId > 0) {
                            UserPushHandler.this.session.getMasterProfile().setId2(((BroadcastShortId) nano).shortId);
                        } else {
                            UserPushHandler.this.session.getMasterProfile().setId2(((BroadcastShortId) nano).playerId);
                        }
                    } else {
                        UserPushHandler.this.session.getMasterProfile().setId2(0L);
                    }
                }

                // Posted for every player, with shortId first and playerId second.
                UserPushHandler.this.reportError(new UserRecords.TimeSpan(((BroadcastShortId) nano).shortId, ((BroadcastShortId) nano).playerId));
            } else if (cmdId == 501003) {
                // The push itself is posted as the event.
                UserPushHandler.this.reportError((UserNotifyPush) nano);
            } else if (cmdId == 101020 && nano instanceof ProtoMessages.PlayerClanInfo) {
                Logger.debug(UserConstants.userTag, "push CLAN_UPDATE");
                ProtoMessages.PlayerClanInfo clanInfo = (ProtoMessages.PlayerClanInfo) nano;
                // The clan id from every such push goes into the master profile; the event carries
                // the push's playerId and clanId.
                UserPushHandler.this.session.getMasterProfile().setClanId(clanInfo.clanId);
                UserPushHandler.this.reportError(new AppDataHolder.RangeHolder(clanInfo.playerId, clanInfo.clanId));
            } else if (cmdId == 500014 && nano instanceof ChargeTodayPush) {
                Logger.debug(UserConstants.userTag, "push UC_IsChargeToday");
                ChargeTodayPush chargeTodayPush = (ChargeTodayPush) nano;
                // giftIcon 1 sets logged-in to true; any other value sets it to false.
                UserPushHandler.this.session.setLoggedIn(chargeTodayPush.giftIcon == 1);
            } else if (cmdId == 500017 && nano instanceof UserAuditDetailRsp) {
                Logger.debug(UserConstants.userTag, "push UC_AuditDetail");
                UserAuditDetailRsp auditDetail = (UserAuditDetailRsp) nano;
                // Each field is copied only when its status is 0; the full audit detail is stored
                // and the event is posted either way.
                if (auditDetail.nickNameStatus == 0) {
                    UserPushHandler.this.session.getMasterProfile().setName(auditDetail.nickName);
                }

                if (auditDetail.iconStatus == 0) {
                    UserPushHandler.this.session.getMasterProfile().setIcon(auditDetail.icon);
                }

                if (auditDetail.signStatus == 0) {
                    UserPushHandler.this.session.getMasterProfile().setSignature(auditDetail.sign);
                }

                if (auditDetail.mindStatus == 0) {
                    UserPushHandler.this.session.getMasterProfile().setMind(auditDetail.mind);
                }

                UserPushHandler.this.session.getMasterProfile().setUserAuditDetail(auditDetail);
                UserPushHandler.this.reportError(new UserEvents.AuditDetailChangeEvent());
            } else if (cmdId == 500019 && nano instanceof PlayerFlagsKvPush) {
                Logger.debug(UserConstants.userTag, "push UC_PlayerFlagsKV");
                PlayerFlagsKvPush playerFlagsKvPush = (PlayerFlagsKvPush) nano;
                // Only pushes for the master player are applied. Key 1 with value 3 also sets the
                // bill card status to 3. Every pair goes into the flag map, replacing any earlier
                // value for that key, before the event is posted.
                if (playerFlagsKvPush.playerId == UserPushHandler.this.session.getMasterProfile().getId()) {
                    if (playerFlagsKvPush.flagKey == 1 && playerFlagsKvPush.flagVal == 3) {
                        UserPushHandler.this.session.getMasterProfile().getBillPlayerCard().status = 3;
                    }

                    UserPushHandler.this.session.getUserFlags().getFlagMap().put(playerFlagsKvPush.flagKey, playerFlagsKvPush.flagVal);
                    UserPushHandler.this.reportError(new UserRecords.FlagsKvChangedEvent());
                }
            } else if (cmdId == 501004 && nano instanceof HeartBeatPush) {
                Logger.debug(UserConstants.userTag, "report heart beat");
                // Asks the ConnectController to send a heartbeat; no event is posted.
                ConnectController connectController = ServiceHelper.getService(ConnectController.class);
                connectController.triggerHeartBeat();
            }
        }
    }
}
