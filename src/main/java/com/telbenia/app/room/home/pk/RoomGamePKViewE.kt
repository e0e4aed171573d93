/*
 * Receives current-PK-info responses and ignores null ones. On the main thread, if the activity is
 * alive, it stores the new PK info in the view and redraws.
 */
package com.telbenia.app.room.home.pk

import app.room.PkMessages
import com.telbenia.app.utils.ext.isActivityFinishing
import com.telbenia.app.utils.ext.runOnMainThread

internal class RoomGamePKViewE(private val view: RoomGamePKView) : Function1<PkMessages.CurrentPkInfoResponse?,
        Unit> {
    override fun invoke(pkInfoResponse: PkMessages.CurrentPkInfoResponse?) {
        onPkInfoChanged(pkInfoResponse)
    }

    fun onPkInfoChanged(pkInfoResponse: PkMessages.CurrentPkInfoResponse?) {
        if (pkInfoResponse != null) {
            view.runOnMainThread {
                if (isActivityFinishing(view.context)) {
                    return@runOnMainThread
                }
                view.pkData = pkInfoResponse.currentPkInfo
                view.refreshPkInfo()
                // A status other than 1 also triggers the post-animation state refresh. This
                // includes a null pkData, since 1 != null is true.
                if (1 != view.pkData?.status) {
                    view.refreshStateOnAnimationEnd()
                }
            }
        }
    }
}
