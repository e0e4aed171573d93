/*
 * Centered animated dialog. onStart centers the root, content and window and applies the padding
 * fields; attaching starts the show animation, and dismiss goes through startHideAnimation. This
 * class sets neither showAnim nor hideAnim. Unless a subclass assigns them, the only motion is the
 * scale animator on contentView, and hiding dismisses at once.
 */
package com.telbenia.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.telbenia.app.widgets.animation.BaseAnimator;

public abstract class CenterDialogBase<T extends CenterDialogBase<T>> extends AnimatedDialogBase<T> {

    private BaseAnimator hideAnimator;
    private BaseAnimator showAnimator3;

    public CenterDialogBase(Context context) {
        this(context, null);
    }

    public CenterDialogBase(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Each layout step is null-checked, so onStart tolerates a missing root, content layout or
        // window and skips only that step.
        if (rootLayout != null) {
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (rootLayout != null) {
            rootLayout.setGravity(Gravity.CENTER);
        }
        if (contentLayout != null) {
            contentLayout.setGravity(Gravity.CENTER);
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        if (rootLayout != null) {
            rootLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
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
        // hideAnimator is private and never assigned here, so every call builds a new
        // ScaleOutAnimator, which scales both axes from 1.0 to 0.9.
        return hideAnimator != null ? hideAnimator : new ScaleOutAnimator();
    }

    @Override
    protected BaseAnimator createHideAnimator() {
        return showAnimator3 != null ? showAnimator3 : new ScaleInAnimator();
    }

    /**
     * Static nested animators hold no reference to the dialog; each adds its scaleX and scaleY
     * animators to the inherited animatorSet so they play together.
     */
    private static final class ScaleOutAnimator extends BaseAnimator {
        @Override
        public void applyAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.9F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.9F);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    private static final class ScaleInAnimator extends BaseAnimator {
        @Override
        public void applyAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9F, 1.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9F, 1.0F);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

}
