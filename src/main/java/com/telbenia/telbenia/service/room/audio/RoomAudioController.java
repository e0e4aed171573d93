/*
 * Drives the room's voice channel from room and chair state. On each room-info message it
 * refreshes the local mic and role. Unless already joined on the same SDK type, it then registers
 * for volume changes, leaves any channel and joins one built from the room id, the user id and the
 * room's voice setting. Chair callbacks and event-bus events adjust the local mic, role and
 * per-user remote muting. SDK-switch broadcasts are passed to LiveSdkSwitcher, which shares the
 * joined flag through setEnterRoom and isEnterRoom. release clears that flag, stops volume
 * callbacks and leaves the channel.
 */
package com.telbenia.telbenia.service.room.audio;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.control.AbstractRoomModule;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.chair.ctrl.AbstractChairController;
import com.telbenia.telbenia.service.room.chair.ctrl.AudioEventListener;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.volume.VolumeManager;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.lansabex.utils.TextUtil;
import com.fenlario.lib.liveapi.DefaultChannelParams;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.SafeHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Controller of room audio
 */
public class RoomAudioController extends AbstractRoomModule implements
        VolumeManager.VolumeListener, AudioEventListener {
    /**
     * The live manager obtained from ServiceHelper. It is also handed to LiveSdkSwitcher, so both
     * act on the same channel.
     */
    private ExtendedLiveManager liveApi;
    private VolumeManager audioManager;
    /**
     * Chair controller read by the join's isAutoSubscribe. It must be set with setMasterInfoSource
     * before a join asks for that value.
     */
    private AbstractChairController masterInfoSource;
    private final LiveSdkSwitcher sdkSwitcher;
    /**
     * Set true only in a join's onComplete. It is cleared on a failed join, on release, and
     * through setEnterRoom by LiveSdkSwitcher. dispatchMessage uses it to skip rejoining.
     */
    private boolean inRoom;

    public RoomAudioController() {
        // Bus registration at construction lets the @Subscribe methods below receive events from
        // the start.
        CoreEvents.register(this);
        liveApi = ServiceHelper.getService(ExtendedLiveManager.class);
        audioManager = VolumeManager.getInstance(BaseApp.gContext);
        sdkSwitcher = new LiveSdkSwitcher(liveApi, this);
    }

    public void setEnterRoom(boolean isEnterRoom) {
        this.inRoom = isEnterRoom;
    }

    public boolean isEnterRoom() {
        return inRoom;
    }

    public void setMasterInfoSource(AbstractChairController chairCtrl) {
        this.masterInfoSource = chairCtrl;
    }

    @Override
    public void attachDispatcher(SafeHandler dispatcher) {
        super.attachDispatcher(dispatcher);
        // The same dispatcher is handed to the live manager and to the switcher.
        liveApi.setHandler(dispatcher);
        sdkSwitcher.setHandler(dispatcher);
    }

    @Override
    public void dispatchMessage(final RoomMessages3.RoomInfo2 message) {
        // Mic and role are refreshed before the early return below, so even a skipped rejoin
        // reflects the latest chair state.
        updateMasterAudio();

        int newSdkType = message.sdkType;
        // Still joined (back in the room one has not left) with the same SDK type: the current
        // channel is kept and no rejoin or receiver registration happens.
        if (inRoom && newSdkType == liveApi.getLiveManager().getSdkType()) {
            // 同类房间类型切换，不处理
            Logger.info("RoomAudio", "Rejoin room,Return...");
            return;
        }
        // Registered before each join, and unregistered again in release.
        audioManager.registerReceiver();
        audioManager.setListener(this);

        // Kept final for the anonymous parameter object, whose getters read it only when the
        // manager asks for each value.
        final RoomBaseInfo roomBaseInfo = this.getRoomService().getRoomBaseInfo();
        final ReportEntry joinEntry = new ReportEntry("ROOM_AV_JOIN");
        joinEntry.startTiming();
        // Any existing channel is left first. For example, joined on type 1 with a message saying
        // 3, the old channel is torn down before the new join.
        liveApi.leaveChannel();
        Logger.verbose("LiveService", "onEnterRoom -- sdkTYpe: %d", message.sdkType);
        liveApi.joinChannel(new DefaultChannelParams() {
            @Override
            public String getToken() {
                // The token is the room id rendered as text.
                return String.format("%s", roomBaseInfo.getRoomId());
            }

            @Override
            public long getUserId() {
                return getRoomState().getSelfId();
            }

            @Override
            public boolean isAutoSubscribe() {
                // Auto-subscribe follows the controller's isMasterOnChair, which MasterChairState
                // takes from the room status.
                return masterInfoSource.isMasterOnChair();
            }

            @Override
            public int getMode() {
                // The mode comes from mapAudioProfile, which reads the SDK type stored in room
                // info, not message.sdkType.
                return mapAudioProfile(roomBaseInfo.getVoice());
            }

            @Override
            public String getExtra() {
                // When the message carries no key, an empty string is returned rather than null.
                if (message.agodaKey != null) {
                    Logger.verbose("LiveService", "permissionKey present");
                    return message.agodaKey;
                }

                Logger.debug("LiveService", "permissionKey: ");
                return "";
            }

            @Override
            public int getChannelProfile() {
                Logger.verbose("LiveService", "sdkTYpe: %d", message.sdkType);
                return message.sdkType;
            }
        }, new ExtendedLiveManager.ChannelCallback() {
            @Override
            public void onComplete() {
                inRoom = true;
                ServiceHelper.getService(ReportProvider.class).reportEntry(
                        joinEntry.addCostTime().addSuccessStatus());

                // Follow-up depends on the message's type. Types 2 and 1 reapply local mic and
                // role, and type 3 starts per-chair streams from the message's chairs. Any other
                // type only records success.
                if (message.sdkType == 2) {
                    updateMasterAudio();
                } else if (message.sdkType == 3) {
                    startRemoteStreams(message.chairs);
                } else if (message.sdkType == 1) {
                    updateMasterAudio();
                }
            }

            @Override
            public void onResult(int errorCode) {
                // Clearing the flag means the next room-info message retries the join even when
                // its type matches.
                inRoom = false;
                ServiceHelper.getService(ReportProvider.class).reportEntry(
                        joinEntry.addFailStatus());

                ReportEntry joinFailEntry = new ReportEntry("ROOM_AV_JOIN_FAIL");
                ServiceHelper.getService(ReportProvider.class).reportEntry(
                        joinFailEntry.complete().addErrorCode(errorCode));
            }
        });
    }

    private void startRemoteStreams(RoomMessages3.ChairInfo[] chairs) {
        // A null or empty chair array starts nothing.
        if (chairs != null && chairs.length > 0) {
            long userId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            for (RoomMessages3.ChairInfo chairInfo : chairs) {
                // Chairs with an empty zeGo value or no player are skipped. The local user's chair
                // is published and every other seated chair is played.
                if (!TextUtil.isEmpty(chairInfo.zeGo) && chairInfo.player != null) {
                    if (chairInfo.player.id == userId) {
                        ServiceHelper.getService(ExtendedLiveManager.class).startPublishing(chairInfo.zeGo);
                    } else {
                        ServiceHelper.getService(ExtendedLiveManager.class).startPlay(chairInfo.zeGo);
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
        Logger.info(this, "onLeaveRoom");
        // super.release runs before this check, so the base module is released even without a live
        // manager.
        if (liveApi == null) {
            return;
        }
        // Cleared before leaving, so the next dispatchMessage joins afresh.
        inRoom = false;
        audioManager.unregisterReceiver();
        liveApi.leaveChannel();
        sdkSwitcher.reset();
    }

    @Override
    public void onVolumeChange(int chairId, int ratio) {
    }

    @Override
    public void onChairSpeakChange(int chairIndex, boolean isSpeaking) {

    }

    @Override
    public void onLeaveChair(long userId, int chairIndex, String chairType) {
        // When the local user leaves a chair, the role and mic are reset at once. Other users
        // leaving change nothing here.
        if (isMasterChair(userId)) {
            resetAudioRole();
        }
    }

    @Override
    public void onSitChair(long userId, int chairIndex, String chairType) {
        if (isMasterChair(userId)) {
            Logger.debug("RoomAudio", "onSitChair, master is on  chair %b", getRoomState().isOnChair());
        }
    }

    @Override
    public void onMasterAudioChange(boolean isEnable) {
        updateMasterAudio();
    }

    @Override
    public void onMasterAudioRefresh(boolean reset) {
        // With reset true, the local mic and role are reapplied as well. Remote muting is resynced
        // for the chair list whatever reset is.
        if (reset) {
            updateMasterAudio();
        }

        updateRemoteAudioState();
    }

    @Override
    public void onRemoteAudioMuteChanged(boolean isMuting, long userId) {
        // The local user's own mute change goes through the chair state. Any other user's stream
        // is muted or unmuted directly.
        if (isMasterChair(userId)) {
            updateMasterAudio();
        } else {
            liveApi.muteRemoteAudioStream(userId, isMuting);
        }
    }

    /**
     * 根据自己的麦位状态切换推流角色和麦克风
     */
    public void updateMasterAudio() {
        // Needs both the live manager and the room service from the base module; otherwise it logs
        // and does nothing.
        if (liveApi == null || roomService == null) {
            Logger.error("RoomAudio",
                    "mLiveService or mRoomSession is null. mLiveService = " + liveApi + ", mRoomSession = " + roomService);
            return;
        }

        if (getRoomState() == null) {
            Logger.error("RoomAudio", "updateMasterAudio, getMasterInfo() is null");
            return;
        }

        Logger.debug("RoomAudio", "updateMasterAudio:%s", getRoomState());

        // On chair and banned gives switchRole(false) with the mic left as is. On chair and not
        // banned sets the mic from isSpeakOnOff, then calls switchRole(true). Off chair gives
        // resetAudioRole.
        if (getRoomState().isOnChair()) {
            if (getRoomState().isBanSpeak()) {
                liveApi.switchRole(false);
            } else {
                if (getRoomState().isSpeakOnOff()) {
                    liveApi.enableMic();
                } else {
                    liveApi.disableMic();
                }

                liveApi.switchRole(true);
            }
        } else {
            resetAudioRole();
        }
    }

    /**
     * Also posts MicDisabledEvent so bus subscribers learn the mic was turned off.
     */
    private void resetAudioRole() {
        liveApi.switchRole(false);
        liveApi.disableMic();
        CoreEvents.post(new LiveModels.MicDisabledEvent());
    }

    private void updateRemoteAudioState() {
        Logger.info("RoomAudio", "updateRemoteAudioState");
        List<ChairBean> chairs = getRoomService().getRoomAttr().getChairBeans();
        for (ChairBean bean : chairs) {
            updateRemoteAudio(bean.getChair());
        }
    }

    private void updateRemoteAudio(RoomMessages3.ChairInfo info) {
        // 本地不处理自己静音
        if (info.player != null && !isMasterChair(info.player.id)) {
            // Each other player's stream is muted exactly when chairBanSpeak is set, so lifting a
            // ban unmutes it again.
            if (info.player.chairBanSpeak) {
                liveApi.muteRemoteAudioStream(info.player.id, true);
            } else {
                liveApi.muteRemoteAudioStream(info.player.id, false);
            }
        }
    }

    private boolean isMasterChair(long userId) {
        // Compares against the logged-in profile id, so "master" here means the local user.
        return userId == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    @Override
    public void onMusicVolumeChanged(int musicVolume) {
        Logger.debug("RoomAudio", "onMediaVolumeChanged volume: %d", musicVolume);
    }

    @Override
    public void onVoiceVolumeChanged(int voiceVolume) {
        if (liveApi == null || getRoomState() == null) {
            Logger.info("RoomAudio", "changeCallVolume mLiveService or masterInfo is null.");
            return;
        }

        Logger.debug("RoomAudio", "changeCallVolume volume: %d, mIsEnterRoom: %b", voiceVolume, inRoom);
    }

    @Override
    public void onVolumeChanged(int callVolume, int mediaVolume) {
        Logger.debug("RoomAudio", "onChangeVolumeType callVolume: %d, musicVolume: %d",
                callVolume, mediaVolume);
    }

    @Subscribe
    public void onRoomSettingBack(RoomBeans.AvatarHolder evt) {
        // Only update type 7 changes the audio profile. The new profile is mapped from roomVoice
        // using the current stored SDK type.
        if (evt.getAvatar().roomUpdateType == 7) {
            liveApi.changeAudioProfile(mapAudioProfile(evt.getAvatar().roomVoice));
        }
    }

    @Subscribe
    public void broadcastSwitchSdk(RoomMessages3.SdkInfo sdkInfo) {
        Logger.debug("LiveService_liveSwitch", "broadcast switchsdk type: %d", sdkInfo.sdkType);
        // The new type is stored in room info before switching, so mapAudioProfile and later joins
        // read it.
        roomService.getRoomBaseInfo().setSdkType(sdkInfo.sdkType);
        sdkSwitcher.switchSdkIfNeeded(sdkInfo.sdkType);
    }

    @Subscribe
    public void onRemoteAudioMute(LiveModels.TimedCounter mute) {
        // Both overloads pass the event's timestamp as the user id. A counter that has a count, or
        // a flag that is not enabled, asks for muting.
        muteUnseatedRemote(mute.getTimestamp(), mute.hasCount());
    }

    @Subscribe
    public void onRemoteAudioMute(LiveModels.TimedFlag mute) {
        muteUnseatedRemote(mute.getTimestamp(), !mute.isEnabled());
    }

    private void muteUnseatedRemote(long userId, boolean isEnabled) {
        // Seated players are left alone. Unseated ones are muted only when asked and their id is
        // positive, and this path never unmutes.
        if (!roomService.getRoomAttr().isPlayerOnSeat(userId)) {
            if (isEnabled && userId > 0) {
                //不在麦上,远端音频静音
                Logger.info("RoomAudio", "%s is not On Chair!!!!", userId);
                liveApi.muteRemoteAudioStream(userId, true);
            }
        }
    }

    /**
     * For example, stored type 1 with voice 2 gives 3, and type 1 with any other voice gives 2.
     * Any other stored type gives 4 regardless of voice.
     */
    private int mapAudioProfile(int roomVoiceMode) {
        int audioMode = roomService.getRoomBaseInfo().getSdkType();
        if (audioMode == 1) {
            return getVoiceAudioProfile(roomVoiceMode);
        } else {
            return getDefaultAudioProfile(roomVoiceMode);
        }
    }

    private int getDefaultAudioProfile(int roomVoiceMode) {
        return 4;
    }

    private int getVoiceAudioProfile(int roomVoiceMode) {
        if (roomVoiceMode != 2) {
            return 2;
        }
        return 3;
    }
}
