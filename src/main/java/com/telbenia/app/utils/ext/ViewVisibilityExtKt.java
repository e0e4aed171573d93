package com.telbenia.app.utils.ext;

import android.view.View;

import com.telbenia.app.utils.ViewUtils;

import e.f.b.Intrinsics;

public final class ViewVisibilityExtKt {
    public static final boolean isGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        return ViewUtils.instance.goneView(view);
    }

    public static final boolean isHidden(View view) {
        Intrinsics.checkParameterIsNotNull(view, "");
        return ViewUtils.instance.hideView(view);
    }

    public static final boolean isShown(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$show");
        return ViewUtils.instance.showView(view);
    }
}
