/*
 * Pager title view that serves as an indicator dot. It swaps its first child's image between the
 * selected and unselected drawables whenever the pager reports a selection change.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.app.order.R;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.PagerTitleView;

public final class IndicatorDotView extends PagerTitleView {
    public IndicatorDotView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Only an ImageView first child is updated. With no children, getChildAt returns null, the
        // instanceof test fails and nothing changes.
        View firstChild = getChildAt(0);
        if (firstChild instanceof ImageView) {
            ((ImageView) firstChild).setImageResource(R.drawable.order_top_panel_indicate_selected);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        View firstChild = getChildAt(0);
        if (firstChild instanceof ImageView) {
            ((ImageView) firstChild).setImageResource(R.drawable.order_top_panel_indicate_unselected);
        }
    }
}
