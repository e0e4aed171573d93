/*
 * Gets the enter and exit animators of an app-level floating view from the OnAppFloatAnimator held
 * in its FloatConfig, passing the view, its window params, the window manager and the side
 * pattern. Without a configured animator, both methods return null.
 */
package com.fenlario.easyfloat.anim;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.fenlario.easyfloat.data.FloatConfig;
import com.fenlario.easyfloat.interfaces.OnAppFloatAnimator;

public final class AppFloatAnimatorManager {

  private final View view;

  private final WindowManager.LayoutParams params;

  private final WindowManager windowManager;

  private final FloatConfig config;

  public final Animator enterAnim() {
    OnAppFloatAnimator appFloatAnimator = this.config.getAppFloatAnimator();
    // Callers must handle null, which means no animator is configured.
    return appFloatAnimator != null ? appFloatAnimator.enterAnim(this.view, this.params, this.windowManager, this.config.getSidePattern()) : null;
  }

  public final Animator exitAnim() {
    OnAppFloatAnimator appFloatAnimator = this.config.getAppFloatAnimator();
    return appFloatAnimator != null ? appFloatAnimator.exitAnim(this.view, this.params, this.windowManager, this.config.getSidePattern()) : null;
  }

  public AppFloatAnimatorManager(View view, WindowManager.LayoutParams params, WindowManager windowManager, FloatConfig config) {
    super();
    this.view = view;
    this.params = params;
    this.windowManager = windowManager;
    this.config = config;
  }
}
