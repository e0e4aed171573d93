package com.telbenia.app.toast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import kotlin.text.StringsKt;

public final class ViewToastKt {
    public static final  void showToast(View view, String message) {
        // Null messages and those that are blank once trimmed are skipped. The unmodified
        // message is what gets shown.
        if (message != null && !TextUtils.isEmpty(StringsKt.trim((CharSequence) message).toString())) {
            Context context = view.getContext();
            // Views without an Activity context show nothing.
            if (context instanceof Activity) {
                ToastKt.showToast((Activity) context, message);
            }
        }
    }
}
