/*
 * Binds TrendHeaderView's annotated fields to views in the given root and routes avatar and
 * clan-badge taps, through debounced listeners, to onClickHead and onClickClan. The name, sex icon
 * and publish time are bound without listeners, and the follow view is not bound here. The two
 * clickable views are kept so unbind can remove their listeners; unbind also nulls each bound
 * field and works once, throwing on a second call.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class TrendHeaderView_ViewBinding implements Unbinder {
    private TrendHeaderView target;
    private View view430;
    private View view432;

    /**
     * A missing id makes findRequiredView throw, so the layout must contain all five ids; each
     * clickable view is assigned to its field before its listener is set and kept in view430 or
     * view432 for unbind.
     */
    public TrendHeaderView_ViewBinding(final TrendHeaderView target, View view) {
        this.target = target;
        View headerView = Utils.findRequiredView(view, R.id.trend_header_iv, "field 'mHeaderIv' and method 'onClickHead'");
        target.mHeaderIv = Utils.castView(headerView, R.id.trend_header_iv, "field 'mHeaderIv'", ImageView.class);
        this.view430 = headerView;
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickHead();
            }
        });
        target.mNameTv = Utils.findRequiredViewAsType(view, R.id.trend_name_tv, "field 'mNameTv'", TextView.class);
        target.mSexIv = Utils.findRequiredViewAsType(view, R.id.trend_sex_iv, "field 'mSexIv'", ImageView.class);
        View clanView = Utils.findRequiredView(view, R.id.trend_clan_name_tv, "field 'mClanNameTv' and method 'onClickClan'");
        target.mClanNameTv = Utils.castView(clanView, R.id.trend_clan_name_tv, "field 'mClanNameTv'", TextView.class);
        this.view432 = clanView;
        clanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickClan();
            }
        });
        target.mPublishTimeTv = Utils.findRequiredViewAsType(view, R.id.trend_publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    }

    /**
     * Afterwards the header view's getters throw UninitializedPropertyAccessException, since the
     * fields they read are null.
     */
    @Override
    public void unbind() {
        TrendHeaderView trendHeaderView = this.target;
        if (trendHeaderView != null) {
            this.target = null;
            trendHeaderView.mHeaderIv = null;
            trendHeaderView.mNameTv = null;
            trendHeaderView.mSexIv = null;
            trendHeaderView.mClanNameTv = null;
            trendHeaderView.mPublishTimeTv = null;
            this.view430.setOnClickListener(null);
            this.view430 = null;
            this.view432.setOnClickListener(null);
            this.view432 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
