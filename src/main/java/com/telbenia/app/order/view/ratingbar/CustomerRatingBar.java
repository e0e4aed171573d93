/*
 * Draws a row of star bitmaps that shows a fractional rating. The star images, star count, rating
 * and spacing come from XML attributes in initAttributes or from the setters. onMeasure sizes the
 * view from the stroke star bitmap. onDraw walks the stars left to right: full stars up to the
 * rating's whole part, then one partial star picked by getLastProgressType, then stroke stars. The
 * paint is created lazily on the first draw and reused after that.
 */
package com.telbenia.app.order.view.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.telbenia.app.order.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CustomerRatingBar extends View {
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CustomerRatingBar.class), "mPaint", "getMPaint()Landroid/graphics/Paint;"))};
   /**
    * The whole part is the number of full stars, and the fractional part decides the image of the
    * star right after them; a value above numStars draws every star full.
    */
   private float rating;
   /**
    * Gap in pixels between neighbouring stars, used both in the measured width and in each star's
    * x offset.
    */
   private float spaceBetween;
   private BitmapDrawable strokeStar;
   private BitmapDrawable fullStar;
   private BitmapDrawable halfStar;
   /**
    * halfLowStar and halfOverStar are optional, because getLastProgressType falls back to the half
    * star when the matching image is null.
    */
   private BitmapDrawable halfLowStar;
   private BitmapDrawable halfOverStar;
   private int numStars;
   /**
    * Builds the anti-aliased paint through PaintFactory on first use, and every drawBitmap call
    * then shares that one paint.
    */
   private final Lazy paintLazy;

   public final int getNumStars() {
      return this.numStars;
   }

   public final void setNumStars(int numStars) {
      this.numStars = numStars;
      this.invalidate();
   }

   public final float getRating() {
      return this.rating;
   }

   public final void setRating(float rating) {
      this.rating = rating;
      this.invalidate();
   }

   public final float getSpaceBetween() {
      return this.spaceBetween;
   }

   public final void setSpaceBetween(float spaceBetween) {
      this.spaceBetween = spaceBetween;
      this.invalidate();
   }

   /**
    * The setters used here call invalidate, and the star count falls back to 5 when the attribute
    * is absent.
    */
   private final void initAttributes(AttributeSet attrs) {
      Context context = this.getContext();
      if (context != null) {
         TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomerRatingBar);
         if (array != null) {
            try {
               this.setRating(array.getFloat(R.styleable.CustomerRatingBar_rating, 0.0F));
               this.setNumStars(array.getInt(R.styleable.CustomerRatingBar_numStars, 5));
               // Each star attribute must reference a bitmap drawable because the value is cast to
               // BitmapDrawable; a missing attribute yields null.
               this.strokeStar = (BitmapDrawable)array.getDrawable(R.styleable.CustomerRatingBar_strokeStar);
               this.fullStar = (BitmapDrawable)array.getDrawable(R.styleable.CustomerRatingBar_fullStar);
               this.halfStar = (BitmapDrawable)array.getDrawable(R.styleable.CustomerRatingBar_halfStar);
               this.halfLowStar = (BitmapDrawable)array.getDrawable(R.styleable.CustomerRatingBar_halfLowStar);
               this.halfOverStar = (BitmapDrawable)array.getDrawable(R.styleable.CustomerRatingBar_halfOverStar);
               this.setSpaceBetween(array.getDimension(R.styleable.CustomerRatingBar_spaceBetween, 0.0F));
            } finally {
               array.recycle();
            }

            // Checked after the array is recycled: stroke, half and full stars are required, so
            // inflating without any of them throws IllegalArgumentException.
            if (this.strokeStar == null) {
               throw new IllegalArgumentException("must set stroke star drawable");
            } else if (this.halfStar == null) {
               throw new IllegalArgumentException("must set half star drawable");
            } else if (this.fullStar == null) {
               throw new IllegalArgumentException("must set full star drawable");
            }
         }
      }
   }

   /**
    * These image setters only swap the stored drawable without invalidating or re-measuring, so
    * the change appears at the next draw or layout pass.
    */
   public final void setStrokeStar(int resId) {
      this.strokeStar = (BitmapDrawable)this.getResources().getDrawable(resId);
   }

   public final void setFullStar(int resId) {
      this.fullStar = (BitmapDrawable)this.getResources().getDrawable(resId);
   }

   public final void setHalfStar(int resId) {
      this.halfStar = (BitmapDrawable)this.getResources().getDrawable(resId);
   }

   public final void setHalfLowStar(int resId) {
      this.halfLowStar = (BitmapDrawable)this.getResources().getDrawable(resId);
   }

   public final void setHalfOverStar(int resId) {
      this.halfOverStar = (BitmapDrawable)this.getResources().getDrawable(resId);
   }

   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // The natural height is the stroke star bitmap's height, or 0 when no stroke star is set, as
      // after the one-argument constructor.
      BitmapDrawable drawable = this.strokeStar;
      Bitmap bitmap;
      int height;
      if (drawable != null && (bitmap = drawable.getBitmap()) != null) {
         height = bitmap.getHeight();
      } else {
         height = 0;
      }

      // Integer.MIN_VALUE is MeasureSpec.AT_MOST, and in that mode the width becomes the content
      // width; in every other mode the offered size is kept.
      if (Integer.MIN_VALUE == MeasureSpec.getMode(widthMeasureSpec)) {
         drawable = this.strokeStar;
         bitmap = drawable != null ? drawable.getBitmap() : null;
         if (bitmap != null) {
            int starCount = this.numStars;
            // Example: five 40 px stars with 8 px spacing give 5*40 + (int)(4*8 + 0.5) = 232;
            // adding 0.5 before the cast rounds the spacing total to the nearest pixel.
            width = bitmap.getWidth() * starCount + (int)(this.spaceBetween * (float)(starCount - 1) + (float)0.5);
         } else {
            width = 0;
         }
      }

      // 1073741824 is MeasureSpec.EXACTLY, so only then is the parent's height used; otherwise the
      // stroke star height is.
      this.setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == 1073741824 ? MeasureSpec.getSize(heightMeasureSpec) : height);
   }

   protected void onDraw(Canvas canvas) {
      int starCount = this.numStars;

      for(int index = 0; index < starCount; ++index) {
         BitmapDrawable drawable;
         // Example: rating 2.5 with five stars draws full stars at indexes 0 and 1, the half-type
         // image at index 2, and stroke stars at 3 and 4.
         if (index < this.getFullStarCount()) {
            drawable = this.fullStar;
         } else if (this.getFullStarCount() == index) {
            switch(this.getLastProgressType()) {
            case 1:
               drawable = this.halfStar;
               break;
            case 2:
               drawable = this.halfLowStar;
               break;
            case 3:
               drawable = this.halfOverStar;
               break;
            default:
               drawable = this.strokeStar;
            }
         } else {
            drawable = this.strokeStar;
         }

         Bitmap bitmap = drawable != null ? drawable.getBitmap() : null;
         if (bitmap != null && canvas != null) {
            // x is the index times this bitmap's width plus spacing, so stars line up only when
            // all images share one width; with 40 px stars and 8 px spacing, index 3 lands at x =
            // 144, and a null image leaves its slot blank.
            canvas.drawBitmap(bitmap, (float)index * ((float)bitmap.getWidth() + this.spaceBetween), 0.0F, this.getMPaint());
         }
      }

   }

   private final int getFullStarCount() {
      // The cast truncates toward zero, so 3.9 gives 3 full stars.
      return (int)this.rating;
   }

   // 0: no fraction, 1: half star, 2: below half, 3: above half
   private final int getLastProgressType() {
      float fraction = this.rating - (float)this.getFullStarCount();
      // Starts at 1, the half star, so an exact 0.5 fraction, or a fraction whose low or over
      // image is missing, falls back to the half star; for example, rating 3.7 gives type 3 if
      // halfOverStar is set, otherwise 1.
      int type = 1;
      if (fraction == 0.0F) {
         type = 0;
      } else if (fraction > 0.5F) {
         if (this.halfOverStar != null) {
            type = 3;
         }
      } else if (fraction < 0.5F && this.halfLowStar != null) {
         type = 2;
      }

      return type;
   }

   private final Paint getMPaint() {
      Lazy lazy = this.paintLazy;
      KProperty property = $$delegatedProperties[0];
      // The lazy value is built on the first call from onDraw, and the same Paint is returned
      // after that.
      return (Paint)lazy.getValue();
   }

   /**
    * Without attributes no star images are set, so the view measures a natural height of 0 and
    * draws nothing until the image setters supply bitmaps.
    */
   public CustomerRatingBar(Context context) {
      super(context);
      this.numStars = 5;
      this.paintLazy = LazyKt.lazy(PaintFactory.INSTANCE);
   }

   public CustomerRatingBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.numStars = 5;
      this.paintLazy = LazyKt.lazy(PaintFactory.INSTANCE);
      this.initAttributes(attrs);
   }

   public CustomerRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.numStars = 5;
      this.paintLazy = LazyKt.lazy(PaintFactory.INSTANCE);
      this.initAttributes(attrs);
   }
}
