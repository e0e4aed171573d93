/*
 * Hosts a game loaded through the WebHost service into this view's cocosGameContainer, and passes
 * host lifecycle events on to WebHost. onCommand is the entry point. It accepts only a directory
 * path, a FragmentActivity context, and a game session that holds both room and game info. It then
 * records the URL and the activity's input container before asking WebHost to load. That input
 * container is kept as shared state: onPositionUpdate shows it and moves it above a given bottom
 * offset, and showPanel hides it again.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.game.GamePage
import com.telbenia.telbenia.service.web.WebHost
import com.telbenia.app.utils.ScreenUtil
import com.talrelin.miya.game.R
import com.talrelin.miya.game.keyboard.KeyboardPresenter
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.MVPBaseView
import kotlinx.android.synthetic.main.view_cocos_game.view.cocosGameContainer
import java.io.File

class CocosGameView : MVPBaseView<GameViewListener, KeyboardPresenter>, GamePage, GameViewListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating into this view supplies cocosGameContainer, the target onCommand hands to
        // WebHost.
        LayoutInflater.from(context).inflate(R.layout.view_cocos_game, this, true)
    }

    /**
     * Set only by a successful onCommand and always ends in a separator. onCreate saves it under
     * "bundle_game_url".
     */
    private var gameUrl: String? = null
    /**
     * Looked up in the hosting activity rather than in this view. It stays null until onCommand
     * passes its checks.
     */
    private var inputContainer: FrameLayout? = null


    /**
     * Pause is not passed to WebHost, while resume is.
     */
    override fun onPause() {

    }

    override fun onResume() {
        ServiceHelper.getService(WebHost::class.java).onResume()
    }

    /**
     * Showing tears down the WebHost view and clears the session's gamePage.
     */
    override fun show() {
        ServiceHelper.getService(WebHost::class.java).destroyView()
        var gameSession = ServiceHelper.getService(GameManager::class.java).gameSession
        gameSession.gamePage = null
    }

    override fun destroy() {
        ServiceHelper.getService(WebHost::class.java).destroy()
    }

    override fun onCommand(url: String, bundle: Bundle?): Boolean {
        Logger.info("loadUrl(),url:$url")

        // Each early false return leaves gameUrl and inputContainer as they were. A path to a
        // plain file, or one that does not exist, fails here.
        if (!File(url).isDirectory) {
            Logger.warn("file is not Directory!")
            return false
        }

        val context = context
        if (context !is FragmentActivity) {
            Logger.warn("context is not FragmentActivity!")
            return false
        }
        val gameRoomInfo = ServiceHelper.getService(GameManager::class.java).gameSession.roomInfo
        val gameInfo = ServiceHelper.getService(GameManager::class.java).gameSession.gameInfo
        if (gameRoomInfo == null || gameInfo == null) {
            Logger.warn("gameRoomInfo == null || gameInfo == null")
            return false
        }

        // For example, "/data/game" becomes "/data/game/" before it is passed to loadUrl.
        gameUrl = url + File.separator
        inputContainer = context.findViewById<FrameLayout>(R.id.gameInputContainer)

        // WebHost's result is returned as the command's result.
        return ServiceHelper.getService(WebHost::class.java).loadUrl(context, gameUrl, cocosGameContainer, inputContainer)


    }

    override fun getParentView(): View? {
        return parent as View?
    }

    override fun onCreate(outState: Bundle) {
        outState.putString("bundle_game_url", gameUrl)
        ServiceHelper.getService(WebHost::class.java).onSaveInstanceState(outState)
    }

    /**
     * WebHost is started only from a FragmentActivity; any other context skips the start without
     * logging.
     */
    override fun onLoad() {
        val context = context
        if (context !is FragmentActivity) {
            return
        }
        ServiceHelper.getService(WebHost::class.java).onStart(context)
    }

    override fun initLifecycle(): KeyboardPresenter {
        return KeyboardPresenter()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        ServiceHelper.getService(WebHost::class.java).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        ServiceHelper.getService(WebHost::class.java).onActivityResult(requestCode, resultCode, data)
    }

    override fun onPositionUpdate(bottom: Int) {
        // Does nothing until onCommand has found the container.
        val area = inputContainer ?: return
        area.visibility = View.VISIBLE
        // New params are built on each call: full width and 48dp tall, pinned to the parent's
        // bottom. With bottom = 600, the bar's lower edge sits 600px above the parent's bottom.
        // These constraints take effect only when the container's parent is a ConstraintLayout.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenUtil.dpToPx(48f)
        )
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomMargin = bottom
        inputContainer?.layoutParams = params
    }

    override fun showPanel() {
        inputContainer?.visibility = View.GONE
    }

    companion object

}
