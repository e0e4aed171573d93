/*
 * A tab title that grows while selected: onSelected sets the text to textSelectSize and runs
 * ViewUtils' animatePulse on it, and onDeselected restores textNormalSize, each after the base
 * class handling runs.
 */
package com.telbenia.app.im.weight;

import android.view.Gravity;
import android.content.Context;

import com.telbenia.app.utils.ViewUtils;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView;

public class TabTextView extends ColorTransitionTitleView {
    /**
     * Sizes go to setTextSize(float), which takes scaled pixels; the setters change only later
     * selections, not the size already shown.
     */
    private float textNormalSize = 16.0f;
    private float textSelectSize = 18.0f;

    public TabTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public final float getTextNormalSize() {
        return this.textNormalSize;
    }

    public final void setTextNormalSize(float textNormalSize) {
        this.textNormalSize = textNormalSize;
    }

    public final float getTextSelectSize() {
        return this.textSelectSize;
    }

    public final void setTextSelectSize(float textSelectSize) {
        this.textSelectSize = textSelectSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(this.textSelectSize);
        ViewUtils.instance.animatePulse(this);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(this.textNormalSize);
    }
}
