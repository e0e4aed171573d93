/*
 * Connects the publish screen to the community services. When the view is created it may ask for
 * the tips; publishTrend sends the post to the trend controller; and three bus subscribers forward
 * chosen tags, chosen groups and the publish result to the attached TrendPublishView. Events that
 * arrive while no view is attached are dropped.
 */
package com.telbenia.telbenia.community.ui.trend.publish;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态presenter
 */
public final class TrendPublishPresenter extends BasePresenter<TrendPublishView> {


    @Override
    public void onCreateView() {
        super.onCreateView();
        // The tips are shown at most once per view creation, and only when the check below passes.
        if (needShowTips()) {
            TrendPublishView view = getView();
            if (view != null) {
                view.showEmptyTips();
            }
        }
    }

    private boolean needShowTips() {
        // Reads the community session status at call time; any value below 0 triggers the tips.
        return ServiceHelper.getService(CommunityHost.class).getCommunitySession().getInfo().getStatus() < 0;
    }

    /**
     * 发布动态
     * 未选择圈子时类型为1，否则为2
     *
     * @param content      动态文字内容
     * @param imgList      动态图片列表
     * @param chooseTags   发布动态选择标签
     * @param chooseGroups 发布动态选择圈子
     */
    public final void publishTrend(String content, List<String> imgList,
                                   List<FeedMessages.PostTag> chooseTags, List<FeedMessages.GroupDetail> chooseGroups) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(imgList, "imgList");
        Intrinsics.checkParameterIsNotNull(chooseTags, "chooseTags");
        Intrinsics.checkParameterIsNotNull(chooseGroups, "chooseGroups");
        // The group list is passed on either way and is empty when the type is 1. For example, one
        // selected group sends type 2 with that one-entry list.
        int type = 1;
        if (!((Collection) chooseGroups).isEmpty()) {
            type = 2;
        }
        // Nothing is returned. Any result reaches the view only through a bus event, such as the
        // MessageContent that onPublishEvent handles.
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().publishTrend(content, imgList, chooseTags, type, chooseGroups);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getChooseTagList(CommunityDataModels.FriendTagList event) {
        // A null event throws before the view is touched.
        Intrinsics.checkParameterIsNotNull(event, "event");
        TrendPublishView view = getView();
        if (view != null) {
            view.showChooseTags(event.getTags());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getChooseGroupList(CommunityDataModels.GroupDetailList event) {
        // The group list is passed to the view as the event holds it, with no filtering or copy
        // here.
        Intrinsics.checkParameterIsNotNull(event, "event");
        TrendPublishView view = getView();
        if (view != null) {
            view.showChooseGroups(event.getGroups());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPublishEvent(CommunityDataModels.MessageContent publishResult) {
        // A null result throws before the view is touched. Otherwise the result goes to the view
        // unchanged, whatever its outcome.
        Intrinsics.checkParameterIsNotNull(publishResult, "event");
        TrendPublishView view = getView();
        if (view != null) {
            view.showPublishResult(publishResult);
        }
    }
}
