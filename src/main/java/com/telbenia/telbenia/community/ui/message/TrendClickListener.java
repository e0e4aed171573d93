/*
 * Opens the trend details route with the trend's id when a message row is tapped.
 */
package com.telbenia.telbenia.community.ui.message;

import android.view.View;

import app.trends.FeedMessages.TrendComment;

final class TrendClickListener implements View.OnClickListener {
    final TrendComment item;

    @Override
    public final void onClick(View view) {
        // Messages with no attached trend ignore the click.
        if (this.item.trend != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ui/trend/TrendDetailsActivity").withLong("trendId", this.item.trend.id).navigation();
        }
    }

    TrendClickListener(TrendComment trendComment) {
        this.item = trendComment;
    }
}
