/*
 * Top-level object that Gson serializes: the ordered list of layers and the total time, which
 * stays 10000 if not set.
 */
package com.lansabex.utils.lottie.keepJson;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LottieJson {
    private List<EffectionLottieItem> list = (List) (new ArrayList());

    private int totalTime = 10000;

    public final List<EffectionLottieItem> getList() {
        // Returns the live list, so callers add items to it directly, as BuildJson does.
        return this.list;
    }

    public final void setList(List<EffectionLottieItem> list) {
        // Throws on null, so this setter never leaves list null.
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }

    public final int getTotalTime() {
        return this.totalTime;
    }

    public final void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
