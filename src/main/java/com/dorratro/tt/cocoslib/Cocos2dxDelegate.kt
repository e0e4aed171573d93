/*
 * Hosts a Cocos2d-x game view inside an Android activity and forwards the activity's lifecycle
 * calls to the engine helper and the GL texture view. create bumps a global activity version
 * counter and records it, then sets up the helper, dialog handler and canvas context, and inserts
 * a RelativeLayout with a fresh Cocos2dxGLTextureView and renderer at the back of the given root
 * view. resume, pause and windowFocusChanged share the paused and hasFocus flags, so the helper
 * resumes only while the window is both focused and not paused. destroyView and destroy release
 * shared engine state only when this instance's version is at least the current global one. That
 * way an older delegate torn down after a newer one was created leaves the newer engine running.
 */
package com.dorratro.tt.cocoslib

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.dorratro.tt.cocoslib.support.anim.gl.texture.ShareGLThreadTextureView
import com.dorratro.tt.gamebaselib.IErrorListener
import com.dorratro.tt.gamebaselib.IGameEngineDelegate
import com.dorratro.tt.gamebaselib.ILaunchListener

import org.cocos2dx.lib.CanvasRenderingContext2DImpl
import org.cocos2dx.lib.Cocos2dxEditBox
import org.cocos2dx.lib.Cocos2dxEditText
import org.cocos2dx.lib.Cocos2dxGLTextureView
import org.cocos2dx.lib.Cocos2dxHandler
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxRenderer

/**
 * Cocos2d-x委托者，用于处理其生命周期方法
 */
internal class Cocos2dxDelegate(inputEditText: Cocos2dxEditText,
                       inputButton: Button,
                       inputBoxLayout: ViewGroup): IGameEngineDelegate, Cocos2dxHelper.Cocos2dxHelperListener{

    /**
     * Nullable so that destroyView can drop these references; init passes them to the edit box.
     */
    private var mInputEditText: Cocos2dxEditText? = inputEditText
    private var mInputButton: Button? = inputButton
    private var mInputBoxLayout: ViewGroup? = inputBoxLayout

    private val TAG = this::class.java.simpleName

    protected var mFrameLayout: RelativeLayout? = null

    /**
     * hasFocus starts false and paused starts true, so resumeIfHasFocus does nothing until both a
     * resume and a focus gain have arrived.
     */
    private var hasFocus = false
    private var paused = true
    /**
     * Set by the first destroy call so that later calls return at once.
     */
    private var isDestroy = false
    // values of the activity version in which are
    // holding the engine instance
    private var mActivityVersion = 0
    /**
     * Also published through Cocos2dxHelper.sCocos2DxGLTextureView in addSurfaceView. It is null
     * before create and after either destroy method.
     */
    private var mGLTextureView: Cocos2dxGLTextureView? = null
    private var mHandler: Cocos2dxHandler? = null
    private var mEditBox: Cocos2dxEditBox? = null

    /**
     * Read once, in addSurfaceView, when the renderer is built, so it must be assigned before
     * create to reach that renderer.
     */
    var mGameEngineInitializedListener: Cocos2dxRenderer.OnGameEngineInitializedListener? = null

    private var onILaunchListener: ILaunchListener? = null

    private var onIErrorListener: IErrorListener? = null

    override fun setOnILaunchListener(launchListener: ILaunchListener?) {
        onILaunchListener = launchListener
    }

    override fun getOnILaunchListener(): ILaunchListener? = onILaunchListener

    override fun setOnIErrorListener(errorListener: IErrorListener?) {
        onIErrorListener = errorListener
    }

    override fun getOnIErrorListener(): IErrorListener? = onIErrorListener

    /**
     * The !! throws a NullPointerException when b is null.
     */
    fun setKeepScreenOn(activity: Activity, b: Boolean?) {
        setKeepScreenOn(activity, b!!)
    }

    override fun create(activity: FragmentActivity, rootView: ViewGroup, url: String, gameId: String, cpId: String, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: $this, savedInstanceState: $savedInstanceState")

        // Incrementing before recording makes this instance the newest. If the counter was 2, it
        // becomes 3 and mActivityVersion is 3, so a delegate still holding 2 fails the version
        // checks in destroy and destroyView.
        Cocos2dxHelper.sActivityVersion++
        mActivityVersion = Cocos2dxHelper.sActivityVersion
        // 游戏根路径配置化
        Cocos2dxHelper.changeGameRootPath(url, gameId, cpId)
        Cocos2dxHelper.init(activity, this)
        mHandler = Cocos2dxHandler(activity)

        CanvasRenderingContext2DImpl.init(activity)
        init(activity, rootView)
        // Lets the soft keyboard resize the layout rather than cover the game's input box.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Hardware volume keys then adjust the music stream the game plays on.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    private fun init(activity: Activity, group: ViewGroup) {

        val FrameLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mFrameLayout = RelativeLayout( activity)
        mFrameLayout?.layoutParams = FrameLayoutParams
        addSurfaceView(activity)

        mEditBox = Cocos2dxEditBox(activity, mInputEditText, mInputButton, mInputBoxLayout)
        // Index 0 places the game layer beneath every other child already in the root view.
        group.addView(mFrameLayout, 0)
    }

    /**
     * Removes any earlier view with the texture view id, so a repeated call replaces the view
     * rather than stacking a second one. init ignores the returned renderer.
     */
    private fun addSurfaceView(activity: Activity): Cocos2dxRenderer {
        // 如果已存在则移除
        val surface = mFrameLayout?.findViewById<View>(R.id.cocos_gl_texture_view)
        if (surface != null) {
            mFrameLayout?.removeView(surface)
        }
        mGLTextureView = onCreateView(activity)
        Cocos2dxHelper.sCocos2DxGLTextureView = mGLTextureView

        val renderer = Cocos2dxRenderer()
        renderer.setOnGameEngineInitializedListener(mGameEngineInitializedListener)
        mGLTextureView?.setCocos2dxRenderer(renderer)
        mFrameLayout?.addView(mGLTextureView)
        return renderer
    }


    /**
     * 创建GLTextureView
     */
    private fun onCreateView(activity: Activity): Cocos2dxGLTextureView {
        val textureView = Cocos2dxGLTextureView(activity)
        textureView.id = R.id.cocos_gl_texture_view
        return textureView
    }

    fun setKeepScreenOn(activity: Activity, value: Boolean) {
        // The view property is set on the UI thread. The null check runs inside the runnable, so a
        // view destroyed in the meantime is skipped.
        activity.runOnUiThread {
            if (mGLTextureView != null) {
                mGLTextureView!!.keepScreenOn = value
            }
        }
    }

    override fun showDialog(pTitle: String?, pMessage: String?) {
        val message = Message()
        message.what = 1
        // The handler receives what = 1 with a DialogMessage payload. Before create, mHandler is
        // null and the dialog is silently dropped.
        message.obj = Cocos2dxHandler.DialogMessage(pTitle, pMessage)
        mHandler?.sendMessage(message)
    }

    override fun runOnGLThread(runnable: Runnable?) {
        if(runnable != null){
            // Null runnables are dropped. The rest go to the shared GL thread through
            // ShareGLThreadTextureView, not to this delegate's view.
            ShareGLThreadTextureView.addToGlThread(runnable)
        }
    }

    override fun getGameViewWidth(): Int {
        // Returns 0 before create or after either destroy method, since mGLTextureView is null
        // then.
        return mGLTextureView?.width ?: 0
    }

    override fun getGameViewHeight(): Int {
        return mGLTextureView?.height ?: 0
    }


    override fun backPress(activity: FragmentActivity): Boolean {
        // Returning false leaves back handling to the caller.
        return false
    }

    override fun start(activity: FragmentActivity) {

    }

    override fun stop(activity: FragmentActivity) {

    }

    override fun requestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

    }

    override fun saveInstanceState(outState: Bundle) {

    }

    override fun resume() {
        Log.d(TAG, "onResume()")
        // Cleared before resumeIfHasFocus so that an already focused window resumes the helper
        // right away.
        paused = false
        resumeIfHasFocus()
        mGLTextureView?.onResume()
    }

    private fun resumeIfHasFocus() {
        if (hasFocus && !paused) {
            Cocos2dxHelper.onResume()
        }
    }

    override fun pause() {
        Log.d(TAG, "onPause()")
        paused = true
        // Pausing ignores focus: the helper pauses even if the window still has focus.
        Cocos2dxHelper.onPause()
        mGLTextureView?.onPause()
    }

    override fun destroyView() {
        // 销毁View，可不销毁引擎
        Log.i(TAG, "destroyView: $this, mActivityVersion:$mActivityVersion, sActivityVersion:${Cocos2dxHelper.sActivityVersion}")
        // Always detaches the view from its parent. Only the newest delegate also destroys the
        // canvas context and releases the surface, so a stale instance cannot free resources a
        // newer one uses.
        if(mGLTextureView != null){
            val rootView = mGLTextureView!!.parent as? ViewGroup
            if(rootView != null){
                rootView.removeView(mGLTextureView)
            }
            if(mActivityVersion >= Cocos2dxHelper.sActivityVersion){
                CanvasRenderingContext2DImpl.destroy()
                mGLTextureView!!.releaseSurface()
            }
        }
        // References are dropped even for a stale instance, so later size queries return 0.
        mGLTextureView = null
        mInputEditText = null
        mInputButton = null
        mInputBoxLayout = null
    }

    override fun destroy() {
        if(isDestroy){
            return
        }
        isDestroy = true
        Log.d(TAG, "onDestroy: $this, mActivityVersion:$mActivityVersion, sActivityVersion:${Cocos2dxHelper.sActivityVersion}")
        // Same rule as destroyView: only the delegate holding the newest version releases the
        // helper, the edit box and the GL view's engine state.
        if (mActivityVersion >= Cocos2dxHelper.sActivityVersion) {
            CanvasRenderingContext2DImpl.destroy()
            Cocos2dxHelper.release(mActivityVersion)
            Cocos2dxEditBox.clear()
            if(mGLTextureView != null){
                mGLTextureView?.onDestroy(mActivityVersion, true)
                mGLTextureView?.onResume() // 这里要切换为非暂停状态
                val rootView = mGLTextureView!!.parent as? ViewGroup
                if(rootView != null){
                    rootView.removeView(mGLTextureView)
                }
            }
        }
        // Cleared in both branches so that getGameViewWidth and getGameViewHeight return 0
        // afterwards.
        mGLTextureView = null
    }

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 处理新跳转的页面Activityresult
        for (listener in Cocos2dxHelper.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun windowFocusChanged(hasFocus: Boolean) {
        Log.d(TAG, "onWindowFocusChanged() hasFocus=$hasFocus")
        // Stored before resumeIfHasFocus reads it, so a focus gain after resume restarts the
        // helper.
        this.hasFocus = hasFocus
        resumeIfHasFocus()
    }

}
