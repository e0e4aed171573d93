/*
 * Shows the decoration rules layout as a dialog. Back or outside taps cannot cancel it, so the OK
 * button wired in onDialogReady is its way to close.
 */
package com.telbenia.app.user.ui.decorate;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.SimpleDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DecorateRuleDialog extends SimpleDialogHelper {

    public DecorateRuleDialog(AppCompatActivity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onDialogReady() {
        View view;
        // When the layout has no tvOk view, no click listener is attached.
        if ((view = this.findView(R.id.tvOk)) != null) {
            view.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    dismiss();
                }
            }));
        }

    }

    @Override
    public boolean isCancelable() {
        // Because cancel is turned off, the dialog closes through the OK button's dismiss.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_decorate_rule;
    }
}
