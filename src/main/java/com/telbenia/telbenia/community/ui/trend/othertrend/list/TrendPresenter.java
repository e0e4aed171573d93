/*
 * Fetches pages of trends for a tag through the community host's trend controller and forwards bus
 * results to the attached TrendListView. Requests and deletions only send commands, and results
 * come back as events. ItemsWithTotal feeds showTrends, and a CommentInfo with code 5 removes one
 * trend from the view by its time value. filterNewTrends keeps only trends whose ids are new to a
 * set the caller holds. isSelf compares an id with the signed-in profile.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend.list;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.trends.FeedMessages;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其它动态Presenter
 */
public final class TrendPresenter extends BasePresenter<TrendListView> {
    /**
     * 请求动态
     *
     * @param tagId 标签id
     * @param index 索引
     */
    public final void requestTrends(long tagId, int index) {
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().queryTrendList(tagId, index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityDataModels.ItemsWithTotal trendList) {
        // An event with no total is dropped, so a page without a count never reaches the view. The
        // item list is passed on as given, even if it is null.
        if (trendList != null && getView() != null && trendList.getTotal() != null) {
            TrendListView view = getView();
            if (view != null) {
                List<FeedMessages.Trend> items = trendList.getItems();
                Integer total = trendList.getTotal();
                if (total == null) {
                    Intrinsics.throwNpe();
                }
                view.showTrends(items, total.intValue());
            }
        }
    }

    public final boolean isSelf(long userId) {
        UserServiceApi service = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        UserSession userSession = service.getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profile = userSession.getProfile();
        // Each lookup is null-checked, so with no session or profile this throws instead of
        // returning false.
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        return userId == profile.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveTrend(CommunityDataModels.CommentInfo commentInfo) {
        // 5 is the same operation code that deleteTrend sends. Events with any other code are
        // ignored.
        if (commentInfo != null && commentInfo.getCode() == 5) {
            TrendListView view = getView();
            if (view != null) {
                // The view removes the entry matching the event's time value, not a trend id.
                view.removeTrend(commentInfo.getTime());
            }
        }
    }

    public final void deleteTrend(long id) {
        // Sends operation 5 for this id through the trend controller. Nothing comes back here; an
        // outcome can only arrive as an event, such as the one onRemoveTrend handles.
        TrendController.DefaultImpls.doTrendsOperation$default(ServiceHelper.getService(CommunityHost.class).getTrendCtrl(), 5, id, 0, null, 12, null);
    }

    public final List<FeedMessages.Trend> filterNewTrends(HashSet<Long> hashSet, List<FeedMessages.Trend> list) {
        ArrayList<FeedMessages.Trend> arrayList = new ArrayList<>();
        // If either argument is null, the result is an empty list.
        if (!(hashSet == null || list == null)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Ids already in the set are skipped and new ones are recorded. For example, with
                // {1, 2} already seen, a page of ids 2, 3, 3 keeps only the first 3 and leaves the
                // set as {1, 2, 3}.
                if (hashSet.add(list.get(i).id)) {
                    arrayList.add(list.get(i));
                }
            }
        }
        return arrayList;
    }

}
