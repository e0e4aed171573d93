/*
 * Drives the my-groups list screen. On create it picks whose groups to show, asks the group
 * controller to refresh the list, and afterwards keeps the view's group-count text current. Leave
 * and create requests go to the controller, and their results come back as EventBus events handled
 * on the main thread. A successful leave is applied to the local list at once, and then the list
 * is refreshed again.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.trends.FeedMessages.GroupStat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupListPresenter extends MyGroupsPresenter<MyGroupsListView> {
    public GroupListPresenter(int groupType) {
        super(groupType);
    }

    @Override
    public void onCreate() {
        MyGroupsListView view = getView();
        // A nonzero showCondition is used as the user id and is set before super.onCreate runs.
        // Zero keeps the inherited id.
        if (view != null && view.showCondition() != 0) {
            setUserId(view.showCondition());
        }
        super.onCreate();
        refreshGroupList();
    }

    public final void operateGroup(long groupId, int type) {
        // Nothing is returned here. The outcome arrives later through leaveGroupCallback.
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().leaveGroup(groupId, getUserId(), type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void leaveGroupCallback(CommunityDataModels.LeaveGroupResult event) throws Throwable {
        MyGroupsListView view = getView();
        if (view != null) {
            if (event.getEnabled()) {
                // Only opt 1 and 3 change the local list, and other successful opt values are
                // ignored. A failed request shows the event's name as a toast.
                if (1 == event.getLeaveGroupReq().opt || 3 == event.getLeaveGroupReq().opt) {
                    removeGroup(event.getLeaveGroupReq().groupId);
                    // The view is redrawn from the trimmed list right away. It is told more pages
                    // exist while getNextIndex is not -1.
                    view.showFirstPage(getGroups(), getNextIndex() != -1);
                    refreshGroupList();
                    onGroupListLoaded();
                    return;
                }
                return;
            }
            ToastUtil.showToast(event.getName());
        }
    }

    private final void refreshGroupList() {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().refreshGroupList();
    }

    @Override
    public void onGroupListLoaded() {
        MyGroupsListView view = getView();
        if (view != null) {
            String formatter = BaseApp.gContext.getString(R.string.group_join_in_num);
            Object[] formatArgs = {getGroups().size(), ServiceHelper.getService(CommunityHost.class).getCommunitySession().getInfo().getRank()};
            // The group count fills the first format argument and the session rank the second.
            String result = String.format(formatter, Arrays.copyOf(formatArgs, formatArgs.length));
            view.setGroupNum(result);
        }
    }

    private final void reportCreateEntry() {
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("paopaoBar0202").addParam("k3", "1"));
    }

    public final void createGroup() {
        reportCreateEntry();
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().createGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void groupCreateConfigChanged(CommunityDataModels.EmptyPayload event) {
        onGroupListLoaded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void checkGroupCreateCallback(CommunityDataModels.NamedFlag event) {
        if (getView() != null && event.getEnabled()) {
            // The create screen opens only when the check succeeds and a view is still attached.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/group/GroupCreateTempActivity").navigation();
        }
    }

    // Drops the group from the cached ids and the list; throws if the list does not hold it
    private final void removeGroup(long groupId) throws Throwable {
        getGroupIds().remove(Long.valueOf(groupId));
        ArrayList<GroupStat> groupList = getGroups();
        for (GroupStat group : getGroups()) {
            if (groupId == group.baseDetail.groupId) {
                // The loop returns right after the first match, so at most one entry is removed
                // and iteration goes no further.
                groupList.remove(group);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
