package com.telbenia.app.user.ui.mewo.zone

import com.telbenia.telbenia.service.im.ImServiceAccessor
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.dalvenix.core.service.ServiceHelper

/**
 * Secondary action: sends relation code 3 (block) for this user's id to the IM manager.
 */
internal class BlacklistAddCallback(private val user: UserInfo) : SecondaryActionCallback {
    override fun onAction() {
        ServiceHelper.getService(ImServiceAccessor::class.java).iImBasicMgr.sysMsgManager.setMessageState(user.id, 3)
    }
}
