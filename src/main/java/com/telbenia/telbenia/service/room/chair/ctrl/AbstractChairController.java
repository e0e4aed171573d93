/*
 * Keeps the room session's view of the chairs and of the local user's seat in step with chair
 * broadcasts, SDK audio callbacks and room setting changes, and posts a CoreEvents event after
 * each change. Most handlers find the affected ChairInfo in the room attributes' chair bean list
 * by user id, stream id or list index, change it in place, and for the local user also update
 * RoomStatus. Audio callbacks are forwarded to audioListener, which must be set through
 * setAudioListener before any of them arrive. refreshChairState recomputes the all-chairs-ready
 * flag and the own seat index after most changes, and subclasses may replace it and the readiness
 * rule.
 */
package com.telbenia.telbenia.service.room.chair.ctrl;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.audio.RoomAudioController;
import com.telbenia.telbenia.service.room.chair.RoomChairController;
import com.telbenia.telbenia.service.room.chair.event.ChairEventHandler;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.lansabex.utils.TextUtil;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Room service room chair controller functions:
 * <p>
 * Receive and handle the cast of room chair related messages and operate the chair functions.
 *
 */
public abstract class AbstractChairController implements AudioEventListener, ChairEventHandler {

    /**
     * Tag for most chair logs here; the sound handlers and the settings log use their own literal
     * tags.
     */
    protected String logTag = "RoomService_ChairCtrlTag_chairLog";

    private String emptyText = "";

    /**
     * Sends leave-chair requests, used by leaveChair and when a room setting changes the pattern
     * or voice.
     */
    protected RoomChairController chairController;

    /**
     * Receives every forwarded audio callback; it stays null until setAudioListener is called, and
     * the forwarding methods call it without a check.
     */
    protected AudioEventListener audioListener;

    /**
     * Shared session state (status, attributes, base info, decor, gift, seat info) that every
     * handler reads and writes.
     */
    protected RoomSession roomSession;

    /**
     * Stores only the session and the chair controller; the audio listener is supplied later.
     */
    public AbstractChairController(RoomSession roomSession, RoomChairController chairCtrl) {
        this.chairController = chairCtrl;
        this.roomSession = roomSession;
    }

    /**
     * 更新椅子状态
     */
    public void updateChairStatus(int chairId, boolean isEmpty) {
        // The seat and empty flag are written first so updateMasterInfo and refreshChairState read
        // them, but refreshChairState then recomputes the seat index, so the value set here can be
        // replaced.
        roomSession.getRoomStatus().setSeatIndex(chairId);
        roomSession.getRoomStatus().setChairEmpty(isEmpty);
        this.updateMasterInfo(getSelfUserId());
        refreshChairState();
    }

    /**
     * 更新房主信息
     */
    protected void updateMasterInfo(long curUserId) {
        // The local on-chair, ban-speak and speak flags come from the chair holding curUserId; no
        // chair, or a chair without a player, resets all three to false. A refresh event is posted
        // in both cases.
        RoomMessages3.ChairInfo chairInfo = findChairByUserId(curUserId);
        Logger.debug(logTag, "updateMasterInfo by : %s", chairInfo);
        if (chairInfo == null || chairInfo.player == null) {
            roomSession.getRoomStatus().setOnChair(false);
            roomSession.getRoomStatus().setBanSpeak(false);
            roomSession.getRoomStatus().setSpeakOnOff(false);
        } else {
            roomSession.getRoomStatus().setOnChair(true);
            roomSession.getRoomStatus().setBanSpeak(chairInfo.player.chairBanSpeak);
            roomSession.getRoomStatus().setSpeakOnOff(chairInfo.player.chairSpeakOnoff);
        }

        postChairRefresh();
    }

    protected void postChairRefresh() {
        // A new ErrorPayload is posted on each call; updateMasterInfo uses it to signal that the
        // local chair flags changed.
        CoreEvents.post(new RoomBeans.ErrorPayload());
    }

    /**
     * 设置音频事件监听
     */
    public void setAudioListener(RoomAudioController audioListener) {
        // The RoomAudioController is stored as an AudioEventListener and receives every audio
        // callback forwarded below.
        this.audioListener = audioListener;
    }


    /**
     * 用户坐上椅子
     */
    @Override
    public void onSitChair(long uid, int uidFrom, String info) {
        audioListener.onSitChair(uid, uidFrom, info);
    }

    /**
     * 用户离开椅子
     */
    @Override
    public void onLeaveChair(long uid, int uidFrom, String info) {
        audioListener.onLeaveChair(uid, uidFrom, info);
    }


    /**
     * 用户房间内音量大小
     */
    @Override
    public void onVolumeChange(int uid, int volume) {
        audioListener.onVolumeChange(uid, volume);
    }


    /**
     * 房主音频开关回执(请求房主开关麦)
     */
    @Override
    public void onMasterAudioChange(boolean isOpen) {
        // RoomStatus is updated before forwarding, so the listener already sees the new speak
        // flag.
        roomSession.getRoomStatus().setSpeakOnOff(isOpen);
        audioListener.onMasterAudioChange(isOpen);
    }


    /**
     * 远程回执
     */
    @Override
    public void onRemoteAudioMuteChanged(boolean muted, long uid) {
        audioListener.onRemoteAudioMuteChanged(muted, uid);
    }

    /**
     * 广播房主音频开关
     */
    @Override
    public void onChairSpeakChange(int chairId, boolean speakOn) {
        audioListener.onChairSpeakChange(chairId, speakOn);
    }

    /**
     * 开关麦
     */
    @Override
    public void onMasterAudioRefresh(boolean status) {
        // The chair handlers call this with true when the local user's own chair audio state
        // changed and false otherwise; the flag is only forwarded.
        audioListener.onMasterAudioRefresh(status);
    }


    /**
     * 房主权限： 禁止，开启座位
     */
    public boolean canOperateChair() {
        // True for the room owner or an admin; SingleChairController narrows this to admins.
        return roomSession.isOwner() || roomSession.getRoomStatus().isAdmin();
    }


    /**
     * Sets the accompaniment flag on the player of the user's chair and posts that chair's id; a
     * user with no chair is ignored.
     */
    private void updateAccompanyOnOff(long userId, boolean accompanyOnoff) {
        RoomMessages3.ChairInfo chairInfo = this.findChairByUserId(userId);
        if (chairInfo != null) {
            chairInfo.player.accompanyOnoff = accompanyOnoff;
            CoreEvents.post(new RoomBeans.IndexPayload(chairInfo.id));
        }
    }

    /**
     * Negative ids are ignored and 0 stands for the local user, so an SDK callback reporting uid 0
     * updates the own chair. On a match the player's soundOnoff is set and a SettingHolder
     * carrying the chair is posted; no match does nothing.
     */
    protected void updateSoundOnOff(long userId, boolean isSpeaker) {
        if (userId < 0) {
            return;
        }

        if (userId == 0) {
            userId = this.getSelfUserId();
        }

        RoomMessages3.ChairInfo chairInfo = this.findChairByUserId(userId);
        if (chairInfo != null && chairInfo.player != null) {
            chairInfo.player.soundOnoff = isSpeaker;
            Logger.debug("RoomService_RoomSoundTag", " OnAudioSpeakerBackEvent userId: %d, ispeak: %b ", userId, isSpeaker);
            CoreEvents.post(new RoomBeans.SettingHolder(chairInfo));
        }
    }

    /**
     * Same as the numeric overload but finds the chair whose zeGo field equals the given string;
     * an empty string is ignored.
     */
    protected void updateSoundOnOff(String zegoId, boolean isSpeaker) {
        if (TextUtil.isEmpty(zegoId)) {
            return;
        }

        RoomMessages3.ChairInfo chairInfo = this.findChairByZegoId(zegoId);
        if (chairInfo != null && chairInfo.player != null) {
            chairInfo.player.soundOnoff = isSpeaker;
            Logger.debug("RoomService_RoomSoundTag", " OnAudioSpeakerBackEvent zegoId: %s, ispeak: %b ", zegoId, isSpeaker);
            CoreEvents.post(new RoomBeans.SettingHolder(chairInfo));
        }
    }


    /**
     * Refreshes chair state before posting the type, so listeners of TypePayload read the updated
     * seat index.
     */
    private void postTypeChanged(int type) {
        refreshChairState();
        CoreEvents.post(new RoomBeans.TypePayload(type));
    }


    /**
     * Reads the chair list from the room attributes on each call.
     */
    private java.util.List<ChairBean> getChairBeans() {
        return roomSession.getRoomAttr().getChairBeans();
    }


    /**
     * 更新房主麦位状态
     */
    public void refreshChairState() {
        // An admin who is not on a chair is never counted ready and gets seat -1. Everyone else
        // gets readiness from isAllChairReady, and a seat index from indexOfPlayer when ready or
        // on a chair, otherwise -1. Example: a non-admin viewer in mode 0 with one free chair is
        // not ready and not on a chair, so the seat index becomes -1.
        boolean needRefresh = false;
        if (roomSession.getRoomStatus().isAdmin() && !roomSession.getRoomStatus().isOnChair()) {
            roomSession.getRoomAttr().setAllChairReady(false);
            roomSession.getRoomStatus().setSeatIndex(-1);
        } else {
            needRefresh = this.isAllChairReady();
            roomSession.getRoomAttr().setAllChairReady(needRefresh);

            if (needRefresh || roomSession.getRoomStatus().isOnChair()) {
                roomSession.getRoomStatus().setSeatIndex(roomSession.getRoomAttr().indexOfPlayer(getSelfUserId()));
            } else {
                roomSession.getRoomStatus().setSeatIndex(-1);
            }
        }
    }



    /**
     * 初始化自己的房间角色（进房回执的管理员类型、主持人）
     */
    public void initRole(int adminType, boolean isPresenter) {
        // Role fields are set first so the following refreshChairState reads them.
        roomSession.getRoomStatus().setAdminType(adminType);
        roomSession.getRoomStatus().setPresenter(isPresenter);
        refreshChairState();
    }

    /**
     * 把成员绑定到麦位（本地，不请求服务器）
     */
    public void bindChairPlayer(int chairId, long playerId) {
        // The chair comes from the room attributes and the player from the room decor members; if
        // either lookup fails nothing changes. A successful bind replaces any player the chair
        // held.
        ChairBean bean = roomSession.getRoomAttr().getChairBean(chairId);
        RoomMessages3.PlayerInfo3 player = roomSession.getRoomDecor().findMember(playerId);
        if (bean != null && player != null) {
            bean.getChair().player = player;
            refreshChairState();
        }
    }

    /**
     * 麦位队列已变更
     */
    public void onChairQueueChanged() {
        // Posts the same FinishPayload that broadcastClearChairQueue sends after emptying the
        // queue.
        CoreEvents.post(new RoomBeans.FinishPayload());
    }

    /**
     * 自己是否在麦上（进频道时据此决定是否推流）
     */
    public boolean isMasterOnChair() {
        // Reads the flag that updateMasterInfo maintains.
        return roomSession.getRoomStatus().isOnChair();
    }

    public void leaveChair(int chrId, long userId) {
        // The chair controller takes the user id first and the chair id second, the reverse of
        // this method's parameters.
        chairController.leaveChair(userId, chrId);
    }



    /**
     * 所有麦位是否就绪
     */
    public boolean isAllChairReady() {
        // Only mode 0 inspects the chairs and returns false at the first unoccupied one; any other
        // mode, or an empty chair list, counts as ready.
        if (roomSession.getRoomBaseInfo().getMode() == 0) {
            for (ChairBean bean : roomSession.getRoomAttr().getChairBeans()) {
                if (!roomSession.getRoomAttr().isChairOccupied(bean.getChair())) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Compares against the current profile id on each call, the same value getSelfUserId returns.
     */
    protected boolean isSelf(long uid) {
        return uid == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }


    /**
     * Returns the first chair whose player has a positive id equal to userId, so an id of 0 or
     * below never matches; null when no chair matches.
     */
    protected RoomMessages3.ChairInfo findChairByUserId(long userId) {
        for (ChairBean bean : roomSession.getRoomAttr().getChairBeans()) {
            RoomMessages3.ChairInfo chairInfo = bean.getChair();
            if (chairInfo.player != null && chairInfo.player.id > 0 && userId == chairInfo.player.id) {
                return chairInfo;
            }
        }
        return null;
    }

    /**
     * Matches the chair's zeGo field but still only among chairs holding a player with a positive
     * id; a null zegoId matches a chair whose zeGo is null.
     */
    protected RoomMessages3.ChairInfo findChairByZegoId(String zegoId) {
        for (ChairBean bean : roomSession.getRoomAttr().getChairBeans()) {
            RoomMessages3.ChairInfo chairInfo = bean.getChair();
            if (chairInfo.player != null && chairInfo.player.id > 0 && Objects.equals(zegoId, chairInfo.zeGo)) {
                return chairInfo;
            }
        }
        return null;
    }

    /**
     * chairId is used as an index into the chair bean list; 0 is returned for a null or empty
     * list, a null bean, a null chair or an empty chair.
     */
    private long getChairUserId(int chairId) {
        List<ChairBean> beans = roomSession.getRoomAttr().getChairBeans();
        if (beans == null || beans.size() == 0) {
            return 0;
        }
        ChairBean bean = beans.get(chairId);
        if (bean == null) {
            return 0;
        }
        RoomMessages3.ChairInfo chair = bean.getChair();

        return chair != null && chair.player != null ? chair.player.id : 0L;
    }


    protected long getSelfUserId() {
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    /**
     * Removes the user from the chair they currently hold, so a player reported on a new chair is
     * not left on two. A matched chair with id 0 is left as it is.
     */
    private void clearChairPlayer(long userId) {
        RoomMessages3.ChairInfo matchChr = findChairByUserId(userId);
        if (matchChr != null && matchChr.id != 0) {
            matchChr.goldLevel = 0;
            matchChr.player = null;
        }
    }

    /**
     * Copies status, player, operator, gold level and charm from the broadcast chair onto the
     * local chair with the same id and stops there. The local ChairInfo object is kept, so
     * references to it stay valid, and its zeGo field is not overwritten.
     */
    private void syncChairInfo(RoomMessages3.ChairInfo chair) {
        List<ChairBean> beans = roomSession.getRoomAttr().getChairBeans();

        for (ChairBean bean : beans) {
            RoomMessages3.ChairInfo match = bean.getChair();
            if (chair.id == match.id) {
                match.status = chair.status;
                match.player = chair.player;
                match.operator = chair.operator;
                match.goldLevel = chair.goldLevel;
                match.chairCharm = chair.chairCharm;
                break;
            }
        }
    }

    /**
     * 房间用户上座
     */
    @Override
    public void chairPlayerChange(RoomMessages3.ChairUserInfo info) {
        RoomMessages3.ChairInfo chair = info.chair;
        int chairId = info.chairId;
        RoomMessages3.PlayerInfo3 player = chair.player;
        Logger.info(logTag, "chairPlayerChange chairId:" + chairId + " player: " + player);
        Logger.debug(logTag, "chairPlayerChange chairCharm: %d", chair.chairCharm);

        boolean needRefresh = true;
        boolean isUpChair = false;

        long selfId = getSelfUserId();

        // Clearing the player's previous chair first handles a player who switched seats.
        if (player != null) {
            clearChairPlayer(player.id);
        }

        // The old occupant has to be read before syncChairInfo overwrites the chair, so the method
        // can tell that the local user was removed.
        long oldPlayerId = getChairUserId(chairId);
        syncChairInfo(chair);

        if (player != null) {
            // StartPayload is posted when indexOfPlayer finds the seated player.
            if (roomSession.getRoomAttr().indexOfPlayer(player.id) > -1) {
                CoreEvents.post(new RoomBeans.StartPayload());
            }
            if (isSelf(player.id)) {
                this.updateMasterInfo(getSelfUserId());
                // A CodeTime event is posted when someone other than the local user put them on
                // the chair.
                if (chair.operator != selfId) {
                    CoreEvents.post(new RoomBeans.CodeTime(chairId, selfId));
                }
            } else {
                // Another user sitting down does not change local audio state, so no refresh is
                // requested.
                needRefresh = false;
            }
            isUpChair = true;
        } else {
            // When the chair is emptied and its old occupant was the local user, own flags are
            // recomputed and RoomStatus is reset; any other user leaving requests no refresh.
            if (isSelf(oldPlayerId)) {
                this.updateMasterInfo(getSelfUserId());
                roomSession.getRoomStatus().reset();
            } else {
                needRefresh = false;
            }
        }
        refreshChairState();
        // needRefresh is true only when the local user sat down or left; example: another user
        // leaving gives false, so no AckPayload follows.
        onMasterAudioRefresh(needRefresh);
        RoomBeans.MixedLevel chairUpOrDown = new RoomBeans.MixedLevel(chairId, isUpChair, player);
        CoreEvents.post(chairUpOrDown);

        if (needRefresh) {
            CoreEvents.post(new RoomBeans.AckPayload());
        }

        // 有流 id 时，自己上座则推流，他人上座则拉流；下座时停止对应的流
        if (!TextUtil.isEmpty(chair.zeGo)) {
            long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            if (chair.player != null) {
                Logger.info("roomTest", "chair.zeGo-》" + chair.zeGo);
                if (chair.player.id == id) {
                    ServiceHelper.getService(ExtendedLiveManager.class).startPublishing(chair.zeGo);
                } else {
                    ServiceHelper.getService(ExtendedLiveManager.class).startPlay(chair.zeGo);
                }
            } else {
                // An emptied chair's stream counts as the local one when it equals the stream
                // being published; otherwise only its playback is stopped.
                String szId = ServiceHelper.getService(ExtendedLiveManager.class).getMyPublishingStreamId();
                if (chair.zeGo.equals(szId)) {
                    ServiceHelper.getService(ExtendedLiveManager.class).stopPublishing();
                } else {
                    ServiceHelper.getService(ExtendedLiveManager.class).stopPlay(chair.zeGo);
                }

            }
        }
    }


    /**
     * 房间用户下座
     */

    @Override
    public void chairPlayerLeave(RoomMessages3.ChairAssignment evt) {
        // CancelPayload is posted only when the operator differs from the target; a user leaving
        // on their own posts nothing. No chair state changes here.
        Logger.debug(logTag, " chairPlayerLeave operatorId: %d, targetId: %d ", evt.operatorId, evt.targetId);
        if (evt.targetId != evt.operatorId) {
            CoreEvents.post(new RoomBeans.CancelPayload());
        }
    }

    /**
     * 变更麦位队列
     */
    @Override
    public void optChairQueue(RoomMessages3.QueueList list) {
        // Replaces the whole queue with the broadcast array, then refreshes and posts the queue
        // type.
        int type = list.type;
        roomSession.getRoomAttr().setQueue(Arrays.asList(list.queue));
        postTypeChanged(type);
    }

    /**
     * 广播由麦主（包括房主）更改麦位。
     */
    @Override
    public void chairStatusChange(RoomMessages3.ChairStatusNotify evt) {
        Logger.debug(logTag, " chairStatusChange broadcast chairId: %d status: %d", evt.chairId, evt.status);
        // Only the first chair with a matching id is updated; an unknown id changes nothing but
        // still refreshes and posts SizePair.
        for (ChairBean bean : getChairBeans()) {
            RoomMessages3.ChairInfo chairInfo = bean.getChair();
            if (chairInfo.id == evt.chairId) {
                chairInfo.status = evt.status;
                break;
            }
        }
        refreshChairState();

        CoreEvents.post(new RoomBeans.SizePair(evt.chairId, evt.status));
    }

    /**
     * 禁言
     */
    @Override
    public void chairSpeakChange(RoomMessages3.ChairBanSpeak evt) {
        Logger.debug(logTag, " chairBanSpeakChange broadcast targetId: %d banSpeak: %b", evt.targetId, evt.chairBanSpeak);

        // Ignored unless the target holds a chair. The flag then goes to the chair's player, to
        // RoomStatus for the local user, and to the room player entry; if that entry is missing
        // the method returns before the decor member copy and the AcCount event.
        RoomMessages3.ChairInfo chairInfo = this.findChairByUserId(evt.targetId);
        if (chairInfo == null || chairInfo.player == null) {
            return;
        }

        chairInfo.player.chairBanSpeak = evt.chairBanSpeak;
        if (isSelf(evt.targetId)) {
            roomSession.getRoomStatus().setBanSpeak(evt.chairBanSpeak);
        }

        onMasterAudioRefresh(isSelf(evt.targetId));

        RoomMessages3.PlayerInfo3 roomPlayer = roomSession.getRoomAttr().findPlayer(evt.targetId);
        if (roomPlayer == null) {
            return;
        }

        roomPlayer.chairBanSpeak = evt.chairBanSpeak;
        // the room's member copy too, which the player's card reads
        RoomMessages3.PlayerInfo3 member = roomSession.getRoomDecor().findMemberById(evt.targetId);
        if (member != null) {
            member.chairBanSpeak = evt.chairBanSpeak;
        }
        CoreEvents.post(new RoomBeans.AcCount(evt, chairInfo.id));
    }

    //房间内围观者音频开关状态广播
    @Override
    public void chairSpeakOnOffEvent(RoomMessages3.ChairSpeakToggle evt) {
        Logger.debug(logTag, " chairSpeakOnOffEvent broadcast targetId: %d speakOnOff: %b", evt.targetId, evt.chairSpeakOnoff);
        // Unlike chairSpeakChange this also runs for targets not on a chair: the chair id stays -1
        // and the TimedFlag event is still posted.
        RoomMessages3.ChairInfo chairInfo = findChairByUserId(evt.targetId);
        int chairId = -1;
        if (chairInfo != null && chairInfo.player != null) {
            chairInfo.player.chairSpeakOnoff = evt.chairSpeakOnoff;
            chairId = chairInfo.id;
        }

        boolean needRefresh = false;
        if (isSelf(evt.targetId)) {
            roomSession.getRoomStatus().setSpeakOnOff(evt.chairSpeakOnoff);
            needRefresh = true;
        }
        onMasterAudioRefresh(needRefresh);

        CoreEvents.post(new RoomBeans.TimedFlag(evt.targetId, evt.chairSpeakOnoff, chairId));
    }


    /**
     * 广播观者搬椅
     */
    @Override
    public void onChairMoveChange(RoomMessages3.CharmTransfer evt) {
        Logger.debug(logTag, " chairMoveChange broadcast FromChairId: %d toChairId: %d playerId: %d ,chairCharm: %d",
                evt.fromChairId, evt.toChairId, evt.playerId, evt.chairCharm);

        // Both chair ids are used directly as list indexes.
        int fromChairId = evt.fromChairId;
        int toChairId = evt.toChairId;
        List<ChairBean> chairBeans = getChairBeans();
        ChairBean fromChairBean = chairBeans.get(fromChairId);
        RoomMessages3.ChairInfo fromChair = fromChairBean.getChair();

        RoomMessages3.PlayerInfo3 fromPlayer = fromChair.player;
        // The move applies only if the source chair still holds the reported player; otherwise it
        // is logged and nothing changes.
        if (fromPlayer != null && fromChair.player.id == evt.playerId) {
            ChairBean toChairBean = chairBeans.get(toChairId);
            RoomMessages3.ChairInfo toChair = toChairBean.getChair();

            // Bean-level intimacy and selection fields move with the player, while the charm comes
            // from the event rather than from the source chair.
            toChairBean.setIntimateType(fromChairBean.getIntimateType());
            toChairBean.setTargetId(fromChairBean.getTargetId());
            toChairBean.setSelected(fromChairBean.isSelected());

            toChair.status = fromChair.status;
            toChair.player = fromChair.player;
            toChair.operator = fromChair.operator;
            toChair.goldLevel = fromChair.goldLevel;
            toChair.chairCharm = evt.chairCharm;

            // The source chair is reset to empty: no player, status, operator, gold level and
            // charm 0, intimate type 0, target -1 and not selected.
            fromChair.player = null;
            fromChair.goldLevel = 0;
            fromChair.status = 0;
            fromChair.operator = 0L;
            fromChair.chairCharm = 0;

            fromChairBean.setIntimateType(0);
            fromChairBean.setTargetId(-1);
            fromChairBean.setSelected(false);
            CoreEvents.post(new RoomBeans.RangeInt(fromChairId, toChairId));
        } else {
            Logger.info(logTag, "ChairMove Fail, fromChair(%d) != chairMove(%d) ",
                    fromChair.player != null ? fromChair.player.id : 0, evt.playerId);
        }
    }


    /**
     * 伴奏音量开关状态
     */
    @Override
    public void onAccompanyOnOffEvent(RoomMessages3.AccompanyToggle evt) {
        Logger.debug(logTag, " onAccompanyOnOffEvent targetId: %d,accompanyOnOff: %b", evt.targetId, evt.accompanyOnoff);
        updateAccompanyOnOff(evt.targetId, evt.accompanyOnoff);
    }


    /**
     * sdk音频监听uid断开
     */
    @Override
    public void onAudioUserOffline(LiveModels.CodeHolder evt) {
        // The SDK code is widened to long; updateSoundOnOff ignores negative values and treats 0
        // as the local user.
        int uid = evt.getCode();
        Logger.debug("RoomService_RoomSoundTag", " onAudioUserOffline uid: %d ", uid);
        updateSoundOnOff((long) uid, false);
    }


    /**
     * 静音开关意外监听
     */
    @Override
    public void onTMGSpeakerBackEvent(LiveModels.TimedCounter evt) {
        // The timestamp is passed as the user id and hasCount as the sound flag, so the numeric
        // overload handles it.
        updateSoundOnOff(evt.getTimestamp(), evt.hasCount());
    }

    /**
     * 静音开关意外监听
     */
    @Override
    public void onTMGSpeakerBackEvent(LiveModels.TokenInfo evt) {
        // The token selects the string overload, which matches it against the chair's zeGo field.
        updateSoundOnOff(evt.getToken(), evt.isEnabled());
    }


    /**
     * 用户房间内名字变更
     */
    @Override
    public void onUserInRoomNameChange(RoomBeans.ProfileHolder evt) {
        long userId = evt.getProfile().id;
        String userName = evt.getProfile().name;
        // Only users on a chair are updated; the seat info nickname also changes when its uid
        // equals the user.
        RoomMessages3.ChairInfo chairInfo = findChairByUserId(userId);
        if (chairInfo != null) {
            chairInfo.player.name = userName;
            if (userId == roomSession.getRoomSeatInfo().getUid()) {
                roomSession.getRoomSeatInfo().setNickName(userName);
            }
            CoreEvents.post(new RoomBeans.CountTime(chairInfo.id, userId));
        }
    }

    /**
     * 用户房间内头像变更
     */
    @Override
    public void onUserInRoomIconChange(RoomBeans.ResultHolder evt) {
        long userId = evt.getResult().playerId;
        String iconUrl = evt.getResult().icon;
        // Same flow as the name change: only seated users are updated, plus the seat info icon
        // when its uid matches.
        RoomMessages3.ChairInfo chairInfo = findChairByUserId(userId);
        if (chairInfo != null) {
            chairInfo.player.icon = iconUrl;
            if (userId == roomSession.getRoomSeatInfo().getUid()) {
                roomSession.getRoomSeatInfo().setIcon(iconUrl);
            }
            CoreEvents.post(new RoomBeans.CountTime(chairInfo.id, userId));
        }

    }


    /**
     * 房间记录更改房间设置
     *
     * @param evt 最新房间设置
     */
    @Override
    public void roomSettingEvent(RoomMessages3.RoomConfig evt) {
        // Name, password and greeting are always copied. A changed pattern or voice also clears
        // the pattern time and room images, asks to remove the local user from the current seat
        // and forces an audio refresh; changeTypeOrVoice tells SeatState listeners which case
        // occurred.
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        roomBaseInfo.setRoomName(evt.name);
        roomBaseInfo.setPassword(evt.password);
        roomBaseInfo.setGreeting(evt.greeting);

        boolean changeTypeOrVoice = false;
        if (roomBaseInfo.getPattern() != evt.newPattern || roomBaseInfo.getVoice() != evt.voice) {
            changeTypeOrVoice = true;
            roomBaseInfo.setVoice(evt.voice);
            roomBaseInfo.setPattern(evt.newPattern);
            roomBaseInfo.setPatternTime(0L);
            roomSession.getRoomGift().setRoomImages((RoomMessages3.ImageInfo[]) null);
            this.chairController.leaveChair(roomSession.getRoomStatus().getSelfId(), roomSession.getRoomStatus().getSeatIndex());
            onMasterAudioRefresh(true);
            CoreEvents.post(new RoomBeans.StopPayload());
        }

        Logger.info("RoomService_settingLog", "roomSettingEvent pattern: " + evt.pattern);
        CoreEvents.post(new RoomBeans.SeatState(evt.pattern, evt.voice, true, changeTypeOrVoice));
    }

    /**
     * 房间设置变更
     *
     * @param evt 最新房间设置
     */
    @Override
    public void roomSettingEvent(RoomMessages3.RoomSettings evt) {
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        // Settings with a nonzero auditStatus are ignored entirely and post no event.
        if (evt.auditStatus != 0) {
            return;
        }

        // roomUpdateType picks the single field applied: 1 name, 3 notice, 4 greeting, 6 password,
        // 7 voice, 8 pattern. Types 2, 5 and any other value change nothing, yet AvatarHolder is
        // still posted.
        switch (evt.roomUpdateType) {
            case 1:
                roomBaseInfo.setRoomName(evt.roomName);
                break;
            case 3:
                roomBaseInfo.setRoomNotice(evt.notice);
                break;
            case 4:
                roomBaseInfo.setGreeting(evt.welcomeMessage);
                break;
            case 6:
                roomBaseInfo.setPassword(evt.password);
                break;
            case 7:
                roomBaseInfo.setVoice(evt.roomVoice);
                break;
            case 8: {
                roomBaseInfo.setPattern(evt.roomPatternCommon);
                break;
            }
            case 2:
            case 5:
            default:
                break;
        }
        CoreEvents.post(new RoomBeans.AvatarHolder(evt));
    }


    /**
     * 设置是否显示贴图入口和赠送贴图入口
     */
    @Override
    public void roomSetChairCharmEvent(RoomMessages3.ChairCharmInfo evt) {
        // Stored only; no event is posted.
        roomSession.getRoomBaseInfo().setChairCharmStatus(evt.chairCharmStatus);
    }



    /**
     * Hands the intimacy list to the room attributes, then posts PausePayload.
     */
    @Override
    public void intimateChairListUpdate(RoomMessages3.IntimateList intimateList) {
        Logger.info(logTag, " intimateChairList  " + intimateList);
        roomSession.getRoomAttr().updateIntimateTypes(intimateList.intimates);
        CoreEvents.post(new RoomBeans.PausePayload());
    }


    /**
     * 广播麦位状态变更通知
     */
    @Override
    public void broadcastChairAdminOpt(RoomMessages3.OperationRecord evt) {
        CoreEvents.post(new RoomBeans.ModelPayload(evt));
    }

    /**
     * 变更麦位禁排队状态
     */
    @Override
    public void broadcastChairBanQueue(RoomMessages3.BanQueueStatus evt) {
        // The status is stored before ClosePayload is posted, so listeners read the new value.
        roomSession.getRoomAttr().setBanQueueStatus(evt.banQueueStatus);
        CoreEvents.post(new RoomBeans.ClosePayload());
    }

    /**
     * 清空麦位队列
     */
    @Override
    public void broadcastClearChairQueue(RoomMessages3.EmptyResponse evt) {
        roomSession.getRoomAttr().clearQueue();
        CoreEvents.post(new RoomBeans.FinishPayload());
    }

    /**
     * 添加麦位队列
     */
    @Override
    public void broadcastAddChairQueue(RoomMessages3.TypeMessage2 evt) {
        // The local queue is not changed here; only the queue type is posted.
        CoreEvents.post(new RoomBeans.TypeValue(evt.type));

    }

    /**
     * 同步麦位收藏入口状态
     */
    @Override
    public void broadcastChairButton(RoomMessages3.ChairButtonState evt) {
        roomSession.getRoomBaseInfo().setShowChairButton(evt.isShowChairButton);
        CoreEvents.post(new RoomBeans.SyncPayload());
    }

    /**
     * 变更收藏魅力值
     */
    @Override
    public void broadcastChairChangeCharm(RoomMessages3.PlayerCharm evt) {
        List<ChairBean> chrs = getChairBeans();
        Logger.debug(logTag, " BroadcastChairCharm change playerid:%d  chairId: %d  charm:%d  ",
                evt.playerId, evt.id, evt.chairCharm);

        // The charm is applied only when evt.id is below the list size and that chair still holds
        // evt.playerId; otherwise nothing is posted.
        if (evt.id < chrs.size()) {
            ChairBean chairBean = chrs.get(evt.id);
            if (chairBean.getChair() != null && chairBean.getChair().player != null
                    && chairBean.getChair().player.id == evt.playerId) {
                Logger.info(logTag, " change chair charm");
                chairBean.getChair().chairCharm = evt.chairCharm;
                CoreEvents.post(new RoomBeans.SizeHolder(evt.id));
            }
        }

    }

    /**
     * 访问受限制的麦位
     */
    @Override
    public void limitSitChairEvent(RoomMessages3.ErrorResponse errorResponse) {
        CoreEvents.post(new RoomBeans.TextHolder(errorResponse.errorMsg));
    }

    /**
     * Forwards the limit status as a FlagOnly event without storing it.
     */
    @Override
    public void clanChairLimit(RoomMessages3.ClanChairLimit clanChairLimit) {
        CoreEvents.post(new RoomBeans.FlagOnly(clanChairLimit.clanChairLimitStatus));
    }

}
