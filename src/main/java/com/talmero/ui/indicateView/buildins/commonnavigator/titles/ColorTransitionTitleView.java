/*
 * Shows a single-line, centred title whose text colour follows the pager. onSelected and
 * onDeselected set the selected or normal colour outright and then forward the event to the
 * optional listener. onLeave and onEnter blend between the same two colours by the given percent,
 * and both colours are 0 until they are set.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text tab title whose colour moves between normalColor and selectedColor as the pager scrolls.
 * An OnPagerTitleChangeListener hears when it is selected and deselected.
 */
public class ColorTransitionTitleView extends AppCompatTextView implements IPagerTitleView {
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    protected int mSelectedColor;
    protected int mNormalColor;
    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    public ColorTransitionTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10 dp of horizontal padding, turned into pixels and truncated: at density 2.5 this gives
        // 25 px on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The colour is applied before the listener runs, so a listener that reads the text colour
        // already sees the selected one.
        setTextColor(mSelectedColor);
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At leavePercent 0 the title keeps the selected colour and at 1 it reaches the normal
        // one; 0.5 gives the ARGB midpoint, and leftToRight is not used.
        setTextColor((Integer) argbEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: at enterPercent 0 the title has the normal colour and at 1 the
        // selected one.
        setTextColor((Integer) argbEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * Only stores the colour; it shows on the next onSelected, onDeselected, onLeave or onEnter
     * call.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public OnPagerTitleChangeListener getOnPagerTitleChangeListener() {
        return onPagerTitleChangeListener;
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        onPagerTitleChangeListener = listener;
    }
}
