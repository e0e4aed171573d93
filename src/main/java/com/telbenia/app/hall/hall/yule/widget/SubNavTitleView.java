/*
 * A pager title whose text size follows its selection state. The normal size is applied when it is
 * set, while the selected size waits for the next onSelected. Padding is stored and applied to the
 * left and right only.
 */
package com.telbenia.app.hall.hall.yule.widget;

import android.content.Context;

import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView;

/**
 * Sub navigation tab title: textSelectSize while selected, textNormalSize otherwise, with padding
 * on its left and right.
 */
public class SubNavTitleView extends ColorTransitionTitleView {
    private int padding;
    /**
     * Both sizes start at 14f, so until a setter changes them, selecting a title does not change
     * its size.
     */
    private float textNormalSize = 14f;
    private float textSelectSize = 14f;

    public SubNavTitleView(Context context) {
        super(context);
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        // This four-argument call is View's own setPadding, not this one-argument method, so it
        // does not recurse; top and bottom padding become 0.
        setPadding(padding, 0, padding, 0);
    }

    public float getTextNormalSize() {
        return textNormalSize;
    }

    public void setTextNormalSize(float textNormalSize) {
        this.textNormalSize = textNormalSize;
        setTextSize(textNormalSize);
    }

    public float getTextSelectSize() {
        return textSelectSize;
    }

    public void setTextSelectSize(float textSelectSize) {
        // No setTextSize here: a title already selected keeps its old size until it is selected
        // again.
        this.textSelectSize = textSelectSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // This runs after super, so the selected size is the one that holds once selection is
        // handled.
        setTextSize(textSelectSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(textNormalSize);
    }
}
