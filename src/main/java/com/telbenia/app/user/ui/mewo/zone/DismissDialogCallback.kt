/*
 * Adapts a CertificationDialog to an ActionCallback, so triggering the action simply dismisses
 * that dialog.
 */
package com.telbenia.app.user.ui.mewo.zone

import com.telbenia.app.widgets.dialog.ActionCallback
import com.telbenia.app.widgets.dialog.CertificationDialog

internal class DismissDialogCallback(private val dialog: CertificationDialog) : ActionCallback {
    override fun onAction() {
        dialog.dismiss()
    }
}
