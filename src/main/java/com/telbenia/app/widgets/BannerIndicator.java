/*
 * Shows a centered horizontal row of dot images, one per banner page, with one dot marked as
 * selected. setCount rebuilds every dot from the current image resources, size and margin, so
 * setIndicatorResources, setIndicatorWidth and setIndicatorMargin must be called before it to take
 * effect. setCurrentPosition then swaps images between the previously selected dot and the new
 * one.
 */
package com.telbenia.app.widgets;

import android.view.Gravity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

public final class BannerIndicator extends LinearLayout {
   private int selectedResId;
   private int normalResId;
   private int indicatorWidth;
   private int indicatorMargin;
   private int count;
   private int lastPosition;
   private final ArrayList<ImageView> indicatorImages = new ArrayList<>();

   /**
    * Resets the selection to dot 0, because buildIndicators draws index 0 as selected. A count of
    * 0 or 1 makes the row INVISIBLE rather than GONE, so it still takes up its space.
    */
   public final void setCount(int count) {
      this.count = count;
      this.lastPosition = 0;
      // Clearing the list before the rebuild keeps list indices equal to child indices. Without
      // it, the old views would stay at the front of the list.
      this.indicatorImages.clear();
      this.buildIndicators();
      if(count < 2) {
         this.setVisibility(View.INVISIBLE);
      } else {
         this.setVisibility(View.VISIBLE);
      }

   }

   public final void setIndicatorResources(int selectedResId, int normalResId) {
      this.selectedResId = selectedResId;
      this.normalResId = normalResId;
   }

   /**
    * The width is given in dp and stored in pixels, and it is used as both the width and height of
    * each dot.
    */
   public final void setIndicatorWidth(float width) {
      Context context = this.getContext();
      this.indicatorWidth = DensityUtil.dp2px(context, width);
   }

   public final void setIndicatorMargin(float margin) {
      Context context = this.getContext();
      this.indicatorMargin = DensityUtil.dp2px(context, margin);
   }

   /**
    * setCount must have run first, and position must be in 0..count-1. With no dots, or a position
    * out of range, ArrayList.get throws.
    */
   public final void setCurrentPosition(int position) {
      ImageView lastView = this.indicatorImages.get(this.lastPosition);
      lastView.setImageResource(this.normalResId);
      // Setting the same params again requests a new layout after the image change.
      lastView.setLayoutParams(lastView.getLayoutParams());
      ImageView currentView = this.indicatorImages.get(position);
      currentView.setImageResource(this.selectedResId);
      currentView.setLayoutParams(currentView.getLayoutParams());
      this.lastPosition = position;
   }

   private final void buildIndicators() {
      this.removeAllViews();
      int margin = this.indicatorMargin;
      int total = this.count;

      for(int i = 0; i < total; ++i) {
         ImageView imageView = new ImageView(this.getContext());
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         params.leftMargin = margin;
         params.rightMargin = margin;
         // The branches differ only in their image. Dot 0 starts selected, which matches the
         // lastPosition of 0 set in setCount.
         if(i == 0) {
            imageView.setImageResource(this.selectedResId);
            params.height = this.indicatorWidth;
            params.width = this.indicatorWidth;
         } else {
            imageView.setImageResource(this.normalResId);
            params.height = this.indicatorWidth;
            params.width = this.indicatorWidth;
         }

         this.indicatorImages.add(imageView);
         this.addView(imageView, params);
      }

   }

   public BannerIndicator(Context context) {
      this(context, (AttributeSet)null, 0);
   }

   public BannerIndicator(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.setGravity(Gravity.CENTER_HORIZONTAL);
   }
}
