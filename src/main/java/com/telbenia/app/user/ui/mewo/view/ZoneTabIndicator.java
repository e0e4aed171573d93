/*
 * Tab title that adds a size change and pulse to the colour transition it inherits, applying the
 * current size fields each time the tab is selected or deselected.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.view.Gravity;
import android.content.Context;

import com.telbenia.app.utils.ViewUtils;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView;

/**
 * Tab title. onSelected(...) enlarges it to textSelectSize and pulses it; onDeselected(...) restores textNormalSize.
 * The defaults are 16 and 18.
 */
public class ZoneTabIndicator extends ColorTransitionTitleView {
    private float textNormalSize = 16.0f;
    private float textSelectSize = 18.0f;

    public ZoneTabIndicator(Context context) {
        super(context);
        // Centres the title text within the tab.
        setGravity(Gravity.CENTER);
    }

    public final float getTextNormalSize() {
        return this.textNormalSize;
    }

    public final float getTextSelectSize() {
        return this.textSelectSize;
    }

    /**
     * Takes effect at the next onDeselected; the size already shown does not change.
     */
    public final void setTextNormalSize(float size) {
        this.textNormalSize = size;
    }

    /**
     * Takes effect at the next onSelected.
     */
    public final void setTextSelectSize(float size) {
        this.textSelectSize = size;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The base class handles its colour change first; the text size is then set in sp, since
        // that is the unit of TextView.setTextSize(float).
        super.onSelected(index, totalCount);
        setTextSize(this.textSelectSize);
        ViewUtils.INSTANCE.animatePulse(this);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(this.textNormalSize);
    }
}
