/*
 * Handles a tap on a trend row. It first reports the tap along with the trend's tag and group
 * details, then opens the trend detail screen with the trend sent as bytes. TrendListAdapter
 * creates one listener per bind. Each holds the trend, the adapter whose static helpers build the
 * report values, and the row's holder.
 */
package com.telbenia.telbenia.community.ui.group.info;

import android.view.View;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.service.ServiceHelper;

import app.trends.FeedMessages.Trend;

final class TrendItemClickListener implements View.OnClickListener {
    final Trend trend;
    final TrendListAdapter adapter;
    final TrendListAdapter.TrendViewHolder viewHolder;

    TrendItemClickListener(Trend trend, TrendListAdapter adapter, TrendListAdapter.TrendViewHolder viewHolder) {
        this.trend = trend;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // For a trend with tags A and B and no groups, k4 is "1", k5 is "[A,B]", k6 is "0" and k7
        // is "[]". k3 is always "8".
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("circleDetail0101").addParam("k3", "8").addParam("k4", TrendListAdapter.getTagFlag(this.adapter, this.trend)).addParam("k5", TrendListAdapter.getTagNames(this.adapter, this.trend)).addParam("k6", TrendListAdapter.getGroupFlag(this.adapter, this.trend)).addParam("k7", TrendListAdapter.getGroupNames(this.adapter, this.trend)));
        // MessageNano.toByteArray encodes the whole protobuf trend, which is passed under the
        // "trendDetails" key.
        ARouter.getInstance().build("/ui/trend/TrendDetailsActivity").withByteArray("trendDetails", MessageNano.toByteArray(this.trend)).navigation();
    }
}
