/*
 * Requests the tag list when created and, when a TagList event is delivered on the main thread,
 * forwards its tags to the attached view.
 */
package com.telbenia.telbenia.community.ui.trend.tag;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels.TagList;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AddTagPresenter extends BasePresenter<AddTagView> {
    /**
     * If getView() returns null the tags are dropped; a null event throws before that check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getTagListEvent(TagList tagList) {
        Intrinsics.checkParameterIsNotNull(tagList, "event");
        AddTagView addTagView = getView();
        if (addTagView != null) {
            addTagView.showTags(tagList.getTags());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().queryTagList();
    }
}
