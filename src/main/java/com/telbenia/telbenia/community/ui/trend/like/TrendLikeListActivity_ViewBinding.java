/*
 * Wires TrendLikeListActivity to its layout. The constructor finds the refresh layout, list, title
 * and back button by id and stores them in the activity, and unbind clears them again. The back
 * button's click goes through a DebouncingOnClickListener to onBack. unbind may run once; a second
 * call throws because target is already null.
 */
package com.telbenia.telbenia.community.ui.trend.like;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TrendLikeListActivity_ViewBinding implements Unbinder {
    /**
     * Kept apart from the activity's btnBack field, so unbind can still remove the click listener
     * after clearing that field.
     */
    private View btnBackView;
    private TrendLikeListActivity target;

    public TrendLikeListActivity_ViewBinding(final TrendLikeListActivity trendLikeListActivity, View view) {
        this.target = trendLikeListActivity;
        trendLikeListActivity.mLikeSrl = Utils.findRequiredViewAsType(view, R.id.trend_like_srl, "field 'mLikeSrl'", SmartRefreshLayout.class);
        trendLikeListActivity.mLikeRv = Utils.findRequiredViewAsType(view, R.id.trend_like_rv, "field 'mLikeRv'", RecyclerView.class);
        trendLikeListActivity.mTitleTv = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        // Uses findRequiredView instead of the typed variant because the field is a plain View;
        // either call throws when the id is absent.
        View backButton = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        trendLikeListActivity.btnBack = backButton;
        this.btnBackView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                trendLikeListActivity.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        TrendLikeListActivity trendLikeListActivity = this.target;
        if (trendLikeListActivity != null) {
            this.target = null;
            trendLikeListActivity.mLikeSrl = null;
            trendLikeListActivity.mLikeRv = null;
            trendLikeListActivity.mTitleTv = null;
            trendLikeListActivity.btnBack = null;
            this.btnBackView.setOnClickListener((View.OnClickListener) null);
            this.btnBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
