/*
 * Forwards like and unlike events from the event bus to the attached view, but only when the
 * event's time value equals that view's trend id.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class TrendLikePresenter extends BasePresenter<TrendLikeContract> {
    /**
     * EventBus delivers this on the main thread, so the view callbacks run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTrendOperEvent(CommunityDataModels.CommentInfo commentInfo) {
        Intrinsics.checkParameterIsNotNull(commentInfo, "event");
        long time = commentInfo.getTime();
        TrendLikeContract view = getView();
        // With no view, the -1 is boxed as an Integer, so the instanceof Long test fails and the
        // event is dropped.
        Number viewTrendId = view != null ? (Number) Long.valueOf(view.getTrendId()) : -1;
        if ((viewTrendId instanceof Long) && time == viewTrendId.longValue()) {
            // Code 2 calls onUnliked and code 1 calls onLiked; any other code is ignored. The view
            // is fetched again before each call.
            if (commentInfo.getCode() == 2) {
                TrendLikeContract currentView = getView();
                if (currentView != null) {
                    currentView.onUnliked();
                }
            } else if (commentInfo.getCode() == 1) {
                TrendLikeContract currentView = getView();
                if (currentView != null) {
                    currentView.onLiked();
                }
            }
        }
    }
}
