/*
 * Holds a single integer z-index with a plain getter and setter.
 */
package com.lansabex.utils.lottie.keepJson;

public final class EffectLottieJson {
    private int zIndex;

    public final int getZIndex() {
        return this.zIndex;
    }

    public final void setZIndex(int i) {
        this.zIndex = i;
    }
}
