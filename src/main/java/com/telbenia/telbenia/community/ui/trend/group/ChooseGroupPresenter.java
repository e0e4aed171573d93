/*
 * Asks the group controller for the user's group list. When the ChannelResult event arrives on the
 * main thread, it turns the event's group stats into a list of group details and passes it to the
 * view.
 */
package com.telbenia.telbenia.community.ui.trend.group;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.trends.FeedMessages;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChooseGroupPresenter extends BasePresenter<ChooseGroupView> {
    public final void queryMyGroups(long playerId, int groupId) {
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupList(1, playerId, groupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMyGroupEvent(CommunityDataModels.ChannelResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        List<FeedMessages.GroupDetail> groupDetails = new ArrayList<>();
        FeedMessages.GroupList tag = event.getTag();
        FeedMessages.GroupStat[] groupStatArr = tag == null ? null : tag.item;
        // With no tag or no items the view is not updated at all, while an empty array still
        // delivers an empty list.
        if (groupStatArr == null) {
            return;
        }
        int length = groupStatArr.length;
        int index = 0;
        while (index < length) {
            FeedMessages.GroupStat groupItem = groupStatArr[index];
            index++;
            FeedMessages.GroupDetail groupDetail = groupItem.baseDetail;
            // An item without a base detail throws here and aborts the whole update.
            Intrinsics.checkExpressionValueIsNotNull(groupDetail, "groupItem.baseDetail");
            groupDetails.add(groupDetail);
        }
        ChooseGroupView view = getView();
        if (view == null) {
            return;
        }
        view.showMyGroups(groupDetails);
    }
}
