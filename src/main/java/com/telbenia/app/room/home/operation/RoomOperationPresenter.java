package com.telbenia.app.room.home.operation;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.im.ui.main.ImFragmentDialog;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.flow.EnterFlowStates;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceHelper;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the room bottom bar (RoomOperationView). The role states (RoleStateFactory) read
 * the mic and queue state from here and drive the view through the show* methods; the room style
 * picks the role state again whenever chairs, queue, admins or chair mode change.
 */
public class RoomOperationPresenter extends RoomBasePresenter<RoomOperationView2> {
    private WeakReference<Activity> activityRef;

    public void onActivityAttached(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private Activity getActivity() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        return activity != null ? activity : BaseApp.gStack.getResumedActivity();
    }

    @Override
    protected void enterRoomSuccess() {
        refreshRoleState();
    }

    @Override
    protected void chairRankInit() {
        refreshRoleState();
    }

    /**
     * Picks the role state for the current chair mode and lets it update the bar.
     */
    public void refreshRoleState() {
        if (getView() == null || !isEnterRoom()) {
            return;
        }
        mRoomViewPatternStrategy.updateChairMode(this);
        getView().showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChangeEvent(RoomBeans.MixedLevel mixedLevel) {
        refreshRoleState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairMoveChangeEvent(RoomBeans.RangeInt rangeInt) {
        refreshRoleState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRoomChairModeEvent(RoomBeans.StatusHolder statusHolder) {
        super.onRoomChairModeEvent(statusHolder);
        refreshRoleState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairQueueChange(RoomBeans.FinishPayload payload) {
        refreshRoleState();
    }

    /** A guest's tap on a chair in queue mode: the queue dialog opens for that chair. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairQueueClick(RoomBeans.CountHolder holder) {
        if (getView() != null) {
            getView().setChairState(holder.getCount());
        }
    }

    /**
     * The own mic is closed (muted) while sitting on a chair.
     */
    public boolean isMasterMicMuted() {
        return !ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isSelfOnMic();
    }

    /**
     * An admin has banned the own chair from speaking.
     */
    public boolean isMasterMicBanned() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isBanSpeak();
    }

    /**
     * Own place in the chair queue, -1 when not queued.
     */
    public int getMasterStatus() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().getSelfRankIndex();
    }

    public boolean hasChairQueue() {
        return getRankingSize() > 0;
    }

    /**
     * Opens or closes the own mic on the voice engine and keeps the session flag in step.
     */
    public void onMikeIconClick() {
        if (isMasterMicBanned()) {
            toast("已被禁麦");
            return;
        }
        boolean open = isMasterMicMuted();
        SC.get(ExtendedLiveManager.class).muteLocalAudioStream(!open);
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setSelfOnMic(open);
        setMikeIconBackground(!open);
    }

    /**
     * Mutes or unmutes every remote voice in the room; the view reads the flag back for its icon.
     */
    public void toggleMute() {
        boolean muted = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isMuted();
        SC.get(ExtendedLiveManager.class).muteAllRemoteAudioStreams(!muted);
        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setMuted(!muted);
    }

    /**
     * Gift button: opens the gift panel with no preselected receiver.
     */
    public void onOperationClick() {
        CoreEvents.post(new EnterRoomKit.RoomTarget());
    }

    public void onMessageIconClick() {
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            new ImFragmentDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), "ImFragmentDialog");
        }
    }

    public void onChatClick() {
        // The input bar lives in the input dialog, so its presenter is not there to open it.
        Activity activity = getActivity();
        if (activity != null) {
            com.telbenia.app.room.charge.RoomInputDialog.Companion.show(activity);
        }
    }

    public void postShowStatus(boolean enable) {
        if (getView() != null) {
            getView().setMicEnabled(enable);
        }
    }

    /**
     * Whether the room message badge counts only IM messages (true) or adds the queue size too.
     */
    public boolean isEnabled() {
        return !isMeRoomOwner() && !isMeAdmin();
    }

    public int getCurrentRankMode() {
        return getRankingSize();
    }

    public boolean isCommunityOpen() {
        return false;
    }

    public int getCommunityUnreadCount() {
        return 0;
    }

    public void showMicPlaceHolder(int visibility) {
        if (getView() != null) {
            getView().setMicPlaceHolderVisibility(visibility);
        }
    }

    public void showMikeIcon(int visibility) {
        if (getView() != null) {
            getView().setMikeIconVisibility(visibility);
        }
    }

    public void showEmoji(boolean visible) {
        if (getView() != null) {
            getView().setEmojiVisibility(visible);
        }
    }

    public void setMikeIconBackground(boolean isOpen) {
        if (getView() != null) {
            getView().setMikeIconBg(isOpen);
        }
    }

    public void showOperationIcon(int visibility) {
        if (getView() != null) {
            getView().setOperationIconVisibility(visibility);
        }
    }

    public void showRankText(int visibility) {
        if (getView() != null) {
            getView().setRankTextVisibility(visibility);
        }
    }

    public void showOperationText(String text) {
        if (getView() != null) {
            getView().setOperationText(text);
        }
    }
}
