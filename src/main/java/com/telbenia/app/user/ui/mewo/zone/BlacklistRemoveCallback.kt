package com.telbenia.app.user.ui.mewo.zone

import com.telbenia.telbenia.service.im.ImServiceAccessor
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.dalvenix.core.service.ServiceHelper

/**
 * Counterpart of the add callback: the same call for this user's id, with relation code 4 (unblock).
 */
internal class BlacklistRemoveCallback(private val user: UserInfo) : SecondaryActionCallback {
    override fun onAction() {
        ServiceHelper.getService(ImServiceAccessor::class.java).iImBasicMgr.sysMsgManager.setMessageState(user.id, 4)
    }
}
