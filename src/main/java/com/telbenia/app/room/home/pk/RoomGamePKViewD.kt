/*
 * Receives PK state updates and applies each non-null one to the view on the main thread, skipping
 * it if the activity is finishing. The time range is applied first, for every state code. The
 * state then decides the follow-up: 0, 4 and 5 refresh after the animation ends. States 2 and 3
 * store the current PK info and redraw. State 1 only updates the state text. Any other code
 * changes nothing beyond the time options.
 */
package com.telbenia.app.room.home.pk

import app.room.PkMessages
import com.telbenia.app.utils.ext.isActivityFinishing
import com.telbenia.app.utils.ext.runOnMainThread

/**
 * Implementing Function1 lets an instance be passed anywhere a (PkStateInfo?) -> Unit lambda is
 * expected.
 */
internal class RoomGamePKViewD(private val view: RoomGamePKView) : Function1<PkMessages.PkStateInfo?,
        Unit> {
    override fun invoke(stateInfo: PkMessages.PkStateInfo?) {
        onPkStateChanged(stateInfo)
    }

    fun onPkStateChanged(stateInfo: PkMessages.PkStateInfo?) {
        if (stateInfo != null) {
            view.runOnMainThread {
                if (isActivityFinishing(view.context)) {
                    return@runOnMainThread
                }
                view.applyTimeOptions(stateInfo.timeRange)
                val state = stateInfo.state
                if (state == 0 || state == 4 || state == 5) {
                    view.refreshStateOnAnimationEnd()
                } else if (state == 2) {
                    view.pkData = stateInfo.currentPkInfo
                    view.refreshPkInfo()
                } else if (state == 3) {
                    view.pkData = stateInfo.currentPkInfo
                    view.refreshPkInfo()
                } else if (state == 1) {
                    view.updateStateText(1)
                }
            }
        }
    }
}
