/*
 * Fills TrendLikeView's three view fields from the given root view, and clears them again on
 * unbind.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class TrendLikeView_ViewBinding implements Unbinder {
    private TrendLikeView target;

    public TrendLikeView_ViewBinding(TrendLikeView trendLikeView, View view) {
        this.target = trendLikeView;
        // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
        // field name appears in that error.
        trendLikeView.mContainerRl = Utils.findRequiredViewAsType(view, R.id.trend_comment_container_rl, "field 'mContainerRl'", RelativeLayout.class);
        trendLikeView.mCountTv = Utils.findRequiredViewAsType(view, R.id.trend_comment_count_tv, "field 'mCountTv'", TextView.class);
        trendLikeView.mNameTv = Utils.findRequiredViewAsType(view, R.id.trend_comment_name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled first, so a second unbind throws. Afterwards the view's getters throw
        // until it is bound again.
        TrendLikeView trendLikeView = this.target;
        if (trendLikeView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        trendLikeView.mContainerRl = null;
        trendLikeView.mCountTv = null;
        trendLikeView.mNameTv = null;
    }
}
