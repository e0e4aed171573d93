/*
 * Tab title that centers its text, draws it with fake bold, and switches between a selected and a
 * normal text size as the navigator selects and deselects it. An optional pulse runs when it is
 * selected.
 */
package com.telbenia.app.hall.hall.yule.view;

import android.content.Context;
import android.view.Gravity;

import com.telbenia.app.utils.ViewUtils;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView;

public final class BoldTabTextView extends ColorTransitionTitleView {
    /**
     * These defaults hold until the setters run, and a size takes effect only on the next select
     * or deselect call, not at once.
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
        // setAnimation(false) turns off the pulse but keeps the size change.
        if (animationEnabled) {
            ViewUtils.INSTANCE.animatePulse(BoldTabTextView.this);
        }
    }

    @Override
    public void onDeselected(int index, int total) {
        super.onDeselected(index, total);
        setTextSize(normalSize);
    }

    public BoldTabTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        getPaint().setFakeBoldText(true);
    }
}
