/*
 * Generic dialog anchored to the top of its window, which fills that window and animates in and
 * out. The constructor prepares the vertical slide animations the base class keeps in showAnim and
 * hideAnim. onStart stretches the root layout and pins both it and the window to the top.
 * Attaching to the window starts the show animation, and dismiss hands the close over to the hide
 * animation. The two scale animators given to the base class are built on first request and reused
 * after that.
 */
package com.telbenia.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.telbenia.app.widgets.animation.BaseAnimator;

/**
 * 带动画的dialog
 */
public abstract class AnimatedDialog<T extends AnimatedDialog<T>> extends AnimatedDialogBase<T> {

    private BaseAnimator showAnimator4;
    private BaseAnimator dismissAnimator2;

    public AnimatedDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;

        // Hide slide: moves up from its own position by one full height of itself, so it leaves
        // past the top edge.
        hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        // Show slide: the mirror of the hide slide. It starts one height of itself above and ends
        // in place.
        showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);

    }

    public AnimatedDialog(Context context) {
        this(context, null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);

        rootLayout.setGravity(Gravity.TOP);
        getWindow().setGravity(Gravity.TOP);
        // The padding values come from fields held by the base class and are applied after the
        // size and gravity are set.
        rootLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        startShowAnimation();
    }

    @Override
    public void dismiss() {
        startHideAnimation();
    }

    @Override
    protected BaseAnimator createShowAnimator() {
        // Built once and then reused, so every request returns the same animator instance.
        if (showAnimator4 == null) {
            showAnimator4 = new ScaleOutAnimator();
        }
        return showAnimator4;
    }

    @Override
    protected BaseAnimator createHideAnimator() {
        if (dismissAnimator2 == null) {
            dismissAnimator2 = new ScaleInAnimator();
        }
        return dismissAnimator2;
    }

    /**
     * Scales both axes together from 90% to 100% of their size. This class hands it out as the
     * hide animator.
     */
    private class ScaleInAnimator extends BaseAnimator {

        @Override
        public void applyAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", .9f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", .9f, 1f);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    /**
     * Scales both axes together from 100% down to 90%. This class hands it out as the show
     * animator.
     */
    private class ScaleOutAnimator extends BaseAnimator {

        @Override
        public void applyAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, .9f);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

}
