/*
 * Shows the mic tip popup above the fl_mike frame and schedules its dismissal. The popup is
 * created on the first run and reused after that, and each show restarts the 2000 ms dismiss
 * timer.
 */
package com.telbenia.app.room.home.operation

import android.widget.FrameLayout
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.home.operation.dialog.TextTipPopup
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DensityUtil

internal class ShowMicTipsTask(private val roomOperationView: RoomOperationView) : Runnable {

    override fun run() {
        if (null == roomOperationView.micTipsPopup) {
            roomOperationView.micTipsPopup = TextTipPopup(roomOperationView.context, "麦克风关闭中",
                    12, 12, 12, 4, 12, R.drawable.ban_mic_tips)
            // The unspecified measure gives fl_mike a measured height before the first show; later
            // runs reuse that measurement.
            roomOperationView.findViewById<FrameLayout>(R.id.fl_mike)!!.measure(0, 0)
        }
        val mikeHeight: Int = roomOperationView.findViewById<FrameLayout>(R.id.fl_mike)!!.measuredHeight
        roomOperationView.micTipsPopup!!.showAtOffset(roomOperationView.findViewById<FrameLayout>(R.id.fl_mike), 3, 0, DensityUtil.dp2px(BaseApp.getContext(), 30f), -(mikeHeight + DensityUtil.dp2px(BaseApp.getContext(), 5f)))
        // Removing before reposting keeps one pending dismiss, so the tip lasts 2000 ms from the
        // latest show.
        roomOperationView.removeCallbacks(roomOperationView.dismissMicTipsTask)
        roomOperationView.postDelayed(roomOperationView.dismissMicTipsTask, 2000)
    }
}
