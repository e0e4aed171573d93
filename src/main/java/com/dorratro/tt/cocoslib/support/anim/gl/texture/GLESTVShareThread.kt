/*
 * Runs a dedicated EGL rendering thread that draws into a SurfaceTexture through an IGLESRenderer.
 * run builds a GLES 2 context and window surface and reports the result through initStateCallback.
 * It then loops: drain queued tasks, draw a frame, swap buffers, block on LOCK while paused or in
 * when-dirty mode, then sleep. Other threads reach the loop only by queuing runnables or calling
 * releaseLock, which sets mWakeRequested under LOCK. onDestroy ends the loop, and clean queues a
 * must-run teardown that skips itself when a newer activity version exists.
 */
package com.dorratro.tt.cocoslib.support.anim.gl.texture

import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.Log

import com.dorratro.tt.cocoslib.support.gles.EglCore
import com.dorratro.tt.cocoslib.support.gles.WindowSurface

import org.cocos2dx.lib.Cocos2dxHelper

/**
 * 游戏线程，处理游戏逻辑，建议将主要的业务抛到游戏线程来完成
 */
class GLESTVShareThread(private var mSurfaceTexture: SurfaceTexture?, private var mRenderer: IGLESRenderer?): Thread() {

    companion object {
        private const val myTag = "GLESTVThreadV2"
        /**
         * Minimum spacing in milliseconds between frames, used by the sleep at the end of each
         * loop pass.
         */
        private const val DRAW_DELAY_TIME = 16
    }

    private var mEglCore: EglCore? = null

    private var windowSurface: WindowSurface? = null
    /**
     * Volatile because onPause and onResume write it from other threads while the loop reads it.
     */
    @Volatile
    private var mIsPaused = false
    private val mPendingThreadAider = PendingThreadAider()
    private var lastDrawTime: Long = 0
    @Volatile
    private var mNeedRenderring: Boolean = true
    private val LOCK = Object()
    /**
     * Guarded by LOCK. releaseLock sets it and pauseWhile consumes it, so a wake that arrives
     * before the loop starts waiting is not lost.
     */
    private var mWakeRequested = false
    private var mRendererMode:Int = GLSurfaceView.RENDERMODE_CONTINUOUSLY

    /**
     * Called with the init result on the render thread from run. setTextureView calls it only on
     * failure, on its caller's thread.
     */
    var initStateCallback: ((Boolean)->Unit)? = null
    override fun run() {
        Log.i(myTag, "start run.")
        if (!initGLESV2()) {
            destroyGLESV2()
            Log.e(myTag, "init error return")
            initStateCallback?.invoke(false)
            return
        } else  {
            initStateCallback?.invoke(true)
        }

        while (mNeedRenderring) {
            // Tasks run before the frame, so a queued size change or setup step takes effect in
            // the frame drawn right after it.
            mPendingThreadAider.runPendings()
            mRenderer?.onDrawFrame()
            windowSurface?.swapBuffers() // 提交buffer
            if(mIsPaused){
                pauseWhile()
            }else if(mRendererMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY){
                pauseWhile()
            }
            // 控制绘制间隔
            try {
                val sleepTime = Math.max(0L, DRAW_DELAY_TIME - (System.currentTimeMillis() - lastDrawTime))
                sleep(sleepTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        Log.i(myTag, "end run.")
    }

    /**
     * 设置当前的SurfaceTexture
     */
    fun setTextureView(surfaceTexture: SurfaceTexture, renderer: IGLESRenderer) {
        // Keeps the existing EglCore and builds only a new window surface on the new texture.
        releaseSurface() // 先release旧的
        windowSurface = null
        mSurfaceTexture = surfaceTexture
        mRenderer = renderer
        if (!this.initGLESV2()) {
            initStateCallback?.invoke(false)
        }
    }

    private fun initGLESV2(): Boolean {
        try {
            // The EglCore is created once and reused. Each call creates and makes current a new
            // WindowSurface on mSurfaceTexture.
            mEglCore ?: let {
                mEglCore = EglCore(null, 2)
            }
            val surface = WindowSurface(mEglCore, mSurfaceTexture)
            surface.makeCurrent()
            windowSurface = surface
            return true
        } catch (e: Exception) {
            Log.e(myTag, "init error " + e.localizedMessage)
            return false
        }
    }

    private fun pauseWhile(){
        synchronized(LOCK){
            try {
                // The loop re-checks after spurious wakeups and exits once rendering has stopped.
                // Clearing the flag afterwards makes the next pause block again.
                while (!mWakeRequested && mNeedRenderring) {
                    LOCK.wait()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            mWakeRequested = false
        }
    }

    private fun destroyGLESV2() {
        // The surface is released before the EglCore it was created from.
        windowSurface?.release()
        mEglCore?.release()
        windowSurface = null
        mEglCore = null
        mSurfaceTexture = null
        mRenderer = null
    }

    fun releaseSurface(){
        windowSurface?.release()
        windowSurface = null
    }

    /** Releases the window surface only while it is still the one built on surfaceTexture. */
    fun releaseSurface(surfaceTexture: SurfaceTexture) {
        // Identity comparison, so a surface already rebuilt on a newer texture is left alone.
        if (mSurfaceTexture === surfaceTexture) {
            releaseSurface()
        }
    }

    fun onPause() {
        mRenderer?.onPause()
        mIsPaused = true
        Log.i(myTag, "onPause")
    }

    fun onResume() {
        mRenderer?.onResume()
        mIsPaused = false
        // requestRender wakes the loop if it is blocked in pauseWhile.
        requestRender()
    }

    fun onSurfaceChanged(width: Int, height: Int) {
        // Queued, so the renderer gets the new size on the render thread before the next frame.
        addToGlThread(Runnable {
            mRenderer?.onSurfaceChanged(width,height)
        })
    }

    /**
     * Tasks queued with mustRun set survive clearGlThreadRunnable. The wake-up lets a paused loop
     * run them.
     */
    fun addToGlThread(runnable: Runnable, mustRun: Boolean = false) {
        mPendingThreadAider.addToPending(runnable, mustRun)
        releaseLock()
    }

    fun clearGlThreadRunnable() {
        mPendingThreadAider.cleanPending()
    }

    fun setRenderMode(rendererMode: Int) {
        mRendererMode = rendererMode
    }

    fun requestRender() {
        releaseLock()
    }

    private fun releaseLock(){
        synchronized(LOCK){
            mWakeRequested = true
            LOCK.notifyAll()
        }
        Log.i(myTag, "releaseLock")
    }

    fun onDestroy() {
        Log.i(myTag, "onDestroy")
        // With the flag false, the wake makes pauseWhile return and the while condition fail, so
        // run ends.
        mNeedRenderring = false
        mIsPaused = false
        releaseLock()
        mRenderer?.onDestroy()
    }

    fun hasNextTask(): Boolean {
        return mPendingThreadAider.hasNext()
    }

    /**
     * Tears down on the calling thread rather than through the task queue.
     */
    fun cleanSync(){
        Log.i(myTag, "onDestroy cleanSync")
        releaseLock()
        mRenderer?.onDestroy()
        destroyGLESV2()
    }

    /**重置，非彻底销毁**/
    fun clean(activityVersion: Int, needToPause: Boolean) {
        addToGlThread(Runnable {
            Log.i(myTag, "release + activityVersion:$activityVersion ,sActivityVersio:${Cocos2dxHelper.sActivityVersion}")
            // Stale requests do nothing: with activityVersion 2 and a global version of 3, the
            // renderer and EGL objects are kept.
            if (activityVersion < Cocos2dxHelper.sActivityVersion) {
                return@Runnable
            }
            Log.i(myTag, "onDestroy")
            releaseLock()
            mRenderer?.onDestroy()
            destroyGLESV2()
            if(needToPause){
                onPause()
            }
        }, true)
    }

}
