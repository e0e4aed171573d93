/*
 * A bottom dialog, full screen width and 260dp tall, that slides up and shows the games on offer
 * in a room. createView builds one GameListDialogView and wires its close callback to dismiss.
 * initDialog starts a coroutine that asks GameManager for the room game list and passes the room
 * patterns and games to that view.
 */
package com.talrelin.miya.game.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.widgets.dialog.MvpDialog
import com.telbenia.app.widgets.dialog.SimpleDialogHelper
import com.talrelin.miya.game.keyboard.PlaceholderPresenter
import com.talrelin.miya.game.ui.view.GameListDialogView
import com.dalvenix.core.service.ServiceHelper

class GameListDialog(activity: Activity) : MvpDialog<Any, PlaceholderPresenter>(activity) {
    private var gameView: GameListDialogView? = null

    override fun createView(): View? {
        // The view is built only on the first call, so later calls return the same view and do not
        // attach a second close handler.
        if (gameView == null) {
            gameView = GameListDialogView(activity!!)
            gameView?.onCloseClick = {
                dismiss()
            }

        }
        return gameView
    }

    override val width: Int get() {
        return ScreenUtil.getScreenWidth()
    }

    override val height: Int get() {
        return ScreenUtil.dpToPx(260f)
    }

    override val animType: SimpleDialogHelper.AnimationType get() {
        return SimpleDialogHelper.AnimationType.BOTTOM_SLID
    }

    override fun getScope(): PlaceholderPresenter {
        return PlaceholderPresenter()
    }

    override fun initDialog() {
        super.initDialog()
        // Safe calls throughout mean a null list from GameManager binds null for both arguments
        // instead of throwing.
        launch {
            val gameList = ServiceHelper.getService(GameManager::class.java).getRoomGameList()
            // Room pattern 81 is left out of the list
            val roomConfig = gameList?.roomPatternCommonList?.toList()?.filter { it.roomPattern !=81 }
            // The view is reached through a nullable field, so binding is skipped if createView
            // has not yet built it.
            gameView?.bindGameList(roomConfig, gameList?.gameList?.toList())
        }
    }

    override val gravity: Int get() {
        return Gravity.BOTTOM
    }
}
