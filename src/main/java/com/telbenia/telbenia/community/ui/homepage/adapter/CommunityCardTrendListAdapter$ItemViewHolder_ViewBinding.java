/*
 * Binds the seven views of a trend list holder from its inflated item view and nulls them again on
 * unbind, so the holder's fields are usable only between those two calls.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.ui.trend.view.TrendHeaderView;
import com.telbenia.telbenia.community.ui.trend.view.TrendOperateView;
import com.telbenia.telbenia.community.view.TrendTagView;
import com.telbenia.telbenia.community.view.nineGrid.NineGridView;

public final class CommunityCardTrendListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CommunityCardTrendListAdapter.ItemViewHolder target;

    /**
     * Every lookup is required, so a layout without one of these ids throws here and names the
     * field. The element with id view is fetched as a plain View with no type cast, while the
     * others are cast to their widget or custom view classes.
     */
    public CommunityCardTrendListAdapter$ItemViewHolder_ViewBinding(CommunityCardTrendListAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        itemViewHolder.mTrendLayout = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'mTrendLayout'", LinearLayout.class);
        itemViewHolder.mView = Utils.findRequiredView(view, R.id.view, "field 'mView'");
        itemViewHolder.mTrendHeadView = Utils.findRequiredViewAsType(view, R.id.trend_header_view, "field 'mTrendHeadView'", TrendHeaderView.class);
        itemViewHolder.mNineGridView = Utils.findRequiredViewAsType(view, R.id.trend_nine_grid_view, "field 'mNineGridView'", NineGridView.class);
        itemViewHolder.mTvContent = Utils.findRequiredViewAsType(view, R.id.trend_content_tv, "field 'mTvContent'", TextView.class);
        itemViewHolder.mTagView = Utils.findRequiredViewAsType(view, R.id.trend_tag, "field 'mTagView'", TrendTagView.class);
        itemViewHolder.mTrendOptionView = Utils.findRequiredViewAsType(view, R.id.trend_operate_view, "field 'mTrendOptionView'", TrendOperateView.class);
    }

    @Override
    public void unbind() {
        CommunityCardTrendListAdapter.ItemViewHolder itemViewHolder = this.target;
        if (itemViewHolder != null) {
            this.target = null;
            itemViewHolder.mTrendLayout = null;
            itemViewHolder.mView = null;
            itemViewHolder.mTrendHeadView = null;
            itemViewHolder.mNineGridView = null;
            itemViewHolder.mTvContent = null;
            itemViewHolder.mTagView = null;
            itemViewHolder.mTrendOptionView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
