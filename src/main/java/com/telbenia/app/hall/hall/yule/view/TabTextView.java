/*
 * Tab title that centers its text. On selection it switches to the selected size and a bold
 * typeface, with an optional pulse, and on deselection it goes back to the normal size and
 * typeface.
 */
package com.telbenia.app.hall.hall.yule.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.telbenia.app.utils.ViewUtils;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView;

public final class TabTextView extends ColorTransitionTitleView {
    /**
     * These defaults are used until the setters run, and neither size is applied until the next
     * select or deselect call.
     */
    private float normalSize = 16.0F;
    private float selectSize = 20.0f;
    private boolean animationEnabled = true;

    public float getTextNormalSize() {
        return normalSize;
    }

    public void setTextNormalSize(float textNormalSize) {
        normalSize = textNormalSize;
    }

    public float getTextSelectSize() {
        return selectSize;
    }

    public void setTextSelectSize(float textSelectSize) {
        selectSize = textSelectSize;
    }

    public void setAnimation(boolean animation) {
        animationEnabled = animation;
    }

    @Override
    public void onSelected(int index, int total) {
        super.onSelected(index, total);

        setTextSize(selectSize);
        // Boldness comes from the typeface and is set for each state, so a deselected tab is drawn
        // in the normal style.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (animationEnabled) {
            ViewUtils.INSTANCE.animatePulse(TabTextView.this);
        }
    }

    @Override
    public void onDeselected(int index, int total) {
        super.onDeselected(index, total);
        setTextSize(normalSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public TabTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
