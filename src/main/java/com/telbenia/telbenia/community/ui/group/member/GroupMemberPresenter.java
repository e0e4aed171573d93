/*
 * Shows a group's member list and handles removing members or leaving. onCreate requests group
 * info; the info handler stores the member count, whether the group has a clan id and whether the
 * session profile is the owner, then asks for member page 0. Each member page is filtered by
 * player id into members and playerIds, and its nextIndex drives loadMore. The loading flag
 * separates a first page from an appended one and is cleared after each member reply. kickMember
 * and operateMember send leaveGroup with opt 2 or 1, and leaveGroupCallback either drops the row
 * or ends the screen.
 */
package com.telbenia.telbenia.community.ui.group.member;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class GroupMemberPresenter extends BasePresenter<GroupMemberView> {
    /**
     * Player ids already held in members; the two are changed together so each id appears once in
     * the list.
     */
    private final HashSet<Long> playerIds;

    private int memberCount;
    private final long groupId;
    private final ArrayList<FeedMessages.Liker> members;
    /**
     * Cursor returned with the last member page; -1 means no further page, which every hasMore
     * flag here tests.
     */
    private int nextIndex;
    /**
     * True from a group-info request until the next member-list reply; while true that reply
     * replaces the list and goes to showFirstPage, otherwise it is appended through
     * showMoreMembers.
     */
    private boolean loading;
    /**
     * Lets reportFirstEntry send its report at most once per presenter.
     */
    private boolean firstLoad;
    private boolean isOwner;
    private boolean inClan;

    public GroupMemberPresenter(long groupId) {
        this.groupId = groupId;
        this.playerIds = new HashSet<>();
        this.members = new ArrayList();
        this.firstLoad = true;
    }

    public final int getMemberCount() {
        return this.memberCount;
    }


    public final boolean isInviteDisabled() {
        return inClan;
    }

    public final boolean isGroupOwner() {
        return this.isOwner;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.requestGroupInfo(this.groupId);
    }

    /**
     * Setting loading here makes the member page requested after a successful reply start the list
     * over.
     */
    public final void requestGroupInfo(long groupId) {
        this.loading = true;
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().getGroupInfo(groupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getGroupInfoCallback(CommunityDataModels.ChatRoomState event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        GroupMemberView view = getView();
        if (view != null) {
            if (event.getEnabled()) {
                FeedMessages.GroupInfo3 info = event.getPage();
                if (info != null) {
                    this.memberCount = info.memberNum;
                    // A positive clan id marks the group as clan-bound, which isInviteDisabled
                    // exposes.
                    this.inClan = info.baseDetail.clanId > 0;
                    Object userService = ServiceHelper.getService(UserServiceApi.class);
                    Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
                    UserSession userSession = ((UserServiceApi) userService).getUserSession();
                    Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
                    ProfileInfo profile = userSession.getProfile();
                    Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
                    // Ownership is decided by comparing the session profile id with the owner's
                    // player id.
                    this.isOwner = profile.getId() == info.ownerInfo.playerId;
                    view.showGroupInfo(info);
                    // Members are fetched only after the info succeeds; a success without a page
                    // fetches nothing and leaves loading set.
                    this.requestFirstPage();
                }
            } else {
                // showError gets the loading flag before it is cleared, so the view can tell a
                // failure during the first load.
                this.reportFirstEntry(String.valueOf(event.getCount()));
                view.showError(event.getName(), this.loading);
                this.loading = false;
            }
        }
    }

    public final void kickMember(long playerId) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().leaveGroup(this.groupId, playerId, 2);
    }

    /**
     * Reports the manage click first; a successful opt 1 reply ends the screen instead of editing
     * the list.
     */
    public final void operateMember(long playerId) {
        this.reportManageClick();
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().leaveGroup(this.groupId, playerId, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void leaveGroupCallback(CommunityDataModels.LeaveGroupResult event) throws Throwable {
        Intrinsics.checkParameterIsNotNull(event, "event");
        GroupMemberView view = this.getView();
        if (view != null) {
            if (event.getEnabled()) {
                // opt 2 removes another member from the list; any other opt ends the screen
                if (2 == event.getLeaveGroupReq().opt) {
                    view.onMemberRemoved();
                    // The count is adjusted locally rather than by fetching group info again.
                    --this.memberCount;
                    this.removeMember(event.getLeaveGroupReq().leavePlayerId);
                    // The view gets the whole remaining list, not just the removed entry.
                    view.refreshMembers(this.members, this.nextIndex != -1);
                } else {
                    view.onLeaveFinished();
                }
            } else {
                ToastUtil.showToast(event.getName());
            }
        }
    }

    /**
     * Only the first call reports, but any call, success or error, clears firstLoad, so later
     * errors go unreported.
     */
    private final void reportFirstEntry(String count) {
        if (this.firstLoad) {
            ServiceHelper.getService(ReportProvider.class).reportEntry((new ReportEntry("circleteamlist01")).addParam("k1", count));
        }

        this.firstLoad = false;
    }

    private final void reportManageClick() {
        ServiceHelper.getService(ReportProvider.class).reportEntry((new ReportEntry("circleteamlist0101")).addParam("k3", "1"));
    }

    private final void requestFirstPage() {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupMembers(this.groupId, 0);
    }

    public final void loadMore() {
        // Clearing loading makes the reply append, and keeps filterNewMembers from clearing what
        // is already listed.
        this.loading = false;
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupMembers(this.groupId, this.nextIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getGroupMemeberList(CommunityDataModels.RoomStatus event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        GroupMemberView view = getView();
        if (view != null) {
            if (event.getEnabled()) {
                FeedMessages.RoomList roomList = event.getState();
                if (roomList != null) {
                    List<FeedMessages.Liker> newPage = this.filterNewMembers(roomList.item);
                    this.nextIndex = roomList.nextIndex;
                    if (this.loading) {
                        // A successful first page reports a count of "0".
                        this.reportFirstEntry("0");
                        view.showFirstPage(newPage, this.nextIndex != -1);
                    } else {
                        view.showMoreMembers(newPage, this.nextIndex != -1);
                    }
                }
            } else {
                this.reportFirstEntry(String.valueOf(event.getCount()));
                view.showError(event.getName(), this.loading);
            }
        }

        // Cleared even when the view is gone or the reply carried no list.
        this.loading = false;
    }

    /**
     * Removes the id from the set first, then removes the first member with that id; if none
     * matches, NoSuchElementException is thrown with the set already changed.
     */
    private final void removeMember(long playerId) throws Throwable {
        this.playerIds.remove(playerId);
        ArrayList<FeedMessages.Liker> memberList = this.members;
        Iterator<FeedMessages.Liker> iterator = memberList.iterator();

        FeedMessages.Liker member;
        do {
            if (!iterator.hasNext()) {
                throw (Throwable) (new NoSuchElementException("Collection contains no element matching the predicate."));
            }

            member = iterator.next();
        } while (playerId != member.info.playerId);

        memberList.remove(member);
    }

    // Keeps only players not listed yet; a fresh load starts the list over.
    private final List<FeedMessages.Liker> filterNewMembers(FeedMessages.Liker[] items) {
        if (this.loading) {
            this.playerIds.clear();
            this.members.clear();
        }

        Collection result;
        if (items != null) {
            Collection newMembers = (Collection) (new ArrayList());
            int count = items.length;

            // With player 5 already held and a page of 5, 7, 7, only the first 7 is stored and
            // returned, so the page shown can be shorter than the one received.
            for (int index = 0; index < count; ++index) {
                FeedMessages.Liker member = items[index];
                long playerId = member.info.playerId;
                boolean isNew = !this.playerIds.contains(playerId);
                if (isNew) {
                    this.playerIds.add(playerId);
                    this.members.add(member);
                }

                if (isNew) {
                    newMembers.add(member);
                }
            }

            result = (Collection) ((List) newMembers);
        } else {
            // A null item array yields null, which is passed to the view as the page.
            result = null;
        }

        return (List) result;
    }
}
