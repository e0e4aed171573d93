/*
 * Handles the decline button of the cancel-admin dialog by closing the dialog and doing nothing
 * else, so the admin is left unchanged.
 */
package com.telbenia.app.room.setting;

import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;

final class DismissCancelListener implements ActionCallback {
    private final CertificationDialog dialog;

    DismissCancelListener(CertificationDialog certificationDialog) {
        this.dialog = certificationDialog;
    }

    @Override
    public final void onAction() {
        this.dialog.dismiss();
    }
}
