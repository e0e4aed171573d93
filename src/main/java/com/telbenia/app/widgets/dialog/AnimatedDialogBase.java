/*
 * Base for dialogs that animate in and out, where a view Animation on contentLayout and a
 * BaseAnimator on contentView can run side by side, both using animDuration. Subclasses assign
 * showAnim and hideAnim, supply the two animators, and call startShowAnimation and
 * startHideAnimation at their own points in the lifecycle. The listeners on the view animations
 * set animatingIn and animatingOut. Those two flags decide touch dispatch and the back key, so the
 * dialog ignores input while either animation runs.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.telbenia.app.widgets.animation.BaseAnimator;

public abstract class AnimatedDialogBase<T extends AnimatedDialogBase<T>> extends BaseDialog<T> {

    protected View contentView;
    /**
     * Duration in milliseconds, applied to both the view animations and the animators before each
     * start.
     */
    protected long animDuration = 350;
    protected Animation showAnim, hideAnim;
    protected boolean animatingIn, animatingOut;
    private BaseAnimator showAnimatorSet, hideAnimatorSet;

    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;


    public AnimatedDialogBase(Context context) {
        super(context);
    }

    protected void startShowAnimation() {
        if (showAnim != null) {
            showAnim.setDuration(animDuration);
            // animatingIn is true only between the start and end of showAnim, which is the window
            // during which input is blocked.
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animatingIn = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animatingIn = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentLayout.startAnimation(showAnim);
        }
        if (contentView != null) {
            // The animator from createShowAnimator is stored in hideAnimatorSet and started on
            // contentView with the same duration; a null return keeps whatever instance was stored
            // before.
            if (createShowAnimator() != null) {
                hideAnimatorSet = createShowAnimator();
            }
            hideAnimatorSet.setDuration(animDuration)
                    .start(contentView);
        }
    }

    protected abstract BaseAnimator createShowAnimator();

    protected abstract BaseAnimator createHideAnimator();

    protected void startHideAnimation() {
        if (hideAnim != null) {
            hideAnim.setDuration(animDuration);
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animatingOut = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animatingOut = false;
                    // Dismissal happens here only once hideAnim finishes, so the dialog stays
                    // visible through the whole exit animation; with no hideAnim the else branch
                    // dismisses at once.
                    dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentLayout.startAnimation(hideAnim);
        } else {
            dismissImmediately();
        }
        if (contentView != null) {
            if (createHideAnimator() != null) {
                showAnimatorSet = createHideAnimator();
            }

            showAnimatorSet.setDuration(animDuration)
                    .start(contentView);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so nothing inside the dialog reacts while an
        // animation is running.
        if (animatingOut || animatingIn) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses during either animation are dropped rather than queued.
        if (animatingOut || animatingIn) {

        } else {
            super.onBackPressed();
        }
    }
}
