package com.telbenia.app.utils.image;

import android.app.Activity;

import com.telbenia.app.R;
import com.telbenia.app.widgets.dialog.BottomOptionsDialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSourceDialog {
    public static final ImageSourceDialog instance = new ImageSourceDialog();

    private ImageSourceDialog() {
    }

    // Fills in the default (null) callback when flagged in the mask i.
    public static void showImageSourceDialog$default(ImageSourceDialog imageSourceDialog, Activity activity, Function1 function1, int i, Object obj) {
        if ((i & 2) != 0) {
            function1 = null;
        }
        imageSourceDialog.showImageSourceDialog(activity, function1);
    }

    public final void showImageSourceDialog(Activity activity, Function1<? super String, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        BottomOptionsDialog onOptionClickListener = new BottomOptionsDialog(activity).setOptions(CollectionsKt.listOf(new String[]{activity.getString(R.string.option_albumn), activity.getString(R.string.option_take_photo)})).setOnOptionClickListener((Function1) new ImageSourceOptionHandler(activity, function1));
        onOptionClickListener.show();
    }
}
