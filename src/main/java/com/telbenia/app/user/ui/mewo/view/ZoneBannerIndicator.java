/*
 * Builds and updates a centred, horizontal row of dot indicators for a banner. setCount rebuilds
 * the dots with the first one highlighted, and selectIndicator moves the highlight from the
 * previous dot to a new index. indicatorImages mirrors the child views and lastPosition tracks the
 * highlighted one, so setCount must run before selectIndicator.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.view.Gravity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbenia.app.modules.user.R;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

public final class ZoneBannerIndicator extends LinearLayout {
    private int count;
    private final ArrayList<ImageView> indicatorImages;
    /**
     * Index of the highlighted dot; reset to 0 by setCount to match addIndicators highlighting dot
     * 0.
     */
    private int lastPosition;

    public ZoneBannerIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZoneBannerIndicator(Context context) {
        this(context, null, 0);
    }

    /**
     * Shrinks the previous dot to 5x5dp with the unselected drawable and widens the new one to
     * 9x5dp; position must be within 0..count-1, and with no dots built the list lookup throws.
     */
    public final void selectIndicator(int position) {
        ImageView lastView = this.indicatorImages.get(this.lastPosition);
        lastView.setImageResource(R.drawable.user_zone_banner_unselected_bg);
        ViewGroup.LayoutParams layoutParams = lastView.getLayoutParams();
        layoutParams.width = DensityUtil.dpToPx(getContext(), 5.0f);
        layoutParams.height = DensityUtil.dpToPx(getContext(), 5.0f);
        lastView.setLayoutParams(layoutParams);
        ImageView selectedView = this.indicatorImages.get(position);
        selectedView.setImageResource(R.drawable.user_zone_banner_selected_bg);
        ViewGroup.LayoutParams selectedParams = selectedView.getLayoutParams();
        selectedParams.width = DensityUtil.dpToPx(getContext(), 9.0f);
        selectedParams.height = DensityUtil.dpToPx(getContext(), 5.0f);
        selectedView.setLayoutParams(selectedParams);
        this.lastPosition = position;
    }

    /**
     * A count of 0 or 1 removes all dots, so a single page shows no indicator; a count of 3 builds
     * three dots with the first highlighted.
     */
    public final void setCount(int count) {
        this.count = count;
        this.lastPosition = 0;
        this.indicatorImages.clear();
        if (this.count > 1) {
            addIndicators();
        } else {
            removeAllViews();
        }
    }

    private final void addIndicators() {
        // Clearing children here keeps them in step with indicatorImages, which setCount has
        // already emptied.
        removeAllViews();
        int margin = DensityUtil.dpToPx(getContext(), 1.5f);
        int total = this.count;
        for (int i = 0; i < total; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The WRAP_CONTENT sizes are overwritten below with fixed dp sizes, so only the 1.5dp
            // side margins come from this setup.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            if (i == 0) {
                imageView.setImageResource(R.drawable.user_zone_banner_selected_bg);
                layoutParams.width = DensityUtil.dpToPx(getContext(), 9.0f);
                layoutParams.height = DensityUtil.dpToPx(getContext(), 5.0f);
            } else {
                imageView.setImageResource(R.drawable.user_zone_banner_unselected_bg);
                layoutParams.width = DensityUtil.dpToPx(getContext(), 5.0f);
                layoutParams.height = DensityUtil.dpToPx(getContext(), 5.0f);
            }
            this.indicatorImages.add(imageView);
            addView(imageView, layoutParams);
        }
    }

    /**
     * The other two constructors delegate here, so this is the only place the list is created and
     * the horizontal, centred row is configured.
     */
    public ZoneBannerIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.indicatorImages = new ArrayList<>();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
