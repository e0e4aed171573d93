/*
 * Drives a group detail screen: it requests the group info and, once that arrives, the first page
 * of the group's trends, then feeds both to the view. Replies come back as event-bus events
 * handled on the main thread, and each handler except groupApplyNumChange drops the event when no
 * view is attached. The refreshing flag links a request to its reply, deciding whether a trend
 * page replaces or extends the list. trends, trendIds and lastTrendIndex hold the merged list, its
 * seen ids and the paging cursor, and a one-time enter report goes out on the first info failure
 * or trend reply.
 */
package com.telbenia.telbenia.community.ui.group.info;

import app.trends.FeedMessages.ApplyGroup;
import app.trends.FeedMessages.GroupInfo3;
import app.trends.FeedMessages.Trend;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels.ChatRoomState;
import com.telbenia.telbenia.community.b.CommunityDataModels.CommentInfo;
import com.telbenia.telbenia.community.b.CommunityDataModels.CountedText;
import com.telbenia.telbenia.community.b.CommunityDataModels.RoomItems;
import com.telbenia.telbenia.community.b.CommunityDataModels.SimpleFlagInfo;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupInfoPresenter extends BasePresenter<GroupInfoView> {
    /**
     * True when the latest trend page held at least one item; reused when a removal redraws the
     * list.
     */
    private boolean hasMore;
    /**
     * Last successfully loaded group info, null until the first success; events update its
     * applyNum and trendNum in place.
     */
    private GroupInfo3 groupInfo;
    private final long groupId;
    /**
     * Paging cursor holding the index of the last trend received; it starts at -1, the same value
     * a fresh page request sends.
     */
    private int lastTrendIndex;
    /**
     * Ids of every trend kept in trends, used to drop repeats in later pages; it is cleared
     * together with trends on a refresh.
     */
    private final HashSet<Long> trendIds;
    /**
     * Set by refresh and cleared by loadMoreTrends, after a trend reply, or after an info failure;
     * while true the next trend page replaces the list and errors are shown as refresh errors.
     */
    private boolean refreshing;
    private ArrayList<Trend> trends;
    /**
     * When set, the next info reply clears it and skips the trend reload on success or the error
     * message on failure.
     */
    private boolean suppressReload;
    private boolean reportPending;

    public GroupInfoPresenter(long groupId) {
        this.groupId = groupId;
        lastTrendIndex = -1;
        trendIds = new HashSet<>();
        trends = new ArrayList<>();

        // Starts true so that reportEnter sends its report once and then stays silent.
        reportPending = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the group info is requested here; the first trend page follows from
        // getGroupInfoCallback once the info arrives.
        refresh(false);
    }

    // Default-argument helper: bit 0 of mask selects the default value of scrollTrends
    public static void refresh$default(GroupInfoPresenter presenter, boolean scrollTrends, int mask, Object marker) {
        // For example, mask 1 with scrollTrends true still refreshes with false; the marker
        // argument is not read.
        presenter.refresh((mask & 1) != 0 ? false : scrollTrends);
    }

    public void refresh(boolean scrollTrends) {
        // Marked before the request so the trend page that follows the info reply replaces the
        // current list.
        refreshing = true;
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().getGroupInfo(groupId);
    }

    /**
     * 刷新圈子动态列表
     */
    private void requestTrendPage() {

        // Asks for the first page by sending -1 as the cursor.
        ServiceHelper.getService(CommunityHost.class)
                .getGroupCtrl()
                .queryGroupTrends(groupId, 1, -1);
    }

    /**
     * 继续加载动态列表
     */
    public void loadMoreTrends() {
        // Clearing refreshing makes the reply append to the list; the cursor sent is the
        // lastTrendIndex that mergeTrends left after the previous page.
        refreshing = false;
        ServiceHelper.getService(CommunityHost.class)
                .getGroupCtrl()
                .queryGroupTrends(groupId, 1, lastTrendIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupInfoCallback(ChatRoomState event) {
        GroupInfoView view = getView();
        if (view == null) return;
        // On success refreshing stays set, so the trend page requested below replaces the current
        // list.
        if (event.getEnabled()) {
            GroupInfo3 group = event.getPage();
            if (group != null) {
                this.groupInfo = group;
                renderGroupInfo(group);
                view.refreshGroupInfo(groupInfo);
                updateApplyNum();
                if (!suppressReload) {
                    requestTrendPage();
                } else {
                    suppressReload = false;
                }
            }
        } else {
            // A failed info load counts as the screen entry for the one-time report, tagged with
            // the event's count.
            reportEnter(String.valueOf(event.getCount()));
            if (!suppressReload) {
                view.showErrorMessage(event.getName(), refreshing);
            } else {
                suppressReload = false;
            }
            // No trend request follows a failure, so the flag is cleared here rather than in
            // getGroupTrendsCallback.
            refreshing = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optionTrendEvent(CommentInfo event) {
        GroupInfoView view = getView();
        if (view == null) return;
        // option 5 removes the trend from the list
        if (event.getCode() == 5) {
            Trend find = null;
            for (Trend trend : trends) {
                // The event's time value is compared with each trend id, and only the first match
                // is removed.
                if (event.getTime() == trend.id) {
                    find = trend;
                    break;
                }
            }
            if (find != null && trends.remove(find)) {
                GroupInfo3 info = groupInfo;
                if (info != null) {
                    // Keeps the shown trend count in step with the list, so 12 becomes 11, and the
                    // header is redrawn before the list.
                    info.trendNum -= 1;
                    view.refreshGroupInfo(info);
                }
                // The remaining full list is passed with the hasMore of the last page, so paging
                // state is unchanged.
                view.refreshTrends(trends, hasMore);
            }
        }
    }

    private void updateApplyNum() {
        GroupInfoView view = getView();
        if (view != null) {
            if (groupInfo != null) {
                GroupInfo3 info = groupInfo;
                // The badge appears only for status 4, which renderGroupInfo maps to the member
                // view, and only with a positive count; every other case hides it with empty text.
                if (4 == info.baseDetail.status) {
                    if (info.applyNum > 0) {
                        view.showApplyNum(true, formatApplyNum(info.applyNum));
                    } else {
                        // Mask 2 makes Defaults replace the null text with an empty string.
                        GroupInfoView.Defaults.showApplyNum(view, false, null, 2, null);
                    }
                } else {
                    GroupInfoView.Defaults.showApplyNum(view, false, null, 2, null);
                }
            } else {
                GroupInfoView.Defaults.showApplyNum(view, false, null, 2, null);
            }
        }
    }

    private String formatApplyNum(int num) {
        // Caps the label at two digits: 42 gives "42", 99 gives "99", and 100 or more gives "99+".
        return num > 99 ? "99+" : String.valueOf(num);
    }

    private void renderGroupInfo(GroupInfo3 info) {
        GroupInfoView view = getView();
        if (view == null)
            return;
        // Status 3 selects the admin layout, 4 the member layout, and any other value the guest
        // layout.
        switch (info.baseDetail.status) {
            case 3:
                view.showAdminView(info);
                break;
            case 4:
                view.showMemberView(info);
                break;
            default:
                view.showGuestView(info);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupTrendsCallback(RoomItems event) {
        // Called on every trend reply, even with no view attached, but reportEnter sends only the
        // first time.
        reportEnter(String.valueOf(event.getCount()));
        GroupInfoView view = getView();
        if (view != null) {
            if (event.getEnabled()) {
                // Any non-empty page allows another load, so paging stops only after an empty or
                // null page; the value comes from the raw page before duplicates are removed.
                boolean isMore = event.getItems() != null && event.getItems().length >= 1;
                hasMore = isMore;
                Trend[] items = event.getItems();
                if (items != null) {
                    List<Trend> trendList = mergeTrends(items);
                    // On a refresh mergeTrends has already cleared the list, so the returned items
                    // form the whole new list.
                    if (refreshing) {
                        view.refreshTrends(trendList, isMore);
                    } else {
                        view.appendTrends(trendList, isMore);
                    }
                }
            } else {
                view.showErrorMessage(event.getName(), refreshing);
            }
        }
        // Cleared even when no view is attached, so only the reply that directly follows a refresh
        // is treated as one.
        refreshing = false;
    }

    /**
     * 申请加入圈子
     */
    public void applyJoin(String joinMsg) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().joinGroup(groupId, joinMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinGroupCallback(SimpleFlagInfo event) {
        GroupInfoView view = getView();
        if (view == null) {
            return;
        }
        view.showPendingBadge(event.getEnabled(), event.getName());
    }

    public void changeCollect(int opt) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().collectGroup(groupId, opt);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectGroupCallback(CountedText event) {
        GroupInfoView view = getView();
        if (view == null) {
            return;
        }
        if (!event.getEnabled()) {
            view.showCollectError(event.getText());
        } else {
            // A count of 0 is read as a completed collect and any other value as an uncollect.
            if (event.getCount() == 0) {
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.group_collect_success));
            } else {
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.group_unCollect_success));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupApplyNumChange(ApplyGroup event) {
        // Events for other groups, or events that arrive before the info has loaded, are ignored;
        // the new count is written into groupInfo so later redraws keep it.
        if (groupInfo != null && groupInfo.baseDetail.groupId == event.groupId) {
            groupInfo.applyNum = event.applyNum;
            updateApplyNum();
        }
    }

    public void report(String elementName) {
        // Each call sends a separate report with the element name as k3; unlike reportEnter, it
        // has no one-time limit.
        ServiceHelper.getService(ReportProvider.class).reportEntry(
                new ReportEntry("circleDetail0101")
                        .addParam("k3", elementName));
    }

    private void reportEnter(String type) {
        if (reportPending) {
            ReportEntry reportEntry = new ReportEntry("circleDetail01")
                    .addParam("k1", type);
            ServiceHelper.getService(ReportProvider.class).reportEntry(reportEntry);
        }
        // Cleared outside the if, so only the first of the info failure or trend reply is ever
        // reported.
        reportPending = false;
    }

    private List<Trend> mergeTrends(Trend[] items) {
        // A refresh starts both collections from empty, so ids from the old list no longer block
        // incoming items.
        if (refreshing) {
            trendIds.clear();
            trends.clear();
        }
        if (items != null) {
            // Stream.of gives a sequential stream, so peek visits items in order and the cursor
            // ends at the last item's index, duplicates included. For example, with id 7 already
            // kept, a page [7, 9] returns [9], appends 9 to trends and leaves lastTrendIndex at
            // 9's index.
            return Stream.of(items)
                    .peek(value -> lastTrendIndex = value.index)
                    .map(value -> {
                        long subTime = value.id;
                        boolean isNew = !trendIds.contains(subTime);
                        if (isNew) {
                            trendIds.add(subTime);
                            trends.add(value);
                        }
                        return isNew ? value : null;
                    })
                    .filter(value -> value != null)
                    .collect(Collectors.toList());
        }
        // Null input returns null without moving the cursor; getGroupTrendsCallback calls this
        // only with a non-null array.
        return null;
    }
}
