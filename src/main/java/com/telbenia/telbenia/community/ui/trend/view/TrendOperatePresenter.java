/*
 * Sends like and cancel requests for a trend to the community host's trend controller, and routes
 * event-bus events with matching codes back to the attached view. Requests and events use the same
 * codes: 1 for like and 2 for cancel.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TrendOperatePresenter extends BasePresenter<TrendOperateContract> {
    /**
     * cancel true sends operation 2, which the event handler treats as a cancel. cancel false sends 1, a
     * like. Mask 12 lets the last two parameters take their defaults, so the 0 and null passed
     * here are not used.
     */
    public final void sendLikeAction(long trendId, boolean cancel) {
        // The trend controller is fetched from the service registry on every call, so nothing is
        // cached here.
        TrendController.DefaultImpls.doTrendsOperation$default(ServiceHelper.getService(CommunityHost.class).getTrendCtrl(), cancel ? 2 : 1, trendId, 0, null, 12, null);
    }

    /**
     * EventBus calls this on the main thread, so onCancelled and onLiked run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTrendOperEvent(CommunityDataModels.CommentInfo commentInfo) {
        Intrinsics.checkParameterIsNotNull(commentInfo, "event");
        long time = commentInfo.getTime();
        TrendOperateContract view = getView();
        // With no view, -1 is boxed as an Integer and fails the instanceof Long test, so the event
        // is ignored; when the test passes, the Long cast cannot fail.
        Number viewTrendId = view != null ? (Number) Long.valueOf(view.getTrendId()) : -1;
        if ((viewTrendId instanceof Long) && time == ((Long) viewTrendId).longValue()) {
            // Code 2 maps to onCancelled and code 1 to onLiked; other codes do nothing.
            if (commentInfo.getCode() == 2) {
                TrendOperateContract attachedView = getView();
                if (attachedView != null) {
                    attachedView.onCancelled();
                }
            } else if (commentInfo.getCode() == 1) {
                TrendOperateContract attachedView = getView();
                if (attachedView != null) {
                    attachedView.onLiked();
                }
            }
        }
    }
}
