/*
 * Loads message pages for one msgType through the host's trend controller and routes results to
 * the view. Results arrive as EventBus events on the main thread. Responses whose showType differs
 * from msgType are ignored. While pageIndex is 0, a response replaces the list. After that,
 * responses are appended and pageIndex moves to the server's nextIndex. A negative nextIndex stops
 * paging through showNoMore.
 */
package com.telbenia.telbenia.community.ui.message;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels.EmptyRecord;
import com.telbenia.telbenia.community.b.CommunityDataModels.FlagOnly;
import com.telbenia.telbenia.community.b.CommunityDataModels.ResponseHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.trends.FeedMessages.TrendComment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommunityMessagePresenter extends BasePresenter<CommunityMessageView> {
    private int msgType;
    private int pageIndex;

    public CommunityMessagePresenter(int i) {
        this.msgType = i;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first page is requested as soon as the presenter is created.
        loadPage(0);
    }

    /**
     * Records the requested index first, so the matching response knows whether to replace or
     * append.
     */
    public final void loadPage(int i) {
        this.pageIndex = i;
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().loadMessages(i, this.msgType);
    }

    public final void loadCurrentPage() {
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().loadMessages(this.pageIndex, this.msgType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMsgResultEvent(ResponseHolder responseHolder) {
        if (this.msgType == responseHolder.getRes().showType) {
            // For example: page 0 loads and returns nextIndex 20, so pageIndex becomes 20 and the
            // next loadCurrentPage requests 20. That result is appended, and if its nextIndex is
            // -1 showNoMore runs and pageIndex stays 20.
            if (this.pageIndex == 0) {
                CommunityMessageView communityMessageView = getView();
                if (communityMessageView != null) {
                    TrendComment[] trendCommentArr = responseHolder.getRes().list;
                    communityMessageView.showTrends(kotlin.collections.ArraysKt.toList(trendCommentArr));
                }
            } else {
                CommunityMessageView communityMessageView = getView();
                if (communityMessageView != null) {
                    TrendComment[] trendCommentArr2 = responseHolder.getRes().list;
                    communityMessageView.appendTrends(kotlin.collections.ArraysKt.toList(trendCommentArr2));
                }
            }
            // A negative nextIndex returns before pageIndex is updated, so it keeps the last
            // requested index.
            if (responseHolder.getRes().nextIndex < 0) {
                CommunityMessageView communityMessageView2 = getView();
                if (communityMessageView2 != null) {
                    communityMessageView2.showNoMore();
                    return;
                }
                return;
            }
            this.pageIndex = responseHolder.getRes().nextIndex;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMsgFailedEvent(EmptyRecord emptyRecord) {
        toast(R.string.load_failed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClearMsgEvent(FlagOnly flagOnly) {
        // A successful clear empties the view; a failed one only shows a toast.
        if (flagOnly.getEnabled()) {
            CommunityMessageView communityMessageView = getView();
            if (communityMessageView != null) {
                communityMessageView.showEmpty();
                return;
            }
            return;
        }
        toast(R.string.clear_failed);
    }
}
