package com.telbenia.app.utils.image;

import android.app.Activity;
import android.text.TextUtils;

import com.telbenia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ImageSourceOptionHandler extends Lambda implements Function1 {
    final Activity $activity;
    final Function1 $callback;

    ImageSourceOptionHandler(Activity activity, Function1 function1) {
        super(1);
        this.$activity = activity;
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        onOptionSelected((String) obj);
        return Unit.INSTANCE;
    }

    public final void onOptionSelected(String str) {
        Intrinsics.checkParameterIsNotNull(str, "");
        if (Intrinsics.areEqual(str, this.$activity.getString(R.string.option_albumn))) {
            ImagePicker.instance.pickFromAlbum(this.$activity, new SimpleImagePickListener() {
                @Override
                public void onImagePicked(String path) {
                    Function1 function1 = ImageSourceOptionHandler.this.$callback;
                    if (function1 != null) {
                        function1.invoke(path);
                    }
                }
            });
        } else if (Intrinsics.areEqual(str, this.$activity.getString(R.string.option_take_photo))) {
            ImagePicker.instance.takePhoto(this.$activity, new SimpleImagePickListener() {
                @Override
                public void onImagePicked(String path) {
                    if (!TextUtils.isEmpty(path)) {
                        Function1 function1 = ImageSourceOptionHandler.this.$callback;
                        if (function1 != null) {
                            function1.invoke(path);
                        }
                    }
                }
            });
        }
    }
}
