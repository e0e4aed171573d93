/*
 * Builds the Animator that shows a root view and the one that hides it.
 */
package com.telbenia.app.widgets.animation2;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {
	Animator createShowAnimator(View root);
	Animator createHideAnimator(View root);
}
