/*
 * Presenter that asks the community controllers for a user's trends or group list, then receives
 * the results as EventBus events on the main thread and passes them to the attached TrendListView.
 * Loading and delivery are split: loadTrendList and loadGroupTrends only start queries, and the
 * matching handlers later forward items with a total or next index. Refresh events reach the view
 * only when their id matches the view's user, and removal events only when their code is 5.
 * filterNewTrends lets the caller drop trends whose ids it has already recorded.
 */
package com.telbenia.telbenia.community.ui.trend.list;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TrendListPresenter extends BasePresenter<TrendListView> {
    public final void loadTrendList(long userId, int index) {
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().queryTrendList(userId, index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityDataModels.ItemsWithTotal data) {
        TrendListView view;
        // The event is dropped unless data and a total are present and a view is attached.
        if (data != null && getView() != null && data.getTotal() != null && (view = getView()) != null) {
            List<FeedMessages.Trend> items = data.getItems();
            Integer total = data.getTotal();
            if (total == null) {
                throw new NullPointerException();
            }
            view.showTrends(items, total.intValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onWillRefreshData(CommunityDataModels.WillRefreshTrendEvent event) {
        TrendListView view = getView();
        // A refresh applies only when the event id matches the view's user, so lists for other
        // users ignore it.
        if (view != null && view.getUserId() == event.getId()) {
            view.refreshTrends();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onWillRefreshGroupData(CommunityDataModels.WillRefreshGroupEvent event) {
        TrendListView view = getView();
        if (view != null && view.getUserId() == event.getId()) {
            view.refreshGroupTrends();
        }
    }

    public final boolean isSelfUser(long userId) {
        UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        return userId == profile.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveTrend(CommunityDataModels.CommentInfo info) {
        TrendListView view;
        // Only code 5 removes a trend, and the value passed as the id comes from the info's time
        // field.
        if (info != null && info.getCode() == 5 && (view = getView()) != null) {
            view.removeTrend(info.getTime());
        }
    }

    public final void loadTrendDetail(long trendId) {
        // Calls the Kotlin default-argument helper. Mask 2 leaves the parameter after trendId at
        // its default.
        TrendController.DefaultImpls.setTrendVisible$default(ServiceHelper.getService(CommunityHost.class).getTrendCtrl(), trendId, null, 2, null);
    }

    public final List<FeedMessages.Trend> filterNewTrends(HashSet<Long> trendIds, List<FeedMessages.Trend> trendList) {
        ArrayList<FeedMessages.Trend> newList = new ArrayList<>();
        if (!(trendIds == null || trendList == null)) {
            int size = trendList.size();
            for (int i = 0; i < size; i++) {
                // HashSet.add returns false for an id already in the set, so the result keeps only
                // unseen trends, in order, and records their ids. For example, a set holding {1}
                // with list ids [1,2,2] yields only the first trend with id 2 and leaves the set
                // as {1,2}. A null argument yields an empty list.
                if (trendIds.add(trendList.get(i).id)) {
                    newList.add(trendList.get(i));
                }
            }
        }
        return newList;
    }

    public final void loadGroupTrends(int sort, long visitor, int offset) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupList(sort, visitor, offset);
    }

    /**
     * This overloads onGetTrendData by parameter type. EventBus dispatches by event class, so it
     * does not collide with the ItemsWithTotal handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityDataModels.ChannelResult channel) {
        // The event is ignored unless the channel has a tag and is enabled. The tag's nextIndex is
        // passed in the view's total slot.
        if ((channel != null ? channel.getTag() : null) != null && channel.getEnabled()) {
            ArrayList<FeedMessages.GroupStat> groupList = new ArrayList<>();
            FeedMessages.GroupList tag = channel.getTag();
            if (tag != null) {
                FeedMessages.GroupStat[] item = tag.item;
                Collections.addAll(groupList, Arrays.copyOf(item, item.length));
                TrendListView view = getView();
                if (view != null) {
                    view.showGroupTrends(groupList, tag.nextIndex);
                }
            }
        }
    }
}
