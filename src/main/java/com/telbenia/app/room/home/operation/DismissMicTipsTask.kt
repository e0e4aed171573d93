/*
 * Dismisses the view's mic tip popup, but only when the popup exists and the fl_mike frame is
 * found and still attached to a window.
 */
package com.telbenia.app.room.home.operation

import android.widget.FrameLayout
import com.telbenia.app.modules.room.R

internal class DismissMicTipsTask(private val owner: RoomOperationView) : Runnable {
    override fun run() {
        if (null != owner.micTipsPopup && null != owner.findViewById<FrameLayout>(R.id.fl_mike) && null != owner.findViewById<FrameLayout>(R.id.fl_mike).windowToken) {
            owner.micTipsPopup?.dismiss()
        }
    }

}
