/*
 * Shows a game room's pre-game panel and sends its join, exit and ready/start taps to GameManager
 * (taken from SC), running each network action in a coroutine started with launch. The view caches
 * no game state. Each call reads the shared GameManager gameSession and RoomServiceApi roomSession
 * again. updateGameRoomInfo, from GameRoomInfoView, is the main refresh path: with isFirst it
 * calls showPanel first, then hides the view, refreshes the ready button or toggles the join
 * button, and always refreshes the chair lists last. Button images are loaded from
 * gameInfo.gameStyle URLs, with bundled drawables as fallbacks.
 */
package com.talrelin.miya.game.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.GameRoomProto
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.game.GameStatus
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.toast.ViewToastKt.showToast
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.adapter.ChairListAdapter
import com.talrelin.miya.game.ui.adapter.ExtraChairListAdapter
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MVPBaseView
import kotlinx.android.synthetic.main.view_room_game_prepare.*

class RoomGamePrepareView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MVPBaseView<GameRoomInfoView, GameRoomInfoPresenter>(context, attrs, defStyle),
        GameRoomInfoView {

    // The layout must be inflated with attachToRoot before hidePanel runs, because the synthetic
    // view properties it uses look up this view's children.
    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_game_prepare, this, true)
        hidePanel()
    }

    override fun initLifecycle() = GameRoomInfoPresenter()

    private fun hidePanel() {
        // A join tap is ignored unless gameStatus is GAME_ALL_READY, and nothing is shown to the
        // user.
        ivJoinGame.setOnClickListener {
            if (SC.get(GameManager::class.java).gameSession.gameStatus==GameStatus.GAME_ALL_READY){
                checkToJoinGame()
            }
        }

        ivExitGame.setOnClickListener {
            cancelJoinGame()
        }

        ivReadyGame.setOnClickListener {
            onReadyGameClick()
        }

        tvModeSelect.setOnClickListener { }
    }

    // Picks the click path from session flags. If isGameEnded is true, the tap goes to
    // gameOwnerClickReady. Otherwise isGameStarted chooses cancel-ready or ready, and the ready
    // path is also gated on GAME_ALL_READY.
    private fun onReadyGameClick() {
        Logger.i("onReadyGameClick()")
        launch {
            val prepared = SC.get(GameManager::class.java).gameSession.isGameStarted
            // This line only aborts the coroutine when gameInfo is null; the value itself is not
            // used.
            SC.get(GameManager::class.java).gameSession.gameInfo
                    ?: return@launch
            val owner = SC.get(GameManager::class.java).gameSession.isGameEnded

            // isAllReady is passed in as isGameResourceReady. Player readiness is checked
            // separately through isAllPlayerReady.
            val isGameResourceReady = SC.get(GameManager::class.java).gameSession.isAllReady
            if (owner) {
                if (SC.get(GameManager::class.java).gameSession.gameStatus == GameStatus.GAME_ALL_READY) {
                    gameOwnerClickReady(isGameResourceReady)
                }

            } else {
                if (prepared) {
                    onCancelReadyClick()
                } else {
                    if (SC.get(GameManager::class.java).gameSession.gameStatus == GameStatus.GAME_ALL_READY) {
                        toReadyGame()
                    }
                }
            }
        }
    }

    // After readyGame succeeds, ivReadyGame switches to the cancel-prepare image, or to
    // icon_ready_cancel as fallback. On failure the button stays as it is and no message is shown.
    private suspend fun toReadyGame() {
        Logger.i("readyGame(),3")
        val gameManager = SC.get(GameManager::class.java)
        val result = gameManager.readyGame()
        if (result.isSuccess()) {
            val gameRoomInfo = SC.get(GameManager::class.java).gameSession.gameInfo
            com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameRoomInfo?.gameStyle?.cancelPrepareBtnImg), ivReadyGame, R.drawable.icon_ready_cancel)
        }
    }

    // This mirrors toReadyGame: after cancelReadyGame succeeds, ivReadyGame goes back to the
    // prepare image, or to icon_ready as fallback.
    private suspend fun onCancelReadyClick() {
        Logger.i("onCancelReadyClick()")
        val gameManager = SC.get(GameManager::class.java)
        val result = gameManager.cancelReadyGame()
        if (result.isSuccess()) {
            val gameRoomInfo = SC.get(GameManager::class.java).gameSession.gameInfo
            com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameRoomInfo?.gameStyle?.prepareBtnImg), ivReadyGame, R.drawable.icon_ready)
        }
    }

    // Guards run in order: unready players stop here with only a log line, then loading resources
    // show a toast, and only then is startGame called. Success hides the whole view with GONE.
    // Failure shows the server message or game_start_fail.
    private suspend fun gameOwnerClickReady(isGameResourceReady: Boolean) {
        Logger.i("gameOwnerClickReady(),isGameResourceReady:$isGameResourceReady")
        val isAllReady = SC.get(GameManager::class.java).isAllPlayerReady()
        if (!isAllReady) {
            Logger.i("user not all ready !")
            return
        }
        if (!isGameResourceReady) {
            ToastUtil.showToast(context.getString(R.string.game_resource_loading))
            return
        }
        val result = SC.get(GameManager::class.java).startGame()
        if (result.isSuccess()) {
            visibility = View.GONE
        } else {
            showToast(this@RoomGamePrepareView, result.getMsg() ?: context.getString(R.string.game_start_fail))
        }
    }

    /**
     * 取消加入游戏,成功后显示 [ivJoinGame],隐藏 [prepareButtonContainer]
     */
    private fun cancelJoinGame() {
        Logger.i("cancelJoinGame()")
        launch {
            SC.get(GameManager::class.java).gameSession.gameInfo
                    ?: return@launch
            // On success the join button and its text come back and the prepare container is set
            // to INVISIBLE, so it keeps its layout space. A failed cancel changes nothing.
            val result = SC.get(GameManager::class.java).cancelJoinGame()
            if (result.isSuccess()) {
                ivJoinGame?.visibility = View.VISIBLE
                tvJoinGameWord?.visibility = View.VISIBLE
                prepareButtonContainer?.visibility = View.INVISIBLE
            }
        }
    }

    //=================================交互框============================================
    private fun checkToJoinGame() {
        // Only roomType 1 goes through the seat checks below; every other room type joins straight
        // away.
        Logger.i("checkToJoinGame()")
        val roomSession = SC.get(RoomServiceApi::class.java).roomSession
        val roomBaseInfo = roomSession.roomBaseInfo
        if (roomBaseInfo.roomType == 1) {
            val myID = SC.get(UserServiceApi::class.java).userSession.profile.id
            if (SC.get(RoomServiceApi::class.java).roomSession.roomAttr.isPlayerOnSeat(myID)) {
                // 已Seated直接加入
                this@RoomGamePrepareView.joinGame()
            } else {
                // 群主 || 管理员 直接join;
                val isRoomOwner = SC.get(RoomServiceApi::class.java).roomSession.roomStatus.isRoomOwner
                // The room owner and adminType values 15 or 40 may join without taking a seat.
                val isManager = SC.get(RoomServiceApi::class.java).roomSession.roomStatus.adminType == 15
                val isBackstage = SC.get(RoomServiceApi::class.java).roomSession.roomStatus.adminType == 40
                if (isRoomOwner || isManager || isBackstage) {
                    this@RoomGamePrepareView.joinGame()
                } else {
                    // 检查麦位是否有空余.
                    val emptySeatIndex = SC.get(RoomServiceApi::class.java).roomSession.roomAttr.findEmptyChair()
                    // findEmptyChair returns a negative value when no seat is free, which gives
                    // the no_mic toast. Otherwise the index is posted, for example CountHolder(3).
                    // The game is not joined here, so the user must tap join again after taking
                    // the seat.
                    if (emptySeatIndex < 0) {
                        showToast(this@RoomGamePrepareView, context.getString(R.string.no_mic))
                    } else {
                        showToast(this@RoomGamePrepareView, context.getString(R.string.join_mic_then_game))
                        CoreEvents.post(RoomBeans.CountHolder(emptySeatIndex))
                    }
                }
            }
        } else {
            // 其他房间类型直接加入
            this@RoomGamePrepareView.joinGame()
        }
    }

    private fun joinGame() {
        Logger.i("joinGame()")

        launch {
            // Success hides the join button and text and shows the prepare container. Failure
            // shows the server message or join_game_faile.
            val result = SC.get(GameManager::class.java).joinGame()
            if (result.isSuccess()) {
                ivJoinGame?.visibility = View.INVISIBLE
                tvJoinGameWord?.visibility = View.INVISIBLE
                prepareButtonContainer?.visibility = View.VISIBLE
            } else {
                ToastUtil.showToast(result.getMsg() ?: context.getString(R.string.join_game_faile))
            }

        }

    }

    // Refreshes images, the fallback player-count list, visibility and the ready counter from the
    // current session.
    @SuppressLint("SetTextI18n")
    fun showPanel() {
        Logger.i("updateView()")

        // Returns before the layout is inflated or while its views cannot be found.
        if (ivGameBg == null)
            return

        val gameConfig = SC.get(GameManager::class.java).gameSession.gameInfo
        // The game icon loads only when img is not blank after trim, with no placeholder, so
        // imageView3 otherwise keeps its previous content. The next three images always load with
        // drawable fallbacks, even when gameConfig is null.
        if (!TextUtils.isEmpty(gameConfig?.img?.trim())) {
            com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameConfig?.img?.trim()), imageView3, null)
        }
        com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameConfig?.bgImg?.trim()), ivGameBg, R.drawable.bg_game_default)
        com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameConfig?.gameStyle?.joinGameBtnImg?.trim()), ivJoinGame, R.drawable.icon_join)
        com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameConfig?.gameStyle?.cancelJoinBtnImg?.trim()), ivExitGame, R.drawable.icon_exit)


        // gameInfo is read a second time because everything below needs it non-null.
        val gameRoomInfo = SC.get(GameManager::class.java).gameSession.gameInfo
                ?: return

        var gameNumList = gameRoomInfo.gameNumList
        // 状态修复 兼容处理
        if ((gameNumList == null) || (gameNumList.isEmpty())) {
            Logger.w("gameRoomInfo.gameNumList is empty!!")
            gameNumList = intArrayOf(2)
            gameRoomInfo.gameNumList = gameNumList
        }

        // A running game always shows the prepare buttons, whatever the chair count.
        if (SC.get(GameManager::class.java).gameSession.isRunning) {
            // 游戏已经开始
            ivJoinGame.visibility = View.INVISIBLE
            tvJoinGameWord.visibility = View.INVISIBLE
            prepareButtonContainer.visibility = View.VISIBLE
        }

        // isFirst is false here, so updateGameRoomInfo does not call back into showPanel.
        // gameState 4 hides with INVISIBLE, while updateGameRoomInfo uses GONE.
        SC.get(GameManager::class.java).gameSession.roomInfo?.also {
            updateGameRoomInfo(it, false)
            // 游戏状态为 4 时隐藏面板
            if (it.gameState == 4){
                visibility = View.INVISIBLE
            }
        }
        // Example: chairCount 3 and maxPlayer 6 show "(3/6)". A count of zero, or isGameEnded
        // being false, hides the counter.
        if (SC.get(GameManager::class.java).gameSession.isGameEnded) {
            val readyCount = SC.get(GameManager::class.java).gameSession.chairCount
            if (readyCount > 0) {
                tvPlayerCounter.visibility = View.VISIBLE
                val maxPlayers = SC.get(GameManager::class.java).gameSession.maxPlayer
                tvPlayerCounter.text = "($readyCount/$maxPlayers)"
            } else {
                tvPlayerCounter.visibility = View.INVISIBLE
            }
        } else {
            tvPlayerCounter.visibility = View.INVISIBLE
        }
    }

    // Both RecyclerViews get horizontal managers and adapters once, on the first call; later calls
    // only notifyDataSetChanged. Only gameSitContainer's adapter is checked, so the two lists are
    // expected to be set up together.
    private fun updateGameChairRecycler() {
        Logger.i("updateGameChairRcv()")

        if (gameSitContainer == null)
            return

        val gameRoomInfo = SC.get(GameManager::class.java).gameSession.roomInfo
                ?: return
        // With no chair list, neither RecyclerView is set up or refreshed.
        gameRoomInfo.gameChairList
                ?: return
        if (gameSitContainer.adapter == null) {
            val chairLayoutManager = LinearLayoutManager(context)
            val extraLayoutManager= LinearLayoutManager(context)
            chairLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            extraLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            gameSitContainer.layoutManager = chairLayoutManager
            gameSitContainer2.layoutManager =extraLayoutManager

            gameSitContainer.adapter = ChairListAdapter()
            gameSitContainer2.adapter = ExtraChairListAdapter()

        } else {
            gameSitContainer.adapter?.notifyDataSetChanged()
            gameSitContainer2.adapter?.notifyDataSetChanged()
        }
    }

    override fun updateGameRoomInfo(gameRoomInfo: GameRoomProto.GameRoomInfo, isFirst: Boolean) {
        Logger.i("onOnGameRoomInfoChanged(),b:$isFirst")

        // Returns early until the layout views exist, and ignores infos that have no chair list.
        if (gameSitContainer == null)
            return
        if (gameRoomInfo.gameChairList == null)
            return
        if (isFirst) {
            showPanel()
        }
        // Branches: gameState 4 hides the view with GONE; a running session refreshes the
        // ready/start button; otherwise the join button is toggled and the prepare container is
        // hidden.
        if (gameRoomInfo.gameState==4){
            visibility = View.GONE
        }else if (SC.get(GameManager::class.java).gameSession.isRunning) {
            // 游戏已经开始,则 view 只相应 切换图标,预开始/开始
            refreshReadyButton()
        }else{
            // Join is hidden when the chair count equals playerCount. For example, 4 chairs with
            // playerCount 4 hides it, and 3 chairs shows it.
            if (gameRoomInfo.gameChairList?.size==SC.get(GameManager::class.java).gameSession.playerCount) {
                ivJoinGame.visibility = View.INVISIBLE
                tvJoinGameWord.visibility = View.INVISIBLE
            }else{
                ivJoinGame.visibility = View.VISIBLE
                tvJoinGameWord.visibility = View.VISIBLE
            }
            prepareButtonContainer.visibility = View.INVISIBLE
        }

        // Runs in every branch, including right after the view is set to GONE.
        updateGameChairRecycler()

    }


    // Shows the prepare container and picks the ivReadyGame image: with isGameEnded, a start or
    // disabled-start image; otherwise a cancel-prepare or prepare image.
    private fun refreshReadyButton() {
        Logger.i("onGameChair()")
        if (ivJoinGame == null)
            return
        ivJoinGame.visibility = View.INVISIBLE
        tvJoinGameWord.visibility = View.INVISIBLE
        prepareButtonContainer.visibility = View.VISIBLE
        val isOwner = SC.get(GameManager::class.java).gameSession.isGameEnded
        val gameRoomInfo = SC.get(GameManager::class.java).gameSession.gameInfo
        if (isOwner) {
            // 是群主,判断 是否所有玩家到齐

            val isAllReady = SC.get(GameManager::class.java).isAllPlayerReady()

            // 判断玩家个数是否满足
            val playerCount = SC.get(GameManager::class.java).gameSession.roomInfo?.gameChairList?.size ?: 0
            // Example: gameNumList [2,4] with 3 chairs gives false, so the disabled image shows.
            // With 4 chairs it gives true. A null list or null gameInfo counts as false.
            var isAllNumOk = (SC.get(GameManager::class.java).gameSession.gameInfo?.gameNumList?.contains(playerCount)?:false)

            if (isAllReady && isAllNumOk) {
                com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameRoomInfo?.gameStyle?.startBtnImg?.trim()), ivReadyGame, R.drawable.icon_start)
            } else {
                com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameRoomInfo?.gameStyle?.startBtnDisableImg?.trim()), ivReadyGame, R.drawable.icon_start_disable)
            }
        } else {
            // 不是群主,判断是否准备开始
            val isPrepared = SC.get(GameManager::class.java).gameSession.isGameStarted
            if (isPrepared) {
                com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameRoomInfo?.gameStyle?.cancelPrepareBtnImg?.trim()), ivReadyGame, R.drawable.icon_ready_cancel)
            } else {
                com.talrelin.miya.game.util.ImageLoader2.INSTANCE.loadImage(context, ImageUrls.buildImageUrl(gameRoomInfo?.gameStyle?.prepareBtnImg?.trim()), ivReadyGame, R.drawable.icon_ready)
            }
        }
    }
}
