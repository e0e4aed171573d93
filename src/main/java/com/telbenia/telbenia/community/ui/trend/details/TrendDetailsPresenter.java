/*
 * Drives the trend details screen. On create it asks the trend controller to load the trend whose
 * id the view reports through showCondition. It then reacts to EventBus events on the main thread,
 * forwarding each to the view only when the event's id matches that same value. Most handlers also
 * require isResumed, which becomes true in onResume and is not reset here, so their events are
 * ignored before the first resume. Trend details and deletion events skip the resume check.
 * Comments are sent through the controller with the same id.
 */
package com.telbenia.telbenia.community.ui.trend.details;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.trends.FeedMessages;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TrendDetailsPresenter extends BasePresenter<TrendDetailsView> {
    /**
     * Set true in onResume; nothing in this presenter sets it back to false.
     */
    private boolean isResumed;

    @Override
    public void onCreate() {
        super.onCreate();
        TrendDetailsView view = getView();
        // With no view attached the id falls back to 0.
        long condition = view == null ? 0L : view.showCondition();
        loadTrendDetails(condition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReplyComment(CommunityDataModels.PlayerScore event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.isResumed) {
            long userId = event.getUserId();
            TrendDetailsView view = getView();
            // The event's user id is compared with the view's showCondition value; a mismatch, say
            // 42 against 7, drops the event.
            if (view != null && userId == view.showCondition()) {
                TrendDetailsView trendDetailsView = getView();
                if (trendDetailsView != null) {
                    trendDetailsView.showReplyComment(event.getScore(), event.getPlayerName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendDetails(CommunityDataModels.InfoHolder event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        FeedMessages.TrendsDetail info = event.getInfo();
        long currentId = 0;
        // A missing detail or missing trend yields 0, which is treated as nothing to show.
        long trendId = info != null && info.trends != null ? info.trends.id : 0L;
        if (trendId != 0) {
            TrendDetailsView view = getView();
            if (view != null) {
                // Without a view currentId stays 0, and since trendId is non-zero here the
                // comparison below then fails.
                currentId = view.showCondition();
            }
            FeedMessages.TrendsDetail checkedDetail = event.getInfo();
            if (checkedDetail != null && checkedDetail.trends != null && currentId == checkedDetail.trends.id) {
                TrendDetailsView trendDetailsView = getView();
                if (trendDetailsView != null) {
                    FeedMessages.TrendsDetail shownDetail = event.getInfo();
                    if (shownDetail == null) {
                        shownDetail = new FeedMessages.TrendsDetail();
                    }
                    trendDetailsView.showTrendDetails(shownDetail);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTrendOperEvent(CommunityDataModels.CommentInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Code 5 reaches onTrendDeleted without the resume or id checks. Code 4 updates likes only
        // when resumed and when the event's time value equals showCondition. Any other code is
        // ignored.
        if (event.getCode() == 5) {
            TrendDetailsView view = getView();
            if (view == null) {
                return;
            }
            view.onTrendDeleted();
        } else if (event.getCode() != 4 || !this.isResumed || getView() == null) {
        } else {
            // For this event the time field is the value matched against the view's id.
            long time = event.getTime();
            TrendDetailsView checkedView = getView();
            if (checkedView != null && time == checkedView.showCondition()) {
                TrendDetailsView attachedView = getView();
                if (attachedView == null) {
                    return;
                }
                attachedView.onLikeUpdated();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddCommentEvent(CommunityDataModels.CommentedScore event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.isResumed) {
            long id = event.getId();
            TrendDetailsView view = getView();
            // Only a resumed screen whose id matches the event reports success.
            if (view != null && id == view.showCondition()) {
                TrendDetailsView attachedView = getView();
                if (attachedView == null) {
                    return;
                }
                attachedView.showAddCommentSuccess();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddCommentFailureEvent(CommunityDataModels.CommentedLong event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.isResumed) {
            long id = event.getId();
            TrendDetailsView view = getView();
            // On a match the event's comment text is passed back to the view.
            if (view != null && id == view.showCondition()) {
                TrendDetailsView attachedView = getView();
                if (attachedView == null) {
                    return;
                }
                attachedView.showAddCommentFailure(event.getComment());
            }
        }
    }

    public final void sendComment(String comment, int score) {
        Intrinsics.checkParameterIsNotNull(comment, "comment");
        TrendController trendCtrl = ServiceHelper.getService(CommunityHost.class).getTrendCtrl();
        TrendDetailsView view = getView();
        // Operation 3 is sent with the current id, or with 0 when no view is attached.
        trendCtrl.doTrendsOperation(3, view == null ? 0L : view.showCondition(), score, comment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the handlers that check isResumed.
        this.isResumed = true;
    }

    public final void loadTrendDetails(long trendId) {
        TrendController trendCtrl = ServiceHelper.getService(CommunityHost.class).getTrendCtrl();
        Boolean visible = true;
        // Passes true explicitly as the visibility flag.
        trendCtrl.setTrendVisible(trendId, visible);
    }

    /**
     * Makes the same controller call as loadTrendDetails, but through the Kotlin default-argument
     * helper. Mask 2 marks the second parameter as omitted, so the controller's default replaces
     * true.
     */
    public final void cancelTrendLike(long trendId) {
        TrendController trendCtrl = ServiceHelper.getService(CommunityHost.class).getTrendCtrl();
        // second argument left to the controller's default value
        TrendController.DefaultImpls.setTrendVisible$default(trendCtrl, trendId, null, 2, null);
    }
}
