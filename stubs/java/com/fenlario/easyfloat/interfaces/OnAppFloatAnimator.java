package com.fenlario.easyfloat.interfaces;
/*
 * Stands in for EasyFloat (com.github.princekin-f:EasyFloat, served by JitPack only, not by Maven
 * Central), repackaged here under com.fenlario.easyfloat.
 */

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.fenlario.easyfloat.enums.SidePattern;

/**
 * The enter and exit animations of an app-wide floating window; null means none.
 */
public interface OnAppFloatAnimator {
    Animator enterAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager, SidePattern sidePattern);

    Animator exitAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager, SidePattern sidePattern);
}
