/*
 * Resets PrivacyProtocolDialog's static showing flag to false through its Companion whenever the
 * dialog it is attached to is dismissed; a null dialog argument throws.
 */
package com.telbenia.app.widgets.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    DismissListener() {
    }

    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        PrivacyProtocolDialog.Companion.setShowingFromCompanion(PrivacyProtocolDialog.companion, false);
    }
}
