/*
 * Hooks a Lottie animation view into a lifecycle delegate so it receives host lifecycle callbacks.
 * Most callbacks only log. onDestroy stops the animation and removes its update, animator and
 * composition-loaded listeners. The delegate is attached to its owner in the constructor, attached
 * again when the view enters a window, and detached when it leaves.
 */
package com.telbenia.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.LifecycleDelegate;
import com.dalvenix.core.ui.baseview.ViewLifecycleCallbacks;

public class CommonLottieAnimationView extends LottieAnimationView implements ViewLifecycleCallbacks {
   /**
    * Created in the constructor with this view as its callback target, so it exists before
    * setupLifecycle runs.
    */
   private final LifecycleDelegate lifecycleHelper;

   @Override
   public void onActivityResult2(int requestCode, int resultCode, Intent data) {
   }

   @Override
   public void onCreate2() {
      Logger.log(this, "onCreate");
   }

   @Override
   public void onCreateView2() {
      Logger.log(this, "onCreateView");
   }

   @Override
   public void onDestroyView2() {
   }

   @Override
   public void onLoad() {
      Logger.log(this, "onStart");
   }

   @Override
   public void onNewIntent(Intent intent) {
   }

   @Override
   public void onPause() {
      Logger.log(this, "onPause");
   }

   @Override
   public void onResume() {
      Logger.log(this, "onResume");
   }

   @Override
   public void onStop() {
      Logger.log(this, "onStop");
   }

   @Override
   public void onDestroy() {
      Logger.log(this, "onDestroy");
      // Cancels first, then clears every listener, so no callback reaches the view after
      // destruction.
      cancelAnimation();
      removeAllUpdateListeners();
      removeAllAnimatorListeners();
      removeAllLottieOnCompositionLoadedListener();
   }

   public CommonLottieAnimationView(Context context) {
      this(context, (AttributeSet)null);
   }

   public CommonLottieAnimationView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Both shorter constructors forward here, so the delegate setup runs on every construction
    * path.
    */
   public CommonLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.lifecycleHelper = new LifecycleDelegate(this);
      this.setupLifecycle();
   }

   private final void setupLifecycle() {
      this.lifecycleHelper.attachToOwner();
   }

   @Override
   public ViewLifecycleCallbacks getLifecycleDelegate() {
      return this.lifecycleHelper;
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      this.lifecycleHelper.onWindowFocusChanged(hasWindowFocus);
   }

   @Override
   public void onAttachedToWindow() {
      // In edit mode, logging and the delegate's window attach are skipped, so a layout preview
      // never attaches the delegate this way.
      boolean inEditMode = this.isInEditMode();
      if(!inEditMode) {
         Logger.log(this, "onAttachedToWindow");
      }

      super.onAttachedToWindow();
      inEditMode = this.isInEditMode();
      if(!inEditMode) {
         this.lifecycleHelper.attach();
      }

   }

   @Override
   public void onDetachedFromWindow() {
      Logger.log(this, "onDetachedFromWindow");
      super.onDetachedFromWindow();
      // Detaching comes after the superclass call and has no edit-mode check.
      this.lifecycleHelper.detach();
   }
}
