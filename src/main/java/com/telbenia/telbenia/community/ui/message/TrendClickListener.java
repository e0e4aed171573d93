package com.telbenia.telbenia.community.ui.message;

import android.view.View;

import app.trends.FeedMessages.TrendComment;

/**
 * Click target for one message row. It ignores clicks when the comment has no trend and otherwise
 * passes the trend id as "trendId".
 */
final class TrendClickListener implements View.OnClickListener {
    final TrendComment item;

    @Override
    public final void onClick(View view) {
        if (this.item.trend != null) {
            com.alibaba.android.arouter.e.a_2.a().a("/ui/trend/TrendDetailsActivity").a("trendId", this.item.trend.id).j();
        }
    }

    TrendClickListener(TrendComment trendComment) {
        this.item = trendComment;
    }
}
