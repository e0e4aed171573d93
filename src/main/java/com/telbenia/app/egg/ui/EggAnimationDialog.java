/*
 * Full-screen centered dialog whose content is a new EggDialog view made in createContentView. It
 * supplies no show or hide animator, and when dismissed it clears Lottie's composition cache for
 * its context.
 */
package com.telbenia.app.egg.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieCompositionFactory;
import com.telbenia.app.widgets.dialog.CenterDialogBase;
import com.telbenia.app.widgets.animation.BaseAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class EggAnimationDialog extends CenterDialogBase<EggAnimationDialog> {

    private View view;

    @Override
    public View createContentView() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The view is kept in a field as well as returned; each call builds a fresh EggDialog.
        this.view = new EggDialog(context);
        return view;
    }

    @Override
    public void onShowPrepare() {
        // A ratio of 1.0 on both sides sizes the dialog to the full available area.
        this.setHeightRatio(1.0f);
        this.setWidthRatio(1.0f);
        this.setOnDismissListener((DialogInterface.OnDismissListener) (new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface it) {
                // Clearing the cache on dismiss drops Lottie compositions held for this context; a
                // later show has to load them again.
                LottieCompositionFactory.clearCache(getContext());
            }
        }));
    }

    @Override
    protected BaseAnimator createShowAnimator() {
        return null;
    }

    @Override
    protected BaseAnimator createHideAnimator() {
        return null;
    }

    public EggAnimationDialog(Context context) {
        super(context);
        // The Kotlin check throws at once if the context is null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Both inherited animation fields are set to null right after the base constructor, so
        // whatever it assigned there is discarded.
        this.hideAnim = this.showAnim = (Animation)null;
    }
}
