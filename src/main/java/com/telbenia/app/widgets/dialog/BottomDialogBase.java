/*
 * Bottom-anchored animated dialog that slides its content up from below when attached and back
 * down on dismiss, while also scaling contentView through a BaseAnimator. dismiss is rerouted into
 * startHideAnimation, so the real dismissal waits for the slide-out to finish.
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

public abstract class BottomDialogBase<T extends BottomDialogBase<T>> extends AnimatedDialogBase<T> {

    private BaseAnimator hideAnimator;
    private BaseAnimator showAnimator2;

    public BottomDialogBase(Context context) {
        this(context, null);
    }

    public BottomDialogBase(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        // Y offsets are fractions of the content's own height: show runs from 1.0 (one full height
        // below its place) to 0, hide from 0 to 1.0, and X stays at 0 in both.
        showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The root fills the window and pins its content to the bottom edge; the padding fields,
        // zero unless set, inset it from the edges.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
        rootLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShowAnimation();
    }

    @Override
    public void dismiss() {
        // Does not call super.dismiss; AnimatedDialogBase calls dismissImmediately when hideAnim
        // ends.
        startHideAnimation();
    }

    @Override
    protected BaseAnimator createShowAnimator() {
        // Built lazily once and reused, so both calls made by startShowAnimation return the same
        // instance.
        if (hideAnimator == null) {
            hideAnimator = new ScaleOutAnimator();
        }
        return hideAnimator;
    }

    @Override
    protected BaseAnimator createHideAnimator() {
        if (showAnimator2 == null) {
            showAnimator2 = new ScaleInAnimator();
        }
        return showAnimator2;
    }

    private class ScaleInAnimator extends BaseAnimator {

        @Override
        public void applyAnimation(View view) {
            // Scales both axes together from 0.9 to full size on the animatorSet inherited from
            // BaseAnimator.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0F);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    private class ScaleOutAnimator extends BaseAnimator {

        @Override
        public void applyAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.9f);
            animatorSet.playTogether(scaleX, scaleY);

        }
    }

}
