/*
 * Requests pages of groups from the community host's group controller and turns the channel result
 * that arrives on the event bus into a list for the attached GroupListView. Paging is driven by
 * the caller: requestGroups sends a tab, a tag and an index, and the result carries the next index
 * to request. filterNewGroups drops groups whose ids are already in a set the caller holds. isSelf
 * compares an id with the signed-in profile.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend.group;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.trends.FeedMessages;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子presenter
 */
public final class GroupPresenter extends BasePresenter<GroupListView> {
    /**
     * 请求圈子列表
     *
     * @param groupTabID 圈子Tab id
     * @param tagId      圈子 Tag Id
     * @param index      索引
     */
    public final void requestGroups(int groupTabID, long tagId, int index) {
        // Nothing comes back from this call. Any reply reaches this presenter only as a bus event,
        // such as the one onGetTrendData handles.
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupList(groupTabID, tagId, index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityDataModels.ChannelResult channelResult) {
        // A result with no tag, or one that is not enabled, is dropped, and the view keeps what it
        // shows.
        if ((channelResult != null ? channelResult.getTag() : null) != null && channelResult.getEnabled()) {
            ArrayList<FeedMessages.GroupStat> arrayList = new ArrayList<>();
            FeedMessages.GroupList tag = channelResult.getTag();
            if (tag != null) {
                Collection<FeedMessages.GroupStat> collection = arrayList;
                FeedMessages.GroupStat[] groupStatArr = tag.item;
                // Copies the array into a fresh list, so the view never holds the message's own
                // array. tag.item must be non-null, or reading its length throws.
                Collections.addAll(collection, Arrays.copyOf(groupStatArr, groupStatArr.length));
                GroupListView view = getView();
                // If the view has detached while the request was running, the page is thrown away.
                if (view != null) {
                    view.showGroups(arrayList, tag.nextIndex);
                }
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

    public final List<FeedMessages.GroupStat> filterNewGroups(HashSet<Long> hashSet, List<FeedMessages.GroupStat> list) {
        ArrayList<FeedMessages.GroupStat> arrayList = new ArrayList<>();
        // If either argument is null, the result is an empty list, not an exception.
        if (!(hashSet == null || list == null)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // HashSet.add returns false for an id already present, so duplicates are dropped
                // both across pages and within one page, and each kept id is recorded as it
                // passes. For example, with {7} already seen, ids 7, 9, 9 keep only the first 9.
                // Entries without baseDetail are skipped and not recorded.
                if (list.get(i).baseDetail != null && hashSet.add(list.get(i).baseDetail.groupId)) {
                    arrayList.add(list.get(i));
                }
            }
        }
        return arrayList;
    }
}
