/*
 * Shows a non-cancelable loading dialog. createContentView inflates the layout and keeps it in
 * loadingView. Each onShowPrepare starts an endless rotation on the imgLoading image inside it,
 * and dismiss cancels that rotation. onShowPrepare reads loadingView, so the content view must be
 * created before the dialog is prepared for showing. Both animator factories return null, and the
 * constructor also nulls the inherited showAnim and hideAnim.
 */
package com.telbenia.app.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbenia.app.R;
import com.telbenia.app.widgets.dialog.CenterDialogBase;
import com.telbenia.app.widgets.animation.BaseAnimator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends CenterDialogBase<LoadingDialog> {
    private static boolean firstShow = true;
    public static final Companion companion = new Companion(null);
    private View loadingView;
    /**
     * The rotation of the current show. onShowPrepare replaces it each time, and dismiss cancels
     * and clears it.
     */
    private ObjectAnimator objectAnimator;

    @Override
    protected BaseAnimator createShowAnimator() {
        return null;
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent, so its root gets no layout params from the XML.
        // These params set full width, wrapped height and gravity 1, which is
        // Gravity.CENTER_HORIZONTAL.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = 1;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "LayoutInflater.from(cont…out.dialog_loading, null)");
        this.loadingView = contentView;
        if (this.loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        this.loadingView.setLayoutParams(layoutParams);
        if (this.loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return this.loadingView;
    }

    @Override
    public void onShowPrepare() {
        if (this.loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        ImageView imgLoading = this.loadingView.findViewById(R.id.imgLoading);
        // Cancelling any earlier animator first keeps a repeated show from running two rotations
        // on the same image.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = ObjectAnimator.ofFloat(imgLoading, "rotation", new float[]{0.0f, 359.0f});
        Intrinsics.checkExpressionValueIsNotNull(objectAnimator, "animator");
        // Repeat count -1 is infinite and repeat mode 2 is REVERSE, so the image turns from 0 to
        // 359 degrees over 2 seconds and then turns back.
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(2);
        objectAnimator.setDuration(2000L);
        objectAnimator.start();
        // With cancelling turned off, back presses and outside touches do not close the dialog;
        // only an explicit dismiss does.
        setCancelable(false);
    }

    @Override
    protected BaseAnimator createHideAnimator() {
        return null;
    }

    @Override
    public void dismiss() {
        // Stopping the endless animator before the base dismissal ends the rotation once the
        // dialog closes.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        super.dismiss();
    }

    public LoadingDialog(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.hideAnim = null;
        this.showAnim = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
