package com.lansabex.utils.lottie;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level object given to Gson: an ordered list of layers that starts empty and mutable, plus a
 * total time that stays at 10000 unless a builder sets it.
 */
public final class LottieJson {
    private List<EffectionLottieItem> list = new ArrayList<>();
    private int totalTime = 10000;

    /**
     * Returns the live list rather than a copy, which is why BuildJson can add items directly to
     * the result.
     */
    public final List<EffectionLottieItem> getList() {
        return this.list;
    }

    public final void setList(List<EffectionLottieItem> list) {
        this.list = list;
    }

    public final int getTotalTime() {
        return this.totalTime;
    }

    public final void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
