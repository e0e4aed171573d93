/*
 * Pop-in animation: scales the target view on both axes from 0.2 up to 1.2 and back to 1.0, played
 * together through BaseAnimator's animatorSet.
 */
package com.telbenia.app.common;

import android.animation.ObjectAnimator;
import android.view.View;

import com.telbenia.app.widgets.animation.BaseAnimator;

public final class Animation2 extends BaseAnimator {
    @Override
    public void applyAnimation(View target) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.2F, 1.2F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.2F, 1.2F, 1.0F});
        this.animatorSet.playTogether(scaleX, scaleY);
    }

    /**
     * Package-private, so only classes in this package create it.
     */
    Animation2() {
    }
}
