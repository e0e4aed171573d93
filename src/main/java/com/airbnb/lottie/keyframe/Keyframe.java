/*
 * Holds one animation segment: a start value at a start frame, an optional end value and end
 * frame, and either one shared interpolator or separate x and y interpolators. Frame positions are
 * turned into 0-to-1 progress against the owning composition, so a caller can use containsProgress
 * to pick the segment that covers a point in the animation. Start and end progress, and the
 * numeric start and end values, are worked out on first request and cached in private fields.
 * Every constructor primes each cache field with a sentinel that means "not yet computed". A
 * keyframe built from a single value has no composition and no interpolator, so it spans the whole
 * 0-to-1 range and reports itself static.
 */
package com.airbnb.lottie.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
   /**
    * Cache fields: each getter recomputes only while its field still holds the sentinel that every
    * constructor assigns.
    */
   private float cachedEndFloat;
   private int cachedEndInt;
   private float cachedEndProgress;
   private float cachedStartFloat;
   private int cachedStartInt;
   private float cachedStartProgress;
   private final LottieComposition composition;
   /**
    * endValue and endFrame are not final, so other code can assign them after construction.
    */
   public T endValue;
   public PointF endPoint;
   /**
    * A null endFrame makes getEndProgress report 1.0, so the segment runs to the end of the
    * composition.
    */
   public Float endFrame;
   public final Interpolator interpolator;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public final T startValue;
   public PointF startPoint;
   public final float startFrame;

   /**
    * Single-interpolator form: the x and y interpolators are left null, so isStatic depends only
    * on whether interpolator is null.
    */
   public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.cachedStartFloat = -3.9876458E06F;
      this.cachedEndFloat = -3.9876458E06F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Per-axis form: the shared interpolator is left null and the x and y interpolators are stored
    * instead.
    */
   public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.cachedStartFloat = -3.9876458E06F;
      this.cachedEndFloat = -3.9876458E06F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Sets all three interpolators at once; it is protected, so only subclasses and same-package
    * code can call it.
    */
   protected Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.cachedStartFloat = -3.9876458E06F;
      this.cachedEndFloat = -3.9876458E06F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Constant keyframe: start and end hold the same value and the composition is null. The
    * progress getters therefore return 0 and 1 without ever reading the extreme frame values
    * stored here.
    */
   public Keyframe(T value) {
      this.cachedStartFloat = -3.9876458E06F;
      this.cachedEndFloat = -3.9876458E06F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * Unboxes endValue as a Float on first call. This throws ClassCastException if T is not Float,
    * and NullPointerException if endValue is null.
    */
   public float getEndFloat() {
      if (this.cachedEndFloat == -3.9876458E06F) {
         this.cachedEndFloat = (Float)this.endValue;
      }

      return this.cachedEndFloat;
   }

   /**
    * Integer counterpart of getEndFloat, with the same cast, unboxing and caching rules.
    */
   public int getEndInt() {
      if (this.cachedEndInt == 784923401) {
         this.cachedEndInt = (Integer)this.endValue;
      }

      return this.cachedEndInt;
   }

   /**
    * End progress is start progress plus the segment length as a fraction of the composition's
    * duration. Example: a composition starting at frame 0 with 100 duration frames, startFrame 25
    * and endFrame 75 gives 0.25 + 50/100 = 0.75.
    */
   public float getEndProgress() {
      if (this.composition == null) {
         return 1.0F;
      } else {
         if (this.cachedEndProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.cachedEndProgress = 1.0F;
            } else {
               this.cachedEndProgress = this.getStartProgress() + (this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames();
            }
         }

         return this.cachedEndProgress;
      }
   }

   public float getStartFloat() {
      if (this.cachedStartFloat == -3.9876458E06F) {
         this.cachedStartFloat = (Float)this.startValue;
      }

      return this.cachedStartFloat;
   }

   public int getStartInt() {
      if (this.cachedStartInt == 784923401) {
         this.cachedStartInt = (Integer)this.startValue;
      }

      return this.cachedStartInt;
   }

   public float getStartProgress() {
      if (this.composition == null) {
         return 0.0F;
      } else {
         // Offset from the composition's first frame divided by its duration: startFrame 25,
         // composition start 0 and 100 frames give 0.25.
         if (this.cachedStartProgress == Float.MIN_VALUE) {
            this.cachedStartProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
         }

         return this.cachedStartProgress;
      }
   }

   /**
    * Static only when all three interpolators are null, which is the case for a keyframe from the
    * single-value constructor.
    */
   public boolean isStatic() {
      boolean isStatic;
      if (this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null) {
         isStatic = true;
      } else {
         isStatic = false;
      }

      return isStatic;
   }

   /**
    * Half-open range: start is included and end is excluded. With segments [0.25, 0.75) and [0.75,
    * 1.0), progress 0.75 falls only in the second.
    */
   public boolean containsProgress(float progress) {
      boolean contains;
      if (progress >= this.getStartProgress() && progress < this.getEndProgress()) {
         contains = true;
      } else {
         contains = false;
      }

      return contains;
   }

   /**
    * Prints only the shared interpolator; the x and y interpolators and the cached values are not
    * included.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append('}');
      return builder.toString();
   }
}
