/*
 * Handles a pick in the sex dialog and then closes it: index 0 reports 2 to
 * statsReporter.reportInt, and any other index reports 1.
 */
package com.telbenia.app.user.ui.personal

import android.content.DialogInterface
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalvenix.core.service.ServiceHelper

internal object SexChoiceListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // This matches setView, where code 2 shows label 0 and code 1 shows label 1.
        if (i == 0) {
            val service = ServiceHelper.getService(UserServiceApi::class.java)
            service.userBasicMgr.statsReporter.reportInt(2)
        } else {
            val service = ServiceHelper.getService(UserServiceApi::class.java)
            service.userBasicMgr.statsReporter.reportInt(1)
        }
        dialogInterface.dismiss()
    }

}
