/*
 * Backs a join-group screen. Creation requests the group info, whose reply is either shown on the
 * view or toasted as an error. joinGroup sends a join request, and its reply either finishes the
 * screen or lets the view offer the join again. Replies arrive as main-thread event-bus events and
 * are dropped when no view is attached.
 */
package com.telbenia.telbenia.community.ui.group.info;

import app.trends.FeedMessages.GroupInfo3;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels.ChatRoomState;
import com.telbenia.telbenia.community.b.CommunityDataModels.SimpleFlagInfo;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupJoinPresenter extends BasePresenter<GroupJoinView> {

    private final long groupId;

    public GroupJoinPresenter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadGroupInfo(groupId);
    }

    private void loadGroupInfo(long groupId) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().getGroupInfo(groupId);
    }

    /**
     * Uses the id passed in, not the one given to the constructor.
     */
    public void joinGroup(long groupId, String joinMsg) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().joinGroup(groupId, joinMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinGroupCallback(SimpleFlagInfo event) {
        GroupJoinView view = getView();
        if (view == null) return;
        // The view is told about success before finishJoin. Failure shows the message and lets the
        // view offer the join again.
        if (event.getEnabled()) {
            view.onJoinSuccess();
            view.finishJoin();
        } else {
            ToastUtil.showToast(event.getName());
            view.onJoinFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupInfoCallback(ChatRoomState event) {
        GroupJoinView view = getView();
        if (view == null) return;
        if (event.getEnabled()) {
            GroupInfo3 info = event.getPage();
            // A successful reply without group data leaves the view unchanged.
            if (info != null) {
                view.showGroupInfo(info);
            }
        } else {
            ToastUtil.showToast(event.getName());
        }
    }
}
