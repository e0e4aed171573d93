/*
 * Wraps one content view supplied by the caller in a frame, so that it can serve as a tab title.
 * Every setContentView variant removes the earlier children before it adds the new view, so the
 * frame holds at most one. The four scroll callbacks do nothing here.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title made of any content view (setContentView); subclasses restyle it on onSelected
 * and onDeselected.
 */
public class PagerTitleView extends FrameLayout implements IPagerTitleView {

    public PagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        // Inflated with no parent, so the layout root's own params are not applied and it gets the
        // fill-parent params below.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, null), null);
    }

    public void setContentView(View contentView) {
        setContentView(contentView, null);
    }

    public void setContentView(View contentView, FrameLayout.LayoutParams lp) {
        // Passing a null view clears the title and leaves the frame empty.
        removeAllViews();
        if (contentView != null) {
            if (lp == null) {
                // Without explicit params the content fills the frame in both directions.
                lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addView(contentView, lp);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
