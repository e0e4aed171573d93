/*
 * Click listener that opens trend details for one trend.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;

import app.trends.FeedMessages;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;

final class TrendDetailClickListener implements View.OnClickListener {
    final FeedMessages.Trend trend;

    @Override
    public final void onClick(View view) {
        // Serializes the trend to protobuf bytes at click time and passes them under trendDetails,
        // so the detail page receives bytes rather than the object.
        ARouter.getInstance().build("/ui/trend/TrendDetailsActivity").withByteArray("trendDetails", MessageNano.toByteArray(this.trend)).navigation();
    }

    TrendDetailClickListener(FeedMessages.Trend trend) {
        this.trend = trend;
    }
}
