/*
 * Presenter for writing and replying to comments on a single trend, whose id is fixed at
 * construction. Four main-thread event handlers forward results to the attached view. Each handler
 * acts only after onResume has set the resumed flag, and only when the event's id matches this
 * trend id. sendComment sends the comment text to the community host's trend controller as
 * operation 3.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentPresenter extends BasePresenter<ReplyCommentView> {
    /**
     * Starts as false and is set only in onResume, so any event that arrives before the first
     * resume is dropped. The code shown never sets it back to false.
     */
    private boolean resumed;
    private final long trendId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddCommentEvent(CommunityDataModels.CommentedScore commentedScore) {
        Intrinsics.checkParameterIsNotNull(commentedScore, "event");
        if (this.resumed && commentedScore.getId() == this.trendId) {
            ReplyCommentView view = getView();
            if (view != null) {
                view.onCommentAdded();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddCommentFailureEvent(CommunityDataModels.CommentedLong commentedLong) {
        Intrinsics.checkParameterIsNotNull(commentedLong, "event");
        if (this.resumed && commentedLong.getId() == this.trendId) {
            ReplyCommentView view = getView();
            if (view != null) {
                view.showError(commentedLong.getComment());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTrendOperEvent(CommunityDataModels.CommentInfo commentInfo) {
        Intrinsics.checkParameterIsNotNull(commentInfo, "event");
        // Only code 4 ends in onTrendDeleted. Any other code, or an event whose time differs from
        // this trend id, is ignored.
        if (commentInfo.getCode() == 4 && this.resumed && getView() != null && commentInfo.getTime() == this.trendId) {
            ReplyCommentView view = getView();
            if (view != null) {
                view.onTrendDeleted();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReplyComment(CommunityDataModels.PlayerScore playerScore) {
        Intrinsics.checkParameterIsNotNull(playerScore, "event");
        // The event's user id is compared with the trend id. On a match, the score is passed as
        // the comment id being replied to and the player name as the nickname.
        if (this.resumed && this.trendId == playerScore.getUserId()) {
            ReplyCommentView view = getView();
            if (view != null) {
                view.showReplyComment(playerScore.getScore(), playerScore.getPlayerName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    public final void sendComment(String str, int commentId) {
        Intrinsics.checkParameterIsNotNull(str, "comment");
        // The host service is looked up on every call. The arguments are operation 3, this trend
        // id, the comment id being replied to, and the text.
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().doTrendsOperation(3, this.trendId, commentId, str);
    }

    public CommentPresenter(long trendId) {
        this.trendId = trendId;
    }
}
