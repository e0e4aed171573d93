package com.lansabex.utils.lottie;

/**
 * Pairs one EffectionLottieItem with a LottieManager.LottieDataInfo and an int time, all
 * replaceable through setters.
 */
public final class EffectLottieWrapper {
    private EffectionLottieItem item;
    private LottieManager.LottieDataInfo lottieDataInfo;
    /**
     * The 3000 initializer is always overwritten, because the only constructor assigns time from
     * its argument.
     */
    private int time = 3000;

    /**
     * Stores the arguments exactly as given, without null checks and without copying them.
     */
    public EffectLottieWrapper(EffectionLottieItem effectionLottieItem, LottieManager.LottieDataInfo lottieDataInfo, int time) {
        this.item = effectionLottieItem;
        this.lottieDataInfo = lottieDataInfo;
        this.time = time;
    }

    public final EffectionLottieItem getItem() {
        return this.item;
    }

    public final void setItem(EffectionLottieItem effectionLottieItem) {
        this.item = effectionLottieItem;
    }

    public final LottieManager.LottieDataInfo getLottieDataInfo() {
        return this.lottieDataInfo;
    }

    public final void setLottieDataInfo(LottieManager.LottieDataInfo lottieDataInfo) {
        this.lottieDataInfo = lottieDataInfo;
    }

    public final int getTime() {
        return this.time;
    }

    public final void setTime(int time) {
        this.time = time;
    }
}
