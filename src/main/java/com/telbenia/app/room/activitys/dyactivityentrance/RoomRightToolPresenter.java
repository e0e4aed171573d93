/*
 * Drives the right-side tool entrances of a room screen. It reacts to room entry and to bus events
 * about seats, flowers, votes, eggs, dispatch timing and user levels, reads current state from the
 * room, user, egg, vote, gift and app services, and tells the RightToolEntranceCallback view what
 * to show. Each handler touches the view only after checking that one is attached. initRoomState
 * is the shared setup step, run on room entry and after a seat-state event, and it runs before the
 * view is reset so the pattern strategy and egg visibility are current. Several handlers act only
 * in room pattern 80, and the admin-only entrances follow isAdminHost.
 */
package com.telbenia.app.room.activitys.dyactivityentrance;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.gift.GiftDataManager;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.vote.VoteApi;
import com.telbenia.telbenia.service.vote.VoteEvents;
import com.telbenia.app.egg.serviceapi.EggBeans;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the right-side tool entrances of a room.
 */
public class RoomRightToolPresenter extends RoomBasePresenter<RightToolEntranceCallback> {

    /**
     * Replaced with the gift service's data manager each time initRoomState runs.
     */
    private GiftDataManager giftManager;

    @Override
    protected void enterRoomSuccess() {
        // Setup runs even when no view is attached; only the reset and the pattern refresh need
        // the view.
        initRoomState();
        if (getView() != null) {
            getView().onRoomReset();
            refreshPatternView();
        }
    }

    private void refreshPatternView() {
        // Only pattern 100 changes anything: it turns the dating entrance on, and other patterns
        // leave its visibility as it was. Callers check the view first, since requireNonNull would
        // throw on a detached view.
        if (getRoomPattern() == 100) {
            Objects.requireNonNull(getView()).setDatingVisible(true);
        }
    }

    public boolean isMeInChairList() {
        // Compares each seated player's id with the signed-in user's profile id; an empty seat
        // list returns false.
        List<RoomMessages3.PlayerInfo3> players = ServiceHelper.getService(RoomServiceApi.class)
                .getRoomSession().getRoomAttr().getSeatedPlayers();

        for (RoomMessages3.PlayerInfo3 player : players) {
            if (player.id == ServiceHelper.getService(UserServiceApi.class)
                    .getUserSession().getProfile().getId()) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPatternChange(RoomBeans.StopPayload ev) {
        // The event's content is never read; any non-null event just re-applies the pattern check.
        if (ev == null) {
            return;
        }
        if (getView() == null) {
            return;
        }
        refreshPatternView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFlowerNum(GiftResult.OnlineFlowerHolder holder) {
        Logger.info("RoomRightToolViewPresenter_rightTool", "OnlineFlowerBroadcastEvent");
        if (holder == null) {
            return;
        }
        if (holder.getFlower() == null) {
            return;
        }
        if (getView() == null) {
            return;
        }

        if (!getView().isVisibleOnLoad()) {
            return;
        }

        Logger.info("RoomRightToolViewPresenter_rightTool", "OnlineFlowerBroadcastEvent hasFlower");
        RoomMessages3.GiftLimit data = holder.getFlower();
        getView().onGiftEvent(data);
        // With at most one flower left the view counts down to the next one: nextTime 30 calls
        // startCountDown(30), nextTime 0 asks the gift service to query flowers again, and a
        // negative nextTime does neither. With more than one left, any running countdown is
        // cancelled.
        if (data.currCount <= 1) {
            if (data.nextTime > 0) {
                getView().startCountDown(data.nextTime);
            }

            if (data.nextTime == 0) {
                ServiceHelper.getService(GiftService2.class).queryFlower();
            }
        } else {
            getView().cancelCountDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankChairQueueChangeEvent(RoomBeans.TypePayload bean) {
        if (getView() == null) {
            return;
        }

        List<RoomMessages3.PlayerInfo3> players = ServiceHelper.getService(RoomServiceApi.class)
                .getRoomSession().getRoomAttr().getSeatedPlayers();

        // Owners and super admins see the number of seated players; everyone else sees their own
        // rank index plus one, so index 0 shows 1.
        if (isSuperRoomAdmin() || isMeRoomOwner()) {
            getView().setDatingNum(players.size());
        } else {
            int otherSeat = ServiceHelper.getService(RoomServiceApi.class)
                    .getRoomSession().getRoomStatus().getSelfRankIndex();
            getView().setDatingNum(otherSeat + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomBeans.SeatState state) {
        // The event is not null-checked; setup is redone before the view learns the occupied
        // state.
        initRoomState();
        if (getView() != null) {
            getView().onPlayerDisplayChanged(state.getOccupied());
            // Any seat index other than 80 hides the dispatch entrance.
            if (state.getSeatIndex() != 80) {
                getView().hideDispatch();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChangeEvent(RoomBeans.MixedLevel bean) {
        Logger.debug("RoomRightToolViewPresenter_rightTool",
                "chairPlayerChangeEvent -- rightEntry chairId:%d", bean.getLevel());
        if (getView() == null) {
            return;
        }
        // Only pattern 80 rooms react. For admins, both the clear-players and the dispatch
        // entrances follow isAdminHost; for non-admins nothing changes.
        if (getRoomPattern() != 80) {
            return;
        }
        if (isRoomAdmin()) {
            boolean isAdmin = isAdminHost();
            getView().setClearPlayersVisibility(isAdmin);
            getView().setDispatchViewVisibility(isAdmin);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairMoveChangeEvent(RoomBeans.RangeInt bean) {
        if (getView() == null) {
            return;
        }
        // Same rule as chairPlayerChangeEvent: pattern 80 and admins only.
        if (getRoomPattern() != 80) {
            return;
        }
        if (isRoomAdmin()) {
            boolean isAdmin = isAdminHost();
            getView().setClearPlayersVisibility(isAdmin);
            getView().setDispatchViewVisibility(isAdmin);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eggEntranceSwitchEvent(EggBeans.EggRoundFlags payload) {
        if (payload == null) {
            return;
        }

        if (getView() == null) {
            return;
        }

        getView().setEggAnimVisible(payload.isEnabled());

        // Turning the egg entrance off also posts an ExitRecord on the core event bus.
        if (!payload.isEnabled()) {
            CoreEvents.post(new EnterRoomKit.ExitRecord());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initVoteInfo(VoteEvents.VoteInfoEvent ev) {
        if (getView() != null) {
            getView().onVoteStart(ev.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastStartVote(VoteEvents.VoteUpdateEvent ev) {
        if (getView() != null) {
            getView().onVoteReceived(ev.getVote());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastPublishVote(VoteEvents.VoteListEvent ev) {
        if (getView() != null) {
            getView().showVoteResults(ev.getVotes());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWeekStarEvent(FlowPayloads.ResetPayload payload) {
        if (getView() != null) {
            getView().openWeeklyRank();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMinimizeHitEggStart(EggBeans.EggResetEvent ev) {
        if (getView() != null) {
            getView().onRoomRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMinimizeHitEggStop(EggBeans.EggStopEvent ev) {
        if (getView() != null) {
            getView().onRoomRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hitEggGiftResult(EggBeans.EggRoundState gift) {
        if (gift == null) {
            return;
        }

        if (getView() == null) {
            return;
        }

        boolean hasEntrance = ServiceHelper.getService(EggServiceApi.class)
                .getEggSession().getSessionInfo().isAutoHit();
        // The view gets the egg bean only when all three hold: the panel flag is off, the session
        // has auto-hit set, and the event is enabled.
        if (!isPanelVisible() && hasEntrance && gift.isEnabled()) {
            getView().onEggBeanEvent(gift.getBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelVisibleChange(EggBeans.EggFlag payload) {
        if (getView() != null) {
            getView().updateEggStatus(payload.isEnabled());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryEggStatusEvent(EggBeans.EggRoundInfo info) {
        // Skipped when the egg session count equals 2, whether or not a view is attached.
        if (getEggStatus() == 2) {
            return;
        }

        if (getView() != null) {
            getView().refreshEggStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carkeShiftNoticeEvent(EggBeans.EggPayload info) {
        // Resets the egg view only while the panel flag is off.
        if (!isPanelVisible()) {
            Logger.info("eggHelper", "PanelVisible false  go ...");
            if (getView() != null) {
                getView().resetEgg();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hamerUsedOut(EggBeans.EggStartEvent bean) {
        if (getView() != null) {
            getView().refreshEggStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDispatchTime(RoomMessages3.TimeSync dispatchTime) {
        if (getView() == null) {
            return;
        }
        if (getRoomPattern() != 80) {
            return;
        }
        // A sendTime of 0 or more starts dispatching, 0 included, and a negative one stops it.
        // Starting updates the clear-players entrance, while stopping updates the dispatch
        // entrance.
        if (dispatchTime.sendTime >= 0) {
            getView().startDispatching(dispatchTime.sendTime);
            getView().setClearPlayersVisibility(isAdminHost());
        } else {
            getView().stopDispatching();
            getView().setDispatchViewVisibility(isAdminHost());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWealthLevelChange(UserEvents.ProgressEvent ev) {
        // Both level-change events simply re-run the view's room-enter refresh.
        if (getView() != null) {
            getView().onRoomEnter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCharmLevelChange(UserEvents.ChangeEvent ev) {
        if (getView() != null) {
            getView().onRoomEnter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCpRankListDialogEvent(RoomBeans.SeatIndexHolder bean) {
        if (getView() != null) {
            getView().showRankingDialog(bean.getIndex());
        }
    }

    public boolean isAdminHost() {
        int position = findChairPositionByPlayerId(getMyUserId());
        boolean isAdmin = isRoomAdmin();
        Logger.debug("RoomRightToolViewPresenter_rightTool",
                "isAdminHost position= %d ,isAdmin = %b", position, isAdmin);
        // The host is the room admin seated at position 1; any other position gives false, even
        // for an admin.
        return position == 1 && isAdmin;
    }

    public void showDispatchingDialog() {
        ServiceHelper.getService(OrderCenter.class).showDispatchingOrderDialog();
    }

    public void resetRoomBasic() {
        ServiceHelper.getService(RoomServiceApi.class)
                .getRoomBasicMgr().reset();
    }

    private void initRoomState() {
        // Order: apply the pattern strategy, set egg visibility, request vote info, then cache the
        // gift data manager.
        setRoomViewPatternStrategy(getRoomPattern());
        updateEggVisibility();
        ServiceHelper.getService(VoteApi.class).getVoteInfo();
        giftManager = ServiceHelper.getService(GiftService2.class).getGiftDataManager();
    }

    private void updateEggVisibility() {
        if (getView() != null) {
            // Egg visibility follows app feature flag 1.
            getView().setEggVisibility(isAppFeatureEnabled(1));
        }
    }

    public boolean isAppFeatureEnabled(int feature) {
        // Reads the flag from the current app session on every call; nothing is cached here.
        return ServiceHelper.getService(AppProvider.class)
                .getAppSession().getFlag(feature);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCallbacks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCallbacks();
    }

    public int getEggStatus() {
        // Returns the egg session's count, which queryEggStatusEvent compares against 2.
        return ServiceHelper.getService(EggServiceApi.class)
                .getEggSession().getSessionInfo().getCount();
    }

    public boolean isEggActive() {
        // Same auto-hit flag that hitEggGiftResult reads as hasEntrance.
        return ServiceHelper.getService(EggServiceApi.class)
                .getEggSession().getSessionInfo().isAutoHit();
    }

    public boolean isPanelVisible() {
        // Backed by the session info's finished flag. setEggPanelVisible writes that same flag,
        // and hitEggGiftResult and carkeShiftNoticeEvent act only while it is false.
        return ServiceHelper.getService(EggServiceApi.class)
                .getEggSession().getSessionInfo().isFinished();
    }

    public void setEggPanelVisible(boolean visible) {
        ServiceHelper.getService(EggServiceApi.class)
                .getEggSession().getSessionInfo().setFinished(visible);
    }

    public boolean isEggFeatureEnabled() {
        // Same lookup as isAppFeatureEnabled(1).
        return ServiceHelper.getService(AppProvider.class)
                .getAppSession().getFlag(1);
    }

    public void clearCallbacks() {
    }
}
