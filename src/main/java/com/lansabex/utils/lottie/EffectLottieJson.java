package com.lansabex.utils.lottie;

/**
 * Holds a single int z-index, which defaults to 0, behind a getter and a setter.
 */
public final class EffectLottieJson {
    private int zIndex;

    public final int getZIndex() {
        return this.zIndex;
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
