package com.telbenia.app.user.ui.mewo.zone

import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.app.user.ui.visitingcard.UserOperDialog

/**
 * Each option opens its screen through MyZoneActivity first, then dismisses this dialog.
 */
class VisitingCardOptionListener(private val user: UserInfo, private val dialog: UserOperDialog, private val activity: MyZoneActivity) : UserOperDialog.OperCallback {
    override fun onBlacklist() {
        MyZoneActivity.showBlacklistDialogOf(activity, user)
        dialog.dismiss()
    }

    override fun onReport() {
        MyZoneActivity.showReportPageOf(activity, user)
        dialog.dismiss()
    }

    // The zone's card offers no super-admin action.
    override fun onSuperAdmin() {
    }
}
