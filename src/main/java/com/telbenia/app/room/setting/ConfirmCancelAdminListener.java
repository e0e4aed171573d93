/*
 * Handles the confirm button of the cancel-admin dialog: it passes the tapped player's id to the
 * adapter's cancel listener, then closes the dialog.
 */
package com.telbenia.app.room.setting;

import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;

final class ConfirmCancelAdminListener implements SecondaryActionCallback {
    private final CertificationDialog dialog;
    private final AdminCancelClickListener clickListener;

    ConfirmCancelAdminListener(CertificationDialog certificationDialog, AdminCancelClickListener adminCancelClickListener) {
        this.dialog = certificationDialog;
        this.clickListener = adminCancelClickListener;
    }

    @Override
    public final void onAction() {
        // The listener is the one the adapter was constructed with; RoomAdminActivity passes
        // itself, and its cancelAdmin forwards the id to the presenter.
        RoomAdminAdapter.getCancelListener(this.clickListener.adapter).cancelAdmin(this.clickListener.player.playerId);
        this.dialog.dismiss();
    }
}
