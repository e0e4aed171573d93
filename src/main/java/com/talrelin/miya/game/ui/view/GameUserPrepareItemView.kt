/*
 * Renders one seat slot in a game's prepare area: an occupied chair shows the player's avatar,
 * nickname and ready mark, and an empty slot shows a join background and an invite or waiting
 * hint. updateView is the single entry point. It first sizes the children through adjustLayout
 * from the session's chair count, then loads the background and ready-mark images from the game
 * style, falling back to bundled drawables. It then stores the chair in seat and either fetches
 * the player asynchronously or fills in the empty-slot hint. The click listener reads seat, so the
 * same tap shares the room when the slot is empty and posts an enter-room event when it is
 * occupied.
 */
package com.talrelin.miya.game.ui.view

import com.telbenia.telbenia.service.user.UserServiceApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import app.room.GameRoomProto
import app.room.ImageProtos
import com.telbenia.app.egg.data.UserApi
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.app.image.IconLoader
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.share.ShareDialogManager
import com.telbenia.app.utils.ScreenUtil
import com.talrelin.miya.game.R
import com.talrelin.miya.game.util.ImageLoader2
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout

class GameUserPrepareItemView : LifecycleFrameLayout {
    /**
     * The last chair passed to updateView, where null means an empty slot; it also serves as an
     * identity token that lets a late player fetch detect that the slot has since been reassigned.
     */
    private var seat: GameRoomProto.ChairPlayerInfo? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The layout is attached to this view, so every child later looked up by id comes from it.
        LayoutInflater.from(context).inflate(R.layout.view_game_user_prepare, this, true)
        setOnClickListener {
            if (seat == null) {
                //分享房间
                ShareDialogManager(getActivity()).showRoomShare()
            } else {
                // Tapping an occupied slot posts EnterRoomKit.EnterOptions built from the current
                // seat's playerId and true.
                CoreEvents.post(EnterRoomKit.EnterOptions(seat!!.playerId, true))
            }
        }
    }

    /**
     * A seatType of 1 selects emptySeatBg with the red join drawable as default, and any other
     * value selects emptySeatBg2 with the plain join drawable as default.
     */
    fun updateView(chair: GameRoomProto.ChairPlayerInfo?, seatType: Int) {
        // If the inflated layout has no ivJoinBg, nothing is updated and seat keeps its previous
        // value.
        if (findViewById<ImageView>(R.id.ivJoinBg) == null) return
        adjustLayout()

        val gameSession = ServiceHelper.getService(GameManager::class.java).gameSession
        val gameConfig = gameSession.gameInfo
        if (seatType == 1) {
            // Trimming first makes a whitespace-only URL count as absent, so "  " becomes "",
            // which takes the bundled-drawable branch.
            if (!gameConfig?.gameStyle?.emptySeatBg?.trim().isNullOrEmpty()) {
                ImageLoader2.INSTANCE.loadImage(
                    context,
                    ImageUrls.buildImageUrl(gameConfig?.gameStyle?.emptySeatBg?.trim()),
                    findViewById(R.id.ivJoinBg),
                    R.drawable.icon_join_game_red
                )
            } else {
                ImageLoader2.INSTANCE.loadResourceImage(context, R.drawable.icon_join_game_red, findViewById(R.id.ivJoinBg))
            }
        } else {
            if (!gameConfig?.gameStyle?.emptySeatBg2?.trim().isNullOrEmpty()) {
                ImageLoader2.INSTANCE.loadImage(
                    context,
                    ImageUrls.buildImageUrl(gameConfig?.gameStyle?.emptySeatBg2?.trim()),
                    findViewById(R.id.ivJoinBg),
                    R.drawable.icon_join_game_red
                )
            } else {
                ImageLoader2.INSTANCE.loadResourceImage(context, R.drawable.icon_join_game, findViewById(R.id.ivJoinBg))
            }
        }
        // Seat is assigned before the fetch starts, so a later updateView call replaces it and the
        // identity check after the request drops the older result.
        seat = chair
        // The ready-mark image is loaded for every slot; whether it is visible is decided later.
        if (!gameConfig?.gameStyle?.readyCheckImg?.trim().isNullOrEmpty()) {
            ImageLoader2.INSTANCE.loadImage(
                context,
                ImageUrls.buildImageUrl(gameConfig?.gameStyle?.readyCheckImg?.trim()),
                findViewById(R.id.ivUserPrepared),
                R.drawable.icon_ready_check
            )
        } else {
            ImageLoader2.INSTANCE.loadResourceImage(context, R.drawable.icon_ready_check, findViewById(R.id.ivUserPrepared))
        }


        if (chair != null) {
            // suspendCoroutineUninterceptedOrReturn hands the coroutine's continuation to
            // getPlayer as its callback, so the block resumes on the main dispatcher with the
            // request result.
            launch(Dispatchers.Main, lifecycleBlock {
                val result = suspendCoroutineUninterceptedOrReturn { UserApi.INSTANCE.getPlayer(chair.playerId, it) }
                // The slot may have been updated while the request was running; keep the newer state.
                if (seat !== chair) return@lifecycleBlock
                // Success needs both the flag and a non-null res; a missing player or nickname
                // still falls back to the game_joined text.
                if (result.isSuccess && result.res != null) {
                    val playerInfo = result.res?.player
                    IconLoader.loadAvatar(
                        context, playerInfo?.icon, findViewById(R.id.imageView4), true
                    )
                    // ready status 1 shows the ready mark
                    if (chair.gameReadyStatus == 1) {
                        // Ready-mark visibility is only set on a successful fetch, so a failed one
                        // leaves it as it was.
                        findViewById<ImageView>(R.id.ivUserPrepared).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.ivUserPrepared).visibility = View.GONE
                    }
                    findViewById<TextView?>(R.id.tvHint)?.text = playerInfo?.nickname ?: context.getString(R.string.game_joined)
                } else {
                    // On failure only the hint changes; the avatar keeps whatever it showed
                    // before.
                    findViewById<TextView?>(R.id.tvHint)?.text = context.getString(R.string.game_joined)
                }
            })
        } else {
            // Clearing the avatar and hiding the mark keeps a slot that was occupied earlier from
            // showing stale player data.
            findViewById<ImageView>(R.id.imageView4).setImageDrawable(null)
            findViewById<ImageView>(R.id.ivUserPrepared).visibility = View.GONE
            val gameSession = ServiceHelper.getService(GameManager::class.java).gameSession
            val roomInfo = gameSession.roomInfo
            // The invite prompt appears only when the room has chairs and the current user's
            // profile id is a player in the game; a room with no chair list, or a spectating user,
            // gets waiting_you.
            if (roomInfo != null && !roomInfo.gameChairList.isNullOrEmpty()) {
                if (gameSession.isPlayerInGame(ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.id)) {
                    findViewById<TextView?>(R.id.tvHint)?.text = context.getString(R.string.invite_friend)
                } else {
                    findViewById<TextView?>(R.id.tvHint)?.text = context.getString(R.string.waiting_you)
                }
            } else {
                findViewById<TextView?>(R.id.tvHint)?.text = context.getString(R.string.waiting_you)
            }
        }
    }

    /**
     * Replaces the layoutParams of three children on every call. With chairCount below 5 the sizes
     * are a 60dp background, a 38dp avatar and a 20dp mark inset 8dp; otherwise they are 50dp,
     * 33dp and 16dp with a 4dp inset. For example, a 4-chair game gets the larger set and a
     * 5-chair game the smaller one.
     */
    private fun adjustLayout() {
        if (findViewById<ImageView>(R.id.ivJoinBg) == null) return
        val gameSession = ServiceHelper.getService(GameManager::class.java).gameSession
        if (gameSession.chairCount < 5) { // fewer seats get larger items
            val params = ConstraintLayout.LayoutParams(ScreenUtil.dpToPx(60f), ScreenUtil.dpToPx(60f)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                marginStart = ScreenUtil.dpToPx(10f)
                marginEnd = ScreenUtil.dpToPx(10f)
            }
            findViewById<ImageView>(R.id.ivJoinBg).layoutParams = params

            val iconParams = ConstraintLayout.LayoutParams(ScreenUtil.dpToPx(38f), ScreenUtil.dpToPx(38f)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
            }
            findViewById<ImageView>(R.id.imageView4).layoutParams = iconParams

            val stateParams =
                ConstraintLayout.LayoutParams(ScreenUtil.dpToPx(20f), ScreenUtil.dpToPx(20f)).apply {
                    // The ready mark is anchored to the background's bottom-end corner by its id,
                    // not to the parent, so it follows the background's size.
                    bottomToBottom = findViewById<ImageView>(R.id.ivJoinBg).id
                    endToEnd = findViewById<ImageView>(R.id.ivJoinBg).id
                    marginEnd = ScreenUtil.dpToPx(8f)
                    bottomMargin = ScreenUtil.dpToPx(8f)
                }
            findViewById<ImageView>(R.id.ivUserPrepared).layoutParams = stateParams
        } else {
            val params = ConstraintLayout.LayoutParams(ScreenUtil.dpToPx(50f), ScreenUtil.dpToPx(50f)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                marginStart = ScreenUtil.dpToPx(10f)
                marginEnd = ScreenUtil.dpToPx(10f)
            }
            findViewById<ImageView>(R.id.ivJoinBg).layoutParams = params

            val iconParams = ConstraintLayout.LayoutParams(ScreenUtil.dpToPx(33f), ScreenUtil.dpToPx(33f)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
            }
            findViewById<ImageView>(R.id.imageView4).layoutParams = iconParams

            val stateParams =
                ConstraintLayout.LayoutParams(ScreenUtil.dpToPx(16f), ScreenUtil.dpToPx(16f)).apply {
                    bottomToBottom = findViewById<ImageView>(R.id.ivJoinBg).id
                    endToEnd = findViewById<ImageView>(R.id.ivJoinBg).id
                    marginEnd = ScreenUtil.dpToPx(4f)
                    bottomMargin = ScreenUtil.dpToPx(4f)
                }
            findViewById<ImageView>(R.id.ivUserPrepared).layoutParams = stateParams
        }
    }

    companion object
}
