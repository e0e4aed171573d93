/*
 * Keeps one group's join applications in a list of its own and sends requests through the
 * community host's group controller. onCreate and refreshList ask for offset 0, loadMore asks for
 * nextIndex, and sendVerifyApply sends a verify option. Replies arrive as EventBus events on the
 * main thread. The refreshing flag, set before each list request and cleared after each list
 * reply, tells getApplyListCallback whether a page replaces the list or extends it. Only one flag
 * exists, so a reply is read against whichever request was made last.
 */
package com.telbenia.telbenia.community.ui.group.member;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for one group's join applications: pages of applications, and agreeing to, refusing
 * or clearing them (verify options 1, 2 and 3).
 */
public final class GroupApplyPresenter extends BasePresenter<MemberListView> {
    private final long groupId;
    private final ArrayList<FeedMessages.MemberInfo> applies = new ArrayList<>();
    /**
     * Server offset for the next page; -1 means there are no more pages.
     */
    private int nextIndex;
    /**
     * True while the next page replaces the list.
     */
    private boolean refreshing;

    public GroupApplyPresenter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshList();
    }

    public final void refreshList() {
        refreshing = true;
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().getApplyList(groupId, 0);
    }

    public final void loadMore() {
        refreshing = false;
        // Before the first reply nextIndex is still 0, so loadMore then asks for the first page
        // again, but appends it.
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().getApplyList(groupId, nextIndex);
    }

    public final void sendVerifyApply(long groupId, long playerId, int opt) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().verifyGroupJoin(groupId, playerId, opt);
    }

    // Default-argument helper: bit 1 of mask leaves out playerId (0, as clearing all sends).
    public static void sendVerifyApplyDefault(GroupApplyPresenter presenter, long groupId, long playerId, int opt, int mask, Object marker) {
        // With mask 2 the playerId sent is 0. With mask 0 the given playerId is sent.
        presenter.sendVerifyApply(groupId, (mask & 2) != 0 ? 0L : playerId, opt);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getApplyListCallback(CommunityDataModels.ContactInfo event) {
        MemberListView view = getView();
        if (view != null) {
            // A failed reply, or one with no page, goes to showError with the event's name and
            // whether it was answering a refresh.
            if (event.getEnabled() && event.getContact() != null) {
                FeedMessages.MemberList page = event.getContact();
                // A nextIndex of -1 becomes the false "has more" flag passed to both show calls.
                nextIndex = page.nextIndex;
                if (refreshing) {
                    applies.clear();
                }
                List<FeedMessages.MemberInfo> items = Arrays.asList(page.item);
                applies.addAll(items);
                if (refreshing) {
                    // A refresh hands the view a copy of the whole list. A load-more hands over
                    // only the new page's items.
                    view.showFirstPage(new ArrayList<>(applies), nextIndex != -1);
                } else {
                    view.showMoreMembers(items, nextIndex != -1);
                }
            } else {
                view.showError(event.getName(), refreshing);
            }
        }
        // Cleared even when there is no view or the reply failed, so a later reply counts as
        // load-more unless refreshList runs again.
        refreshing = false;
    }

    /**
     * An answered application leaves the list; clearing (option 3) empties it. The group page is
     * told to reload either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void verifyCallback(CommunityDataModels.VerifyResult event) {
        MemberListView view = getView();
        // Results for other groups are ignored. With no view attached the list is also left as it
        // was.
        if (view == null || event.getVerifyInfo().groupId != groupId) {
            return;
        }
        if (!event.getEnabled()) {
            // On failure the list stays as it was and onLeaveFinished is not called.
            ToastUtil.showToast(event.getName());
            return;
        }
        if (event.getVerifyInfo().opt == 3) {
            applies.clear();
            // This branch passes the presenter's own list, not a copy as the other view calls do.
            view.showMembers(applies);
        } else {
            Iterator<FeedMessages.MemberInfo> iterator = applies.iterator();
            while (iterator.hasNext()) {
                // Removes every entry with that playerId, so duplicates go too.
                if (iterator.next().info.playerId == event.getVerifyInfo().playerId) {
                    iterator.remove();
                }
            }
            view.refreshMembers(new ArrayList<>(applies), nextIndex != -1);
        }
        // Called after both successful branches, so the group page reloads whether one application
        // was answered or all were cleared.
        view.onLeaveFinished();
    }
}
