/*
 * Drives the intimate friends screen: it sends requests to the intimate service and turns the bus
 * events that come back on the main thread into IntimateFriendsView calls. loadIntimates records
 * the player id, which later decides which friend lists reach the view. The three intimacy numbers
 * are cached from stats events. The fragment reads them when it checks levels and when it builds
 * the title popup.
 */
package com.telbenia.app.user.ui.mewo.friend;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntimateFriendsPresenter extends BasePresenter<IntimateFriendsView> {
    /**
     * All three stay 0 until the first IntimateStats event that arrives while a view is attached.
     */
    private int intimacyLevel = 0;
    private int intimacyRank = 0;
    private int intimacyScore = 0;
    private long playerId;

    public void loadIntimates(long playerId) {
        this.playerId = playerId;
        ServiceHelper.getService(IntimateService2.class).queryIntimates(this.playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerIntimateFriend(IntimateBase.IntimateGroup group) {
        // Lists for other players are ignored; a failed result shows its label as a toast, even
        // when no view is attached.
        if (group != null && this.playerId == group.getGroupId()) {
            if (group.getFlag()) {
                if (getView() != null) {
                    getView().showFriends(group.getMembers());
                }
            } else {
                ToastUtil.showToast(group.getLabel());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDeleteIntimateDialog(IntimateBase.IntimateMember member) {
        // Only member type 1 opens the delete dialog.
        if (member != null && getView() != null && member.getMemberType() == 1) {
            getView().showDeleteDialog(member.getMemberId(), member.getMemberName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeleteFriendPopup(IntimateBase.IntimateInfo info) {
        // Only slot index 1 opens the delete popup, which gets the intimacy and the rank as its
        // last two arguments.
        if (getView() != null && info.getSlotIndex() == 1) {
            getView().showDeletePopup(info.getIntimateId(), info.getTitle(), info.getIntimacy(), info.getRank());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissIntimate(IntimateBase.IntimateFlag flag) {
        Logger.log("IntimateFriendsPresenter", "onDismissIntimate");
        // Only an active flag with priority 1 counts as a completed delete.
        if (flag != null && flag.getActive() && getView() != null && flag.getPriority() == 1) {
            getView().onIntimateDeleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdate(IntimateBase.IntimateStats event) {
        if (getView() != null && event != null) {
            // Example: total 120, week 30 and day 4 give score 120, level 30 and rank 4; the view
            // then refreshes any open title popup.
            this.intimacyScore = event.getTotalCount();
            this.intimacyLevel = event.getWeekCount();
            this.intimacyRank = event.getDayCount();
            getView().refreshIntimate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateTitleChange(IntimateBase.IntimateFriendInfo event) {
        if (getView() != null && event != null) {
            // Score 0 means success; the event's user id is the friend and its nickname is the new
            // title. Codes other than 0 and 32001 are ignored.
            if (event.getScore() == 0) {
                getView().onTitleChanged(event.getUserId(), event.getNickName());
            } else if (event.getScore() == 32001) {
                // This result code leads to the recharge prompt
                getView().showChargeDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(AppDataHolder.CountHolder event) {
        // Only the switch with count 100, the same flag that isAvailable reads, toggles editing.
        if (getView() != null && event.getCount() == 100) {
            getView().setAdapterEnabled(event.isEnabled());
        }
    }

    public boolean isAvailable() {
        return ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(100);
    }

    public void changeTitle(long userId, long friendUserId, String title) {
        ServiceHelper.getService(IntimateService2.class).intimateTitleChange(userId, friendUserId, title);
    }

    public int getIntimacyScore() {
        return this.intimacyScore;
    }

    public int getIntimacyLevel() {
        return this.intimacyLevel;
    }

    public int getIntimacyRank() {
        return this.intimacyRank;
    }

    public long getUserId() {
        // The current user's id, used as the owner when changing a title.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    public void fetchConfig() {
        ServiceHelper.getService(IntimateService2.class).getIntimateConfig();
    }

    public void requestTitleChange() {
        ServiceHelper.getService(IntimateService2.class).changeIntimateTitle();
    }
}
