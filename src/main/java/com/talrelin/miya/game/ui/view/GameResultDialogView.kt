/*
 * Shows the end-of-game result for up to two players: a win or lose banner, each player's avatar,
 * nickname, score and win badge, and a follow button for players the user does not already follow.
 * setRoomCallback drives everything: it picks the banner from the current user's result, then in a
 * coroutine loads all players' details in one batch through getUserMap and fills the left and
 * right slots via bindPlayerRow. Each follow button's tag holds its row holder, and that tag is
 * only set in setRoomCallback, so follow taps do nothing before it runs. Closing is passed on to
 * the callback given to setOnCloseClick.
 */
package com.talrelin.miya.game.ui.view

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.room.GameRoomProto.GameSettlement
import app.room.GameRoomProto.PlayerGameResult
import app.room.ImageProtos.GetPlayerInfoListRsp
import app.room.EffectGroup.UserDetail
import com.telbenia.app.egg.data.FriendApi
import com.telbenia.app.egg.data.UserApi
import com.telbenia.app.image.IconLoader
import com.telbenia.app.widgets.view.CircleImageView
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout
import com.talrelin.miya.game.R

class GameResultDialogView @JvmOverloads constructor(context: Context,
                                                     attributeSet: AttributeSet? = null,
                                                     defStyle: Int = 0)
    : LifecycleFrameLayout(context, attributeSet, defStyle), GameDialogView {
    /**
     * Stays null until setOnCloseClick is called, and close taps before then are ignored.
     */
    private var onCloseClick: (() -> Unit)? = null

    override fun setOnCloseClick(click: () -> Unit) {
        onCloseClick = click
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_game_result, this, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            onCloseClick?.invoke()
        }
        // The tag is a GameItemViewHolder only after setRoomCallback has bound this slot;
        // otherwise the safe cast gives null and the tap does nothing.
        findViewById<TextView>(R.id.tvFollowLeft).setOnClickListener {
            (it.tag as? GameItemViewHolder)?.let { viewHolder -> followUser(viewHolder) }
        }
        findViewById<TextView>(R.id.tvFollowRight).setOnClickListener {
            (it.tag as? GameItemViewHolder)?.let { viewHolder -> followUser(viewHolder) }
        }
        // Sets the starting close label by formatting game_result_close with 10; later calls to
        // setPosition replace it.
        setPosition(10)
    }

    /**
     * 关注
     */
    private fun followUser(viewHolder: GameItemViewHolder) {
        // The row's game is null when getUserMap returned no detail for that player, so there is
        // nobody to follow.
        if (viewHolder.game?.player == null) {
            return
        }
        if (findViewById<CircleImageView>(R.id.ivUserLeft) == null || context == null) {
            return
        }
        launch(Dispatchers.Main, lifecycleBlock {
            // Sends a friend operation with code 1 for the row's player; the non-null assertion
            // relies on the player check at the top of this method.
            val result = suspendCoroutineUninterceptedOrReturn { FriendApi.INSTANCE.friendOper(viewHolder.game?.player!!.id, 1, it) }
            if (result.isSuccess()) {
                // nameView holds the follow button (tvFollowLeft or tvFollowRight), so on success
                // the button disappears.
                viewHolder.nameView?.visibility = View.GONE
            }
        })
    }

    override fun setRoomCallback(info: GameSettlement) {
        if (findViewById<CircleImageView>(R.id.ivUserLeft) == null || context == null) {
            return
        }
        val myId = SC.get(UserServiceApi::class.java).userSession.profile.id
        val gameResult = info.gameResult

        if (gameResult.isNullOrEmpty()) {
            return
        }
        val myResult = gameResult.firstOrNull {
            it.playerId == myId
        }
        // The lose banner shows only when the user is among the results and lost; if the user is
        // absent or won, the win banner shows.
        if (myResult != null && !myResult.iswin) {
            findViewById<ImageView>(R.id.imageView3)?.setImageResource(R.drawable.icon_game_lost_banner)
        } else {
            findViewById<ImageView>(R.id.imageView3)?.setImageResource(R.drawable.icon_game_win_banner)
        }

        launch(Dispatchers.Main, lifecycleBlock {
            // Player details are fetched once for all results before any row is filled.
            val userMap = getUserMap(gameResult)
            for (i in gameResult.indices) {
                val playerResult = gameResult[i]
                Logger.info("gameResult:id:" + playerResult.playerId + ",result:" + playerResult.iswin + ",score:" + playerResult.score)
                val row = GameItemViewHolder()
                // Only results 0 and 1 get views (left and right slots); a third result gets a
                // holder with no views and no follow tag.
                if (i == 0) {
                    row.setCoverView(findViewById(R.id.imageView3))

                    row.iconView = findViewById<CircleImageView>(R.id.ivUserLeft)
                    row.ownerView = findViewById(R.id.ivWinLeft)
                    row.nameView = findViewById(R.id.tvFollowLeft)
                    row.stateView = findViewById(R.id.tvNickNameLeft)
                    row.patternView = findViewById(R.id.tvScoreLeft)

                    // Null when the batch lookup missed this player, which makes a later follow
                    // tap return early.
                    row.game = userMap[playerResult.playerId]
                    row.nameView?.tag = row
                } else if (i == 1) {
                    row.setCoverView(findViewById(R.id.imageView3))

                    row.iconView = findViewById<CircleImageView>(R.id.ivUserRight)
                    row.ownerView = findViewById(R.id.ivWinRight)
                    row.nameView = findViewById(R.id.tvFollowRight)
                    row.stateView = findViewById(R.id.tvNickNameRight)
                    row.patternView = findViewById(R.id.tvScoreRight)

                    row.game = userMap[playerResult.playerId]
                    row.nameView?.tag = row
                }
                bindPlayerRow(userMap, playerResult, row, myId)
            }
        })

    }

    private fun bindPlayerRow(map: HashMap<Long, UserDetail>, playerResult: PlayerGameResult, row: GameItemViewHolder, myId: Long) {
        // If there is no detail for the player, the slot keeps whatever the layout shows by
        // default.
        val detail = map[playerResult.playerId] ?: return
        if (findViewById<CircleImageView>(R.id.ivUserLeft) == null || context == null) {
            return
        }
        IconLoader.loadAvatar(context, detail.player.icon, row.iconView, true)
        row.stateView?.text = detail.player.nickname
        row.ownerView?.visibility = if (playerResult.iswin) {
            View.VISIBLE
        } else View.GONE
        // The score is formatted into the game_core string.
        row.patternView?.text = context.getString(R.string.game_core, playerResult.score)
        // The follow button is hidden for the user's own row and when friendType is 1 or 2; for
        // example friendType 0 on another player leaves it visible.
        if (playerResult.playerId == myId) {
            row.nameView?.visibility = View.GONE
        } else if (detail.friendType == 2 || detail.friendType == 1) {
            row.nameView?.visibility = View.GONE
        } else {
            row.nameView?.visibility = View.VISIBLE
        }
    }

    /**
     * Keys the map by detail.player.id, not by request order, and a later duplicate id overwrites
     * an earlier one. Empty input returns an empty map without a request, and a failed response or
     * empty list also yields an empty map.
     */
    private suspend fun getUserMap(data: Array<PlayerGameResult>): HashMap<Long, UserDetail> {
        val players: MutableList<Long> = data.mapTo(ArrayList()) {
            it.playerId
        }
        val map: HashMap<Long, UserDetail> = HashMap<Long, UserDetail>()
        if (players.isNullOrEmpty()) {
            return map
        }
        val response = suspendCoroutineUninterceptedOrReturn { UserApi.INSTANCE.getPlayerInfoList(players, it) }
        if (response.isSuccess()) {
            val infoRsp = response.res
            val list = infoRsp?.list
            if (list != null && list.isNotEmpty()) {
                for (detail in list) {
                    map[detail.player.id] = detail
                }
            }
        }
        return map
    }

    /**
     * Writes the position into the close label, or an empty label when the string cannot be
     * resolved.
     */
    override fun setPosition(position: Int) {
        findViewById<TextView>(R.id.tvClose)?.apply {
            text = this@GameResultDialogView.context?.getString(R.string.game_result_close, position) ?: ""
        }
    }
}
