package com.fenlario.easyfloat.interfaces;
/*
 * Stands in for EasyFloat (com.github.princekin-f:EasyFloat, served by JitPack only, not by Maven
 * Central), repackaged here under com.fenlario.easyfloat.
 */

import android.view.View;

/**
 * Called once with the floating window's inflated layout, to fill in its views.
 */
public interface OnInvokeView {
    void invoke(View view);
}
