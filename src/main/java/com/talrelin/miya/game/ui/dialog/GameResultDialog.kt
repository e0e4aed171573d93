/*
 * A fixed-width dialog that shows a game settlement and can close itself on a countdown.
 * createView picks one of two GameDialogView layouts by how many results the settlement holds.
 * Both layouts get the settlement and a close handler. Back and outside taps do not cancel it, so
 * it closes through the close button or when startCountDown reaches zero.
 */
package com.talrelin.miya.game.ui.dialog

import android.app.Activity
import android.view.View
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.widgets.dialog.SimpleDialogHelper
import com.talrelin.miya.game.ui.view.GameDialogView
import com.talrelin.miya.game.ui.view.GameResultDialogView
import com.talrelin.miya.game.ui.view.GameResultTwoMoreView
import app.room.GameRoomProto

class GameResultDialog(activity: Activity, private val gameResult: GameRoomProto.GameSettlement) : SimpleDialogHelper(activity) {
    private var resultView: GameDialogView? = null
    /**
     * Seconds left before closing, shared by every tick of startCountDown.
     */
    private var countdown = 10

    override fun createView(): View {
        // Three or more results use GameResultTwoMoreView, and one or two use
        // GameResultDialogView.
        if (gameResult.gameResult.size > 2) {
            resultView = GameResultTwoMoreView(activity!!)
        } else {
            resultView = GameResultDialogView(activity!!)
        }
        bindView(resultView!!)

        return resultView as View
    }

    override val width: Int get() {
        return ScreenUtil.dpToPx(278f)
    }

    private fun bindView(view:GameDialogView) {
        view.setRoomCallback(gameResult)
        view.setOnCloseClick {
            dismiss()
        }
    }

    override val isCancelable: Boolean get() {
        return false
    }

    // Ticks once per second and dismisses the dialog when the countdown reaches zero
    fun startCountDown() {
        // Each tick schedules the next one. Starting at 10, the first tick shows 9 and the tenth
        // tick reaches 0 and dismisses, about ten seconds in all.
        launch(delayMs = 1000L) {
            countdown--
            if (countdown == 0) {
                dismiss()
            } else {
                resultView?.setPosition(countdown)
                startCountDown()
            }
        }
    }

}
