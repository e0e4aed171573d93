/*
 * Keeps the last selected index and a list of attached indicators. selectIndex sends the selection
 * first, then a settling state. It then animates a float position from the old index to the new
 * one and splits each frame into a page and an offset for onPageScrolled, as a pager would. Idle
 * is sent when the slide completes.
 */
package com.talmero.ui.indicateView;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives MagicIndicators without a ViewPager (tabs over swapped fragments): selectIndex slides
 * the attached indicators from the current tab to the new one.
 */
public class IndicatorHelper {
    private static final int DURATION = 150;
    private final List<MagicIndicator> indicators = new ArrayList<>();
    /**
     * Starts at 0, so the first tab counts as selected before any call.
     */
    private int lastIndex;
    private ValueAnimator animator;

    public void attach(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void selectIndex(int index) {
        // Reselecting the current tab sends the selection again without any slide.
        if (index == lastIndex) {
            dispatchSelected(index);
            return;
        }
        if (animator != null) {
            // A cancelled slide never reaches fraction 1, so it sends no idle. The new slide
            // starts with its own settling state.
            animator.cancel();
        }
        final int from = lastIndex;
        final int to = index;
        lastIndex = index;
        dispatchSelected(to);
        dispatchState(ViewPager.SCROLL_STATE_SETTLING);
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Truncation splits the value into page and offset. On a slide from 0 to 2, the
                // value 1.5 becomes page 1 with offset 0.5.
                int position = (int) value;
                float offset = value - position;
                // The cast truncates toward zero, so -0.3 would give page 0 with offset -0.3. This
                // step turns it into page -1 with offset 0.7.
                if (value < 0) {
                    position -= 1;
                    offset += 1;
                }
                for (MagicIndicator indicator : indicators) {
                    indicator.onPageScrolled(position, offset, 0);
                }
                if (animation.getAnimatedFraction() >= 1f) {
                    dispatchState(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        animator.start();
    }

    private void dispatchSelected(int index) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(index);
        }
    }

    private void dispatchState(int state) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
