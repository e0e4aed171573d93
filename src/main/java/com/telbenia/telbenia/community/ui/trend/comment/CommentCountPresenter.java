/*
 * Presenter that keeps one comment's count in step with the count events it receives on the main
 * thread. It pushes a new count to its view only when the event refers to the same trend and the
 * same comment that the view reports.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentCountPresenter extends BasePresenter<CommentCountView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateCountEvent(CommunityDataModels.Counters counters) {
        Intrinsics.checkParameterIsNotNull(counters, "event");
        if (getView() != null) {
            CommentCountView view = getView();
            // The event's time is compared with the trend id, and its index with the comment id.
            // Events for any other trend or comment are ignored. If the view has been detached,
            // nothing happens.
            if (view != null && view.getTrendId() == counters.getTime()) {
                CommentCountView view2 = getView();
                if (view2 != null && view2.getCommentId() == counters.getIndex()) {
                    CommentCountView view3 = getView();
                    if (view3 != null) {
                        view3.updateCommentCount(counters.getCount());
                    }
                }
            }
        }
    }
}
