package com.fenlario.easyfloat.data;
/*
 * Stands in for EasyFloat (com.github.princekin-f:EasyFloat, served by JitPack only, not by Maven
 * Central), repackaged here under com.fenlario.easyfloat.
 */

import com.fenlario.easyfloat.enums.SidePattern;
import com.fenlario.easyfloat.interfaces.OnAppFloatAnimator;

/**
 * One floating window's settings: its side pattern and its animator.
 */
public class FloatConfig {
    private SidePattern sidePattern = SidePattern.DEFAULT;
    private OnAppFloatAnimator appFloatAnimator;

    public SidePattern getSidePattern() {
        return sidePattern;
    }

    public void setSidePattern(SidePattern sidePattern) {
        this.sidePattern = sidePattern;
    }

    public OnAppFloatAnimator getAppFloatAnimator() {
        return appFloatAnimator;
    }

    public void setAppFloatAnimator(OnAppFloatAnimator appFloatAnimator) {
        this.appFloatAnimator = appFloatAnimator;
    }
}
