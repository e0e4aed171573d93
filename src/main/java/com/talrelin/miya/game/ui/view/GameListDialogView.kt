/*
 * Shows a three-column grid of room patterns and, when one is tapped, closes itself through
 * onCloseClick, skips the switch if nothing would change, and otherwise asks for confirmation in a
 * CertificationDialog. Confirming exits and releases the current game, then either changes the
 * room model or creates a game room for the chosen game. All room and game state is read from
 * services fetched through SC at the moment it is needed, not stored in the view.
 */
package com.talrelin.miya.game.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.EffectGroup
import app.room.GameRoomProto
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.user.UserServiceApi
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.adapter.PlayerListAdapter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout
import kotlinx.android.synthetic.main.dialog_game_list.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameListDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LifecycleFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked first in onModeSelected, before any check, so the host closes the view even when the
     * switch is then skipped.
     */
    var onCloseClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_game_list, this, true)
        initView()
    }

    /**
     * Only modes reach the adapter; the spacing is half of what remains after 355 dp, e.g. a 1080
     * px screen at density 3 gives 1080 - 1065 = 15 px, halved.
     */
    fun bindGameList(
        modes: List<EffectGroup.RoomPattern>?,
        games: List<GameRoomProto.GameConfigItem>?,
    ) {
        val rcv = findViewById<RecyclerView>(R.id.rcvGameList)
        rcv.layoutManager = GridLayoutManager(context, 3)
        rcvGameList.addItemDecoration(
            GridSpacingItemDecoration(0, (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(355f)) / 2, false)

        )
        // The adapter reports the tapped item's pattern, group name and game id back into
        // onModeSelected.
        rcvGameList.adapter =
            PlayerListAdapter(modes) { pattern, group, gameId -> onModeSelected(pattern, group, gameId) }
    }


    /**
     * Worked cases: room mode 81, tapped 81 with gameId 5 while the session's gameid is 5 returns
     * early; the same tap with gameId 0 goes on to the dialog; room mode 100 tapped again returns
     * early.
     */
    private fun onModeSelected(pattern: Int, group: String, gameId: Long) {
        onCloseClick?.invoke()

        val roomService = SC.get(RoomServiceApi::class.java)
        val roomData = roomService.getRoomSession().getRoomBaseInfo()
        // Switching to the current template is skipped, except for a game template with a different game
        if (roomData.mode == pattern) {
            if (pattern == 81) {
                // A non-positive gameId skips the same-game check, so the confirm dialog is shown
                // even for the current pattern.
                if (gameId > 0) {
                    val gameManager = SC.get(GameManager::class.java)
                    val gameInfo = gameManager.gameSession.gameInfo
                    if (gameInfo != null && gameId == gameInfo.gameid.toLong()) {
                        Logger.i("同一个模版不需要重复切换")
                        return
                    }
                }
            } else {
                Logger.i("同一个模版不需要重复切换")
                return
            }
        }

        showConfirmDialog(pattern, group, gameId)
    }

    private fun showConfirmDialog(pattern: Int, group: String, gameId: Long) {
        // With no resumed activity the method does nothing, so neither the dialog nor the switch
        // happens.
        val activity: Activity? = BaseApp.gStack.resumedActivity
        if (activity != null) {
            val dialog = CertificationDialog(activity)
            val gameManager = SC.get(GameManager::class.java)
            val gameInfo = gameManager.gameSession.gameInfo
            val roomService = SC.get(RoomServiceApi::class.java)
            val roomData = roomService.getRoomSession().getRoomBaseInfo()
            val currentPattern = roomData.pattern
            // Used in the messages only when no game is loaded, to name the pattern being left.
            val currentPatternName = currentPattern?.name

            if (pattern == 100) {
                dialog.setTitle(
                    activity.getString(
                        com.telbenia.app.modules.room.R.string.change_room_pattern_title_open,
                        group
                    )
                )
                dialog.setMessage(
                    activity.getString(com.telbenia.app.modules.room.R.string.change_room_pattern_tips_move, group)
                )
                dialog.setPositiveText(activity.getString(R.string.ok))
            } else if (pattern == 81) {
                // This check also covers the case where the room mode differs from 81 but the
                // session already runs the chosen game; a toast replaces the dialog.
                if (gameInfo != null && gameInfo.gameid.toLong() == gameId) {
                    ToastUtil.showToast(context.getString(R.string.same_template))
                    return
                }

                dialog.setTitle(context.getString(R.string.if_switch_to_game, group))
                dialog.setPositiveText(context.getString(R.string.ok))
                // The message names the running game when one is loaded, otherwise the current
                // pattern name.
                if (gameInfo != null) {
                    dialog.setMessage(context.getString(R.string.switch_game_hint, gameInfo?.name, group))
                } else {
                    dialog.setMessage(context.getString(R.string.normal_room_to_game, currentPatternName, group))
                }
            } else {
                dialog.setTitle(context.getString(R.string.if_change_to_normal_mode, group))
                dialog.setPositiveText(activity.getString(R.string.ok))
                if (gameInfo != null) {
                    dialog.setMessage(
                        activity.getString(
                            com.telbenia.app.modules.room.R.string.change_room_pattern_tips,
                            gameInfo?.name,
                            group
                        )
                    )
                } else {
                    dialog.setMessage(
                        activity.getString(
                            com.telbenia.app.modules.room.R.string.change_room_pattern_tips,
                            currentPatternName,
                            group
                        )
                    )
                }
            }

            // The listener captures gameInfo as it was when the dialog opened, not when the user
            // confirms.
            dialog.setOnConfirmListener(SwitchConfirmListener(pattern, gameId, gameInfo))
            dialog.show()
        }
    }

    /**
     * A nested, not inner, class, so it holds only the three values passed in and no reference to
     * this view.
     */
    private class SwitchConfirmListener(
        private val pattern: Int,
        private val gameId: Long,
        private val gameInfo: GameRoomProto.GameConfigItem?
    ) : SecondaryActionCallback {
        override fun onAction() {
            // Launched in GlobalScope on the main dispatcher, so the work is not tied to this
            // view's lifecycle and continues after it is closed.
            GlobalScope.launch(Dispatchers.Main) {
                // Exiting and releasing the game always happen before either branch, so they have
                // already run even if createGameRoom later fails.
                SC.get(GameManager::class.java).exitGame()
                SC.get(GameManager::class.java).releaseGameResource()

                if (pattern != 81) {
                    val roomService = SC.get(RoomServiceApi::class.java)
                    roomService.getRoomBasicMgr().chatMgr.changeRoomModel(pattern)
                } else {
                    val uid = SC.get(UserServiceApi::class.java).getUserSession().getProfile().id
                    val roomService = SC.get(RoomServiceApi::class.java)
                    val matchId = roomService.getRoomSession().getRoomBaseInfo().roomId
                    val gameResult =
                        SC.get(GameManager::class.java)
                            .createGameRoom(gameId, uid, matchId, gameInfo != null)
                    if (gameResult.isSuccess) {
                        // The room model is changed only when moving from no game into pattern 81;
                        // switching from one game to another leaves it as is.
                        if (gameInfo == null) {
                            roomService.getRoomBasicMgr().chatMgr.changeRoomModel(pattern)
                        }
                    } else {
                        // On failure the result's message is shown, with the previous game already
                        // exited.
                        ToastUtil.showToast(gameResult.msg)
                    }
                }
            }
        }
    }

    private fun initView() {

    }
}
