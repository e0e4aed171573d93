/*
 * Turns room events delivered through EventBus into redraw calls on a chair view, checking before
 * each call that a view is attached. Behaviour that depends on the room pattern is handed to a
 * strategy object from RoomHomeStyleFactory, kept in the inherited mRoomViewPatternStrategy field;
 * that field must be set before applyRoomPattern, bindChairView, handleChairClick or the emoji and
 * reset handlers use it. Chair lists, dating flags and the mate number are read from the
 * RoomServiceApi session each time, not cached here. Outgoing requests such as sitting, moving,
 * locking all chairs and setting a chair's speak status go to the seat manager or a RoomCall.
 */
package com.telbenia.app.room.home.chair.userchair;

import com.telbenia.telbenia.service.effect.EffectEvents;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.style.RoomHomeStyleFactory;
import com.telbenia.rpc.RoomCall;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages3;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserChairPresenter extends RoomEmojiDelegate<RoomChairViewContract> {

    private void setDatingEnabled(boolean enabled) {
        // The dating flag lives on the session's rank object; isDatingActive reads the same flag
        // back.
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomRank().setMateChoiceActive(enabled);
    }

    private void refreshRoomView() {
        // The strategy is rebuilt from the current pattern first, because applyRoomPattern calls
        // whichever strategy is stored at that moment.
        this.setRoomViewPatternStrategy(this.getRoomPattern());
        this.applyRoomPattern();
    }

    @Override
    protected void enterRoomSuccess() {
        this.refreshRoomView();
        if (this.getView() != null) {
            this.getView().onEnterRoomSuccess();
            this.getView().notifyChairsChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomBeans.SeatState seatState) {
        // The strategy is always swapped to the current pattern, but onInitChairs runs only when
        // the seat state reports muted; otherwise chairs are just redrawn with the new strategy.
        this.setRoomViewPatternStrategy(this.getRoomPattern());
        if (seatState.getMuted()) {
            this.applyRoomPattern();
        }
        if (this.getView() != null) {
            this.getView().onAccompanyChanged(seatState.getOccupied());
            this.getView().notifyChairsChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomMessages3.ChairCharmInfo chairCharmInfo) {
        // The status is stored in the session before the view is notified, so the redraw happens
        // after the new value is in place.
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setChairCharmStatus(chairCharmInfo.chairCharmStatus);
        if (this.getView() != null) {
            this.getView().notifyChairsChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomOnOffChangeEvent(RoomBeans.IndexFlag indexFlag) {
        // Only index values 1 and 2 cause a redraw; any other value is ignored.
        if (this.getView() != null && (indexFlag.getIndex() == 1 || indexFlag.getIndex() == 2)) {
            this.getView().notifyChairsChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChangeEvent(RoomBeans.MixedLevel mixedLevel) {
        // The level carried by the event serves as the chair index for refreshing both the chair
        // and its charm badge; dating views are then recomputed, since seat occupancy decides
        // which dating controls show.
        Logger.debug("RoomChairViewPresent_chairEvent", "chairPlayerChangeEvent -- roomChair chairId:%d", new Object[]{mixedLevel.getLevel()});
        if (this.getView() != null) {
            this.getView().refreshChair(mixedLevel.getLevel(), true);
            this.getView().refreshChairCharm(mixedLevel.getLevel());
        }
        this.updateDatingState();
    }

    private void updateDatingState() {
        // Pattern 60 gets dating controls computed from seat occupancy; every other pattern hides
        // all four dating views.
        if (this.getRoomPattern() == 60) {
            this.updateDatingView();
        } else {
            this.hideDatingViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairMoveChangeEvent(RoomBeans.RangeInt rangeInt) {
        if (this.getView() != null) {
            // A move refreshes the source chair with false and the destination with true, then
            // both charm badges; moving from chair 2 to chair 5 refreshes 2 and then 5.
            this.getView().refreshChair(rangeInt.getStart(), false);
            this.getView().refreshChair(rangeInt.getEnd(), true);
            this.getView().refreshChairCharm(rangeInt.getStart());
            this.getView().refreshChairCharm(rangeInt.getEnd());
        }
        this.updateDatingState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairCharmChangeEvent(RoomBeans.SizeHolder sizeHolder) {
        if (this.getView() != null) {
            this.getView().refreshChairCharm(sizeHolder.getSize());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBanSpeakEvent(RoomBeans.AcCount acCount) {
        // Pattern 21 skips ban handling entirely, toast included. Only the local player gets a
        // toast, picked by the ban flag, and the chair that is redrawn comes from the event's
        // count, not from the target id.
        if (this.getRoomPattern() == 21) {
            return;
        }
        RoomMessages3.ChairBanSpeak chairBanSpeak = acCount.getInfo();
        long targetId = chairBanSpeak.targetId;
        boolean banned = chairBanSpeak.chairBanSpeak;
        Logger.info("RoomChairViewPresent_chairEvent", "\u66f4\u65b0\u7981\u9ea6\u72b6\u6001  updateMicStatus  playerId = " + targetId + ", chairBanSpeak = " + banned);
        if (this.isMe(targetId)) {
            if (banned) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.baned_mic_limit_of_u));
            } else {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.relieve_mic_limit));
            }
        }
        if (this.getView() != null) {
            this.getView().refreshChair(acCount.getCount(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairStatusChange(RoomBeans.SizePair sizePair) {
        // Ignored under pattern 21, as the other per-chair handlers are.
        if (this.getView() != null && this.getRoomPattern() != 21) {
            this.getView().refreshChair(sizePair.getSize(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSoundEvent(RoomBeans.SettingHolder settingHolder) {
        if (this.getRoomPattern() == 21) {
            return;
        }
        if (this.getView() != null) {
            RoomMessages3.ChairInfo chairInfo = settingHolder.getSetting();
            this.getView().chairSoundUpdate(chairInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdminChangeEvent(RoomBeans.TimeValue timeValue) {
        // The event's timestamp value is looked up as a player id; a negative chair index means no
        // redraw.
        int chairIndex = this.mRoomSession.getRoomAttr().indexOfPlayer(timeValue.getTimestamp());
        if (this.getView() != null && chairIndex >= 0) {
            this.getView().refreshChair(chairIndex, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairAccompanyChangeEvent(RoomBeans.IndexPayload indexPayload) {
        if (this.getRoomPattern() == 21) {
            return;
        }
        if (this.getView() != null && indexPayload.getIndex() >= 0) {
            this.getView().refreshChair(indexPayload.getIndex(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChange(RoomBeans.CountTime countTime) {
        if (this.getRoomPattern() == 21) {
            return;
        }
        if (this.getView() != null && countTime.getCount() >= 0) {
            this.getView().refreshChair(countTime.getCount(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForcedDownChairEvent(RoomBeans.HeartbeatPayload heartbeatPayload) {
        // Shown with no view check, so the toast appears even when no view is attached.
        ToastUtil.showToast(KerryEnvironment.getString(R.string.remove_mic_by_owner));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDragonBollShowEvent(RoomBeans.ListPayload listPayload) {
        // Handed straight to the current strategy with this presenter as callback; the strategy
        // field must already be set.
        this.mRoomViewPatternStrategy.onUserSitChair(listPayload, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayDiceShowEvent(RoomBeans.TimeCount timeCount) {
        long time = timeCount.getTime();
        int index = timeCount.getCount();
        // Only indexes 0 to 8 pass, matching the adapter's nine cells. The event is re-encoded as
        // a '#'-separated string of a fixed prefix, the time and the index: time 1500 and index 3
        // give "13#1500#3", which goes to the strategy's emoji handler.
        if (index >= 0 && index < 9) {
            this.mRoomViewPatternStrategy.handleEmojiString("13#" + time + "#" + index, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceStartSuccessEvent(RoomBeans.MutePayload mutePayload) {
        // The session flag is set before the view's dating view is reset.
        this.setDatingEnabled(true);
        if (this.getView() != null) {
            this.getView().resetDatingView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceStartFailEvent(RoomBeans.TextCode textCode) {
        ToastUtil.showToast(textCode.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceStartEvent(RoomBeans.ReloadPayload reloadPayload) {
        // Only a player who holds a chair gets the notice in chat.
        if (this.isOnChair()) {
            this.addNoticeChat("\u73b0\u5728\u53ef\u4ee5\u9009\u62e9\u81ea\u5df1\u7684\u5fc3\u52a8\u5bf9\u8c61\u5566~");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateThreeSecondsCountEvent(RoomBeans.TimePayload timePayload) {
        if (this.getView() != null) {
            this.getView().onPlayerChanged(timePayload.getTime());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateThreeSecondsCountFinishedEvent(RoomBeans.KickPayload kickPayload) {
        if (this.getView() != null) {
            this.getView().onRoomReset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateCountTickEvent(RoomBeans.DurationHolder durationHolder) {
        if (this.getView() != null) {
            this.getView().onPlayerLeft(durationHolder.getDuration());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceNumEvent(RoomBeans.JoinPayload joinPayload) {
        if (this.getView() != null) {
            // The value passed is the session's mate number from getChairCount.
            this.getView().onChairClick(this.getChairCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateClearChooseEvent(RoomBeans.ShutPayload shutPayload) {
        // Reloads the session's chair list into the view and makes the player grid visible; the
        // goldstream event below does the same.
        this.refreshPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceResultEvent(RoomBeans.BanPayload banPayload) {
        if (this.getView() != null) {
            this.getView().onChairUpdated();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceMatchEvent(RoomBeans.GiftHolder giftHolder) {
        RoomMessages3.MatchInfo matchInfo = giftHolder.getGift();
        int goldStream = matchInfo.goldStream;
        Logger.log(" \u4e92\u9009   100145 \u5339\u914d\u6210\u529f\u8fd4\u56de--goldStream: " + goldStream);
        // Forwarded only when the match belongs to this room and goldStream is at least 1000; a
        // value of 999, or a match from another room, is logged and dropped.
        if (!(matchInfo.roomId != this.getRoomId() || goldStream < 1000 || this.getView() == null)) {
            this.getView().onChairEvent(matchInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceGoldstreamEvent(RoomBeans.UnmutePayload unmutePayload) {
        this.refreshPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdateEvent(RoomBeans.PausePayload pausePayload) {
        this.mRoomViewPatternStrategy.resetChairs(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlayerEffect(EffectEvents.PlayerEffectsEvent playerEffectsEvent) {
        // Needs a non-empty effect list and an attached view; the chair index is passed on even
        // when it is negative.
        if (playerEffectsEvent != null && playerEffectsEvent.getEffects() != null && this.getView() != null && playerEffectsEvent.getEffects().size() > 0) {
            int chairIndex = this.mRoomSession.getRoomAttr().indexOfPlayer(playerEffectsEvent.getPlayerId());
            this.getView().updateChairEffect(playerEffectsEvent.getPlayerId(), playerEffectsEvent.getEffects(), chairIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assitModeChange(RoomBeans.FlagPayload flagPayload) {
        if (this.getView() != null) {
            // Uses the chair index of the local user.
            int chairIndex = this.mRoomSession.getRoomAttr().indexOfPlayer(this.getMyUserId());
            this.getView().setAssistModeVisible(flagPayload.getFlag(), chairIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void presidentChange(RoomBeans.NumberHolder numberHolder) {
        if (this.getView() != null) {
            this.getView().refreshChair(numberHolder.getNumber(), false);
        }
    }

    @Override
    public void setRoomViewPatternStrategy(int pattern) {
        // Every strategy-based call reads this field; enterRoomSuccess and the seat-state handler
        // set it from the current room pattern.
        this.mRoomViewPatternStrategy = RoomHomeStyleFactory.getStyle(pattern);
    }

    public void applyRoomPattern() {
        this.mRoomViewPatternStrategy.onInitChairs(this);
    }

    public void refreshPlayers() {
        // The grid is made visible before the view receives the session's chair list.
        if (this.getView() != null) {
            this.setPlayersVisible(true);
            List<ChairBean> list = this.getChairBeanList();
            this.getView().updateChairs(list);
        }
    }

    public void updateDatingView() {
        if (this.getView() == null) {
            return;
        }
        if (this.isOnChair()) {
            // The player on chair index 1 decides: if it is the local user, only the start icon is
            // shown and clickable, its image chosen by whether dating is active; any other seated
            // user sees the container and count only while dating is active. 0 and 8 are
            // View.VISIBLE and View.GONE. This needs a chair list of at least two entries with a
            // chair object at index 1.
            RoomMessages3.PlayerInfo3 player = this.getChairsList().get(1).getChair().player;
            if (player != null && this.isMe(player.id)) {
                this.getView().setDatingStartIconVisibility(0);
                this.getView().setDatingStartIconClickble(true);
                if (this.isDatingActive()) {
                    this.getView().setDatingStartIconBackground(R.drawable.date_publish_result);
                } else {
                    this.getView().setDatingStartIconBackground(R.drawable.date_startselect_icon);
                }
            } else {
                this.getView().setDatingStartIconVisibility(8);
                this.getView().setDatingStartIconClickble(false);
                if (this.isDatingActive()) {
                    this.getView().setDatingContainerVisibility(0);
                    this.getView().setTvDatingCountVisibility(0);
                } else {
                    this.getView().setDatingContainerVisibility(8);
                    this.getView().setTvDatingCountVisibility(8);
                }
            }
        } else {
            this.getView().setDatingContainerVisibility(8);
            this.getView().setTvDatingCountVisibility(8);
            this.getView().setDatingStartIconVisibility(8);
            this.getView().setDatingStartIconClickble(false);
        }
    }

    public void handleChairClick(int position) {
        // Chair taps are delegated to the current strategy together with the cell position.
        this.mRoomViewPatternStrategy.onChairClick(this, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speakOnOffEvent(RoomBeans.TimedFlag timedFlag) {
        // Events whose time value equals the room owner id are ignored; for any other value the
        // full chair list is pushed to the view's update-if-visible method.
        if (timedFlag.getTime() != this.getRoomOwnerId()) {
            this.refreshChairPlayers(timedFlag.getTime(), timedFlag.getFlag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void limitSitChairEvent(RoomBeans.TextHolder textHolder) {
        if (this.getView() != null) {
            this.getView().showTipDialog(textHolder.getText());
        }
    }

    private void refreshChairPlayers(long playerId, boolean enabled) {
        if (this.getView() != null) {
            this.getView().updateChairsIfVisible(this.getChairBeanList());
        }
    }

    public int getChairCount() {
        // Returns the session's mate number, not a count of seats.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomRank().getMateNum();
    }

    public List<ChairBean> getChairBeanList() {
        List<ChairBean> list = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getChairBeans();
        return list;
    }

    public void hideDatingViews() {
        if (this.getView() != null) {
            this.getView().setDatingStartIconVisibility(8);
            this.getView().setDatingStartIconClickble(false);
            this.getView().setDatingContainerVisibility(8);
            this.getView().setTvDatingCountVisibility(8);
        }
    }

    public void setPlayersVisible(boolean visible) {
        if (this.getView() != null) {
            this.getView().setGvPlayersVisibility(visible);
        }
    }

    public void updateChairPlayer(int position, long playerId) {
        if (this.getView() != null) {
            this.getView().jumpToUserInfo(position, playerId);
        }
    }

    public void updateChairFlags(boolean first, boolean second, int start, int end) {
        if (this.getView() != null) {
            this.getView().showChairMenu(first, second, start, end);
        }
    }

    public void requestSitChair(int chairId) {
        RoomServiceApi roomServiceApi = ServiceHelper.getService(RoomServiceApi.class);
        // While the dragon ball display is up, the request is refused with a toast and nothing is
        // sent.
        if (roomServiceApi.getRoomSession().getRoomStatus().isDragonBallShowing()) {
            ToastUtil.showToast("\u9f99\u73e0\u6b63\u5728\u5c55\u793a...");
            return;
        }
        int findChairPositionByPlayerId = this.findChairPositionByPlayerId(this.getMyUserId());
        roomServiceApi = ServiceHelper.getService(RoomServiceApi.class);
        // A position of -1 means the local user holds no chair, so a sit is sent; otherwise the
        // user is moved from the current position to chairId.
        if (findChairPositionByPlayerId == -1) {
            roomServiceApi.getRoomBasicMgr().getSeatMgr().sitChair(this.getMyUserId(), chairId);
            return;
        }
        roomServiceApi.getRoomBasicMgr().getSeatMgr().moveChair(findChairPositionByPlayerId, chairId);
    }

    public void bindChairView(RoomChairItemView roomChairItemView, ChairBean chairBean, int position) {
        this.mRoomViewPatternStrategy.bindChairItem(roomChairItemView, chairBean, position);
    }

    public boolean isDatingActive() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomRank().isMateChoiceActive();
    }

    public void updateChairIds(boolean flag, int[] chairIds, int start, int end) {
        if (this.getView() != null) {
            this.getView().showDragonBall(flag, chairIds, start, end);
        }
    }

    public void requestMicDown(long playerId) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getGameMgr().onMemberChanged(playerId);
    }

    public void updateChairStatus(boolean first, boolean second, int start, int end) {
        if (this.getView() != null) {
            this.getView().showChairOperationMenu(first, second, start, end);
        }
    }

    public void showChairGrid() {
        // true and false are passed to the same seat-manager call, in showChairGrid and in
        // hideChairGrid.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().lockOrOpenAllChair(true);
    }

    public void hideChairGrid() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().lockOrOpenAllChair(false);
    }

    public void sendChairEvent(int chairId) {
        // Mode 0 posts a LevelHolder, and any other mode a CountHolder, each carrying the chair
        // id.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getMode() == 0) {
            CoreEvents.post(new RoomBeans.LevelHolder(chairId));
            return;
        }
        CoreEvents.post(new RoomBeans.CountHolder(chairId));
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread, unlike the other
     * handlers.
     */
    @Subscribe
    public void onLeaveChairEvent(RoomBeans.StatusRequest statusRequest) {
        this.leaveMike(this.getMyChairId(), this.getMyUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSeatChanged(RoomBeans.LevelHolderR levelHolderR) {
        if (this.getView() != null) {
            this.getView().hideChairPopup(levelHolderR.getLevel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSpeakStatus(RoomMessages3.ChairStatusUpdate chairStatusUpdate) {
        // The new status is written into the shared chair object before the redraw, and the redraw
        // uses the chair's own id; an unknown chair id is skipped.
        ChairBean chairBean = this.getChairInfo(chairStatusUpdate.chairId);
        if (chairBean != null) {
            chairBean.getChair().statusSpeak = chairStatusUpdate.status;
            if (this.getView() != null) {
                this.getView().refreshChair(chairBean.getChair().id, false);
            }
        }
    }

    public void requestChairStatus(int chairId, boolean enabled) {
        RoomMessages3.ChairStatus chairStatus = new RoomMessages3.ChairStatus();
        chairStatus.chairId = chairId;
        // enabled maps to status 0 and disabled to status 1.
        chairStatus.status = enabled ? 0 : 1;
        // Both callbacks only defer to the base call, so no UI change is made here on success or
        // error.
        new RoomCall.SetChairStatusSpeakCall(chairStatus){

            @Override
            public void onResponse(RoomMessages3.EmptyResponse8 emptyResponse8, boolean fromCache) {
                super.onResponse(emptyResponse8, fromCache);
            }

            @Override
            public void onError(CoreException coreException, boolean fromCache) {
                super.onError(coreException, fromCache);
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSitChairFailEvent(RoomBeans.TextSeq textSeq) {
    }
}
