package com.telbenia.app.hall.hall.yule.customview.pagetoolbarview;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation callback that takes no action when the route arrives.
 */
public final class RouterCallback extends NavCallback {

    RouterCallback() {
    }

    /**
     * Arrival needs no follow-up. Only the non-null check on postcard runs.
     */
    @Override
    public void onArrival(Postcard postcard) {
        Intrinsics.checkParameterIsNotNull(postcard, "postcard");
    }
}
