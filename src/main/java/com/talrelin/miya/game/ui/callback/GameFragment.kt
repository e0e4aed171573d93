/*
 * Hosts an in-room game page inside a fragment and moves it through loading, prepare, running and
 * result states. On activity creation it sets panel visibility from the shared game session
 * status. initData then either fetches room info through onRoomHasJoined or goes straight to
 * initGameInfo, which resolves the game config and URL, stores them in the session and hands off
 * to initViews to create or reattach the GamePage. The page object is kept in the GameManager
 * session rather than only in the fragment, and lifecycle and permission calls are forwarded to
 * it. The isLoading flag stops onGameReady and onGameResult from starting a reload while another
 * load is running.
 */
package com.talrelin.miya.game.ui.callback

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import app.room.GameRoomProto
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.game.GameEvents
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.game.GamePage
import com.telbenia.telbenia.service.game.GameStatus
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.room.enter.flow.FlowResults
import com.talrelin.miya.game.R
import com.talrelin.miya.game.keyboard.GameFragmentPresenter
import com.talrelin.miya.game.ui.view.CocosGameView
import com.talrelin.miya.game.ui.view.GameWebView
import com.talrelin.miya.game.ui.view.RoomGamePrepareView
import com.talrelin.miya.game.util.ImageLoader2
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GameFragment : MVPCacheFragment<GameSessionCallback, GameFragmentPresenter>(), GameSessionCallback {
    /**
     * True while a load coroutine runs; onGameReady and onGameResult return early while it is set,
     * so only one reload runs at a time.
     */
    private var isLoading = false
    /**
     * Fragment-side reference to the page also held in gameSession.gamePage; null until initViews
     * assigns it, so every lifecycle forward uses a safe call.
     */
    private var gameWebView: GamePage? = null
    private var gameStarted = false

    /**
     * Posts a PendingResult event on each press on the cover; returning false leaves the touch
     * unconsumed, so normal touch handling of the view still runs.
     */
    object CoverTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                CoreEvents.post(FlowResults.PendingResult())
            }
            return false
        }
    }

    override fun createPresenter(): GameFragmentPresenter {
        return GameFragmentPresenter()
    }
    override fun getContentViewId(): Int {
        return R.layout.fragment_game
    }

    override fun onStart() {
        super.onStart()

        // Lets an existing page react to the fragment becoming visible; before initViews there is
        // no page and this does nothing.
        gameWebView?.onLoad()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // GAME_ALL_READY shows the prepare panel and hides loading, GAME_STARTED hides both, and
        // any other status leaves the layout's default visibility.
        var status = ServiceHelper.getService(GameManager::class.java).gameSession.gameStatus

        when (status) {
            GameStatus.GAME_ALL_READY -> {
                view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
                view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
            }
            GameStatus.GAME_STARTED -> {
                view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
                view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
            }
            else -> {
            }
        }
        setupCoverTouch()
        view?.findViewById<ImageView>(R.id.ivGameLoading)
                ?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_game_loading))

        // Runs last so the panels and the loading animation are already set up before any load
        // path can hide them.
        initData(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCoverTouch() {
        // Uses view!!, so this must only run while the fragment view exists, as it does inside
        // onActivityCreated.
        view!!.findViewById<FrameLayout>(R.id.gameCover).setOnTouchListener(CoverTouchListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The bundle written here comes back as savedInstanceState, which initData carries through
        // initGameInfo into initViews and on to the page's onCommand.
        gameWebView?.onCreate(outState)
    }

    private fun initData(savedInstanceState: Bundle?) {
        Logger.log("initData()")
        var mInfo = ServiceHelper.getService(RoomServiceApi::class.java).getRoomSession().roomBaseInfo

        // Only room pattern 81 hosts a game; for any other pattern the game resources are released
        // and nothing loads.
        if (mInfo.roomPattern != 81) {
            ServiceHelper.getService(GameManager::class.java).releaseGameResource()
            return
        }

        // Reuses room info cached in the session when present, skipping the network request and
        // keeping the saved bundle.
        launch {
            isLoading = true
            var gameRoomInfo = ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo

            if (gameRoomInfo == null) {
                var roomId = ServiceHelper.getService(RoomServiceApi::class.java).getRoomSession().roomBaseInfo.roomId

                // A zero room id is treated as no joined room, so the load ends here and isLoading
                // is cleared.
                if (roomId == 0L) {
                    Logger.warn("roomId == 0L")
                    isLoading = false
                    return@launch
                }
                // This path always passes a null bundle to initGameInfo, so saved page state is
                // only used when room info was already cached.
                onRoomHasJoined(roomId)
            } else {
                initGameInfo(gameRoomInfo, savedInstanceState)
            }
        }
    }

    suspend fun onRoomHasJoined(roomId: Long) {
        Logger.log("onRoomHasJoined()")
        // Stops if the fragment view is gone, which can happen while the coroutine waits or when
        // onGameStart calls in late.
        if (view?.findViewById<FrameLayout>(R.id.loadingLayout) == null) return

        var mInfo = ServiceHelper.getService(RoomServiceApi::class.java).getRoomSession().roomBaseInfo

        if (mInfo.roomPattern != 81) {
            ServiceHelper.getService(GameManager::class.java).releaseGameResource()
            return
        }

        var gameRoomInfo = ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo

        if (gameRoomInfo == null) {
            var result = ServiceHelper.getService(GameManager::class.java).getGameRoomInfo(roomId)
            // A missing response or a response without room info both leave gameRoomInfo null and
            // lead to the failure branch below.
            gameRoomInfo = (result.res as GameRoomProto.GameRoomInfoResponse?)?.gameRoomInfo
        }
        Logger.log("GameRoomInfo get !!")

        if (gameRoomInfo == null) {
            // The failure cleanup only runs while the view still exists; isLoading stays set
            // otherwise.
            if (view?.findViewById<FrameLayout>(R.id.loadingLayout) != null) {
                isLoading = false
                view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
                ServiceHelper.getService(GameManager::class.java).releaseGameResource()
            }
            return
        }
        // Caches the fetched info so later calls to initData and onGameStart skip the request.
        ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo = gameRoomInfo
        CoreEvents.post(GameEvents.OnGameReset())

        initGameInfo(gameRoomInfo, null)
    }

    suspend fun initGameInfo(gameRoomInfo: GameRoomProto.GameRoomInfo, savedInstanceState: Bundle?) {
        Logger.log("initGameInfo()")
        if (activity == null) return
        if (view?.findViewById<ImageView>(R.id.ivCoverBg) == null) return

        var gameInfo = ServiceHelper.getService(GameManager::class.java).gameSession.gameInfo

        if (gameInfo == null) {
            // Fetched on the main dispatcher only when the session has no cached game config.
            gameInfo = withContext(Dispatchers.Main) { ServiceHelper.getService(GameManager::class.java).getGameInfoById(gameRoomInfo.gameid) }
        }
        Logger.log("gameInfo get !")

        if (gameInfo == null) {
            isLoading = false
            return
        }

        // The cover background is loaded only when the config has a non-empty image and the cover
        // view still exists.
        if (!TextUtils.isEmpty(gameInfo!!.bgImg) && view?.findViewById<ImageView>(R.id.ivCoverBg) != null) {
            ImageLoader2.INSTANCE.loadImage(activity, ImageUrls.buildImageUrl(gameInfo!!.bgImg), view?.findViewById<ImageView>(R.id.ivCoverBg), null)
        }
        // Runtime type 1 is passed as the URL flag, and initViews uses the same value to choose
        // CocosGameView.
        val gameUrl = ServiceHelper.getService(GameManager::class.java).getGameUrl(gameInfo!!, gameInfo!!.gameRuntimeType == 1)
        Logger.log("gameUrl get !")

        // An empty or null URL counts as failure: loading is hidden and resources are released
        // without creating a page.
        if (!TextUtils.isEmpty(gameUrl)) {
            ServiceHelper.getService(GameManager::class.java).gameSession.gameInfo = gameInfo
            ServiceHelper.getService(GameManager::class.java).gameSession.setGameId(gameRoomInfo.gameid)
            ServiceHelper.getService(GameManager::class.java).gameSession.roomId = gameRoomInfo.roomid
            ServiceHelper.getService(GameManager::class.java).gameSession.setGameUrl(gameUrl!!)
            // Session fields are filled before the heartbeat starts and before initViews, which
            // reads the page back from the same session.
            ServiceHelper.getService(GameManager::class.java).startHeartBeat()

            initViews(gameUrl, gameInfo, savedInstanceState)
        } else {
            isLoading = false

            view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
            ServiceHelper.getService(GameManager::class.java).releaseGameResource()
        }
        // Cleared on both branches, after initViews returns.
        isLoading = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(gameUrl: String, gameInfo: GameRoomProto.GameConfigItem, savedInstanceState: Bundle?) {
        Logger.log("initViews(),gameUrl:" + gameUrl)
        if (activity == null || view?.findViewById<FrameLayout>(R.id.gameWebViewContainer) == null) return

        var mInfo = ServiceHelper.getService(RoomServiceApi::class.java).getRoomSession().roomBaseInfo

        if (mInfo.roomPattern != 81) {
            ServiceHelper.getService(GameManager::class.java).releaseGameResource()
            return
        }

        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.showPanel()
        val webview: GamePage
        // A page already stored in the session is reattached instead of rebuilt, so the game keeps
        // running across fragment recreation.
        gameWebView = ServiceHelper.getService(GameManager::class.java).gameSession.gamePage

        if (gameWebView == null) {
            Logger.log("gameWebView == null")

            if (gameInfo.gameRuntimeType == 1) {
                // Type 1 gets a CocosGameView built on the activity; every other type gets a
                // GameWebView on the application context.
                webview = CocosGameView(activity!!)
            } else {
                webview = GameWebView(activity!!.applicationContext)
            }
            gameWebView = webview

            ServiceHelper.getService(GameManager::class.java).gameSession.gamePage = gameWebView

            view?.findViewById<FrameLayout>(R.id.gameWebViewContainer)?.removeAllViews()
            view?.findViewById<FrameLayout>(R.id.gameWebViewContainer)?.addView(gameWebView!! as View, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT))
            Logger.log("gameWebView?.loadUrl($gameUrl)")

            // Any result other than true, including a null from a missing page, is treated as a
            // failed start and clears the load.
            if (gameWebView?.onCommand(gameUrl, savedInstanceState) != true) {
                isLoading = false
                view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
                ServiceHelper.getService(GameManager::class.java).releaseGameResource()
            }
        } else {
            Logger.log("gameWebView != null")
            // A View can have only one parent, so the page is detached from its old container
            // before being added here.
            val parent = gameWebView?.getParentView() as ViewGroup?
            parent?.removeAllViews()
            view?.findViewById<FrameLayout>(R.id.gameWebViewContainer)?.addView(gameWebView!! as View,
                    FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT))

            // The reattach path resumes the page and hides loading at once, then posts
            // OnGameReset, without calling onCommand again.
            gameWebView?.onResume()
            view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
            CoreEvents.post(GameEvents.OnGameReset())
        }
    }

    override fun onResume() {
        Logger.log("onResume()")
        gameWebView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        Logger.log("onPause()")
        gameWebView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        Logger.log("onDestroy()")
        super.onDestroy()
        // After the fragment is destroyed the session page, which outlives it, is told to show.
        ServiceHelper.getService(GameManager::class.java).gameSession.gamePage?.show()
    }

    /**
     * Reload entry: hides the prepare panel, shows loading, releases current resources and
     * restarts initData with no saved bundle.
     */
    override fun onGameReady() {
        Logger.log("onGameChanged()")
        if (activity == null || view?.findViewById<FrameLayout>(R.id.gameWebViewContainer) == null) return
        if (isLoading) return
        isLoading = true
        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
        view!!.findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE

        ServiceHelper.getService(GameManager::class.java).releaseGameResource()
        initData(null)
    }

    override fun onGameStart() {
        Logger.log("onRoomJoinSuccess()")

        // Fetches room info only when none is cached, so a repeated start while a game is loaded
        // does nothing.
        if (ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo != null) return
        launch {
            var roomId = ServiceHelper.getService(RoomServiceApi::class.java).getRoomSession().roomBaseInfo.roomId
            onRoomHasJoined(roomId)
        }
    }

    override fun onGameEnd() {
        Logger.log("onGameAllReady()")
        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.showPanel()
        view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
        var info = ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo
        // A gameState of 4 hides the prepare panel; any other state, or no cached room info, shows
        // it.
        var isInPk = info?.gameState != null && info.gameState == 4

        if (!isInPk) {
            view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
        }
    }

    override fun onGameReset() {
        Logger.log("onGameStart()")
        // Hides both overlays so the running game is fully visible and marks the game as started.
        CoreEvents.post(GameEvents.OnGameReset())
        view?.findViewById<FrameLayout>(R.id.loadingLayout)?.visibility = View.GONE
        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
        gameStarted = true
    }

    /**
     * Checks run in order: room pattern 81, an attached activity and container, a live view, and
     * no load already in progress.
     */
    override fun onGameResult(gameResult: GameRoomProto.GameSettlement) {
        var mInfo = ServiceHelper.getService(RoomServiceApi::class.java).getRoomSession().roomBaseInfo

        if (mInfo.roomPattern != 81) {
            return
        }
        if (activity == null || view?.findViewById<FrameLayout>(R.id.gameWebViewContainer) == null) return
        Logger.log("onGameResult()")
        if (isViewDestroyed) return
        if (isLoading) return
        isLoading = true
        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
        view!!.findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        // For example, a settlement arrives: loading shows, ready is cancelled, the result dialog
        // appears, resources are released, and after 500 ms initData reloads with a null bundle.
        launch {
            presenter.cancelReady()
            ServiceHelper.getService(GameManager::class.java).showGameResultDialog(gameResult)
            ServiceHelper.getService(GameManager::class.java).releaseGameResource()

            delay(500L)
            initData(null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results so a page that asked for a permission gets the outcome.
        gameWebView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
