/*
 * A TextureView that draws through one GL thread kept in the companion object and shared by every
 * instance. The first view whose texture becomes available creates and starts that thread with its
 * renderer and render mode. Later views instead queue a task that hands their texture and renderer
 * to the running thread. After either path, a second task runs the renderer's surface callbacks on
 * the GL thread. Resize, render, lifecycle and teardown calls are forwarded to the shared thread.
 */
package com.dorratro.tt.cocoslib.support.anim.gl.texture

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

/**
 * 基于TextureView实现
 * 开启独立的gl线程进行绘制，所有实例共享同一线程
 */
open class ShareGLThreadTextureView: TextureView, TextureView.SurfaceTextureListener
{
    companion object {
        /**
         * Set only in onSurfaceTextureAvailable while null; nothing here sets it back to null.
         */
        protected var shareGLThread: GLESTVShareThread? = null //保证有且只有一个GLESTVShareThread

        //以下静态方法支持外部调用
        fun addToGlThread(runnable: Runnable, sync: Boolean = false) {
            // Before any texture has been available there is no thread, so the runnable is logged
            // and dropped, not kept for later.
            if (shareGLThread == null) {
                Log.i(TAG, "shareGLThread is null")
            } else {
                shareGLThread?.addToGlThread(runnable, sync)
            }
        }

        fun clearGlThreadRunnable() {
            if (shareGLThread == null) {
                Log.i(TAG, "shareGLThread is null")
            } else {
                shareGLThread?.clearGlThreadRunnable()
            }
        }

        private const val TAG = "BaseGLTextureView"
        const val RENDERMODE_WHEN_DIRTY = 0
        const val RENDERMODE_CONTINUOUSLY = 1
    }

    private var mRenderer: IGLESRenderer? = null

    // Passed to the thread only when this view creates it; afterwards it only decides whether
    // requestRender forwards.
    private var mRendererMode: Int = RENDERMODE_CONTINUOUSLY

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, set: AttributeSet?) : super(context, set) {
        init()
    }

    constructor(context: Context?, set: AttributeSet?, i: Int) : super(context, set, i) {
        init()
    }

    private fun init() {
        surfaceTextureListener = this@ShareGLThreadTextureView
    }

    fun setRenderer(renderer: IGLESRenderer) {
        mRenderer = renderer
    }

    fun setRenderMode(mode: Int) {
        mRendererMode = mode
    }

    fun requestRender() {
        // In RENDERMODE_CONTINUOUSLY this call does nothing.
        if(mRendererMode== RENDERMODE_WHEN_DIRTY) {
            shareGLThread?.requestRender()
        }
    }

    open fun onThreadStateChange(hasWorked: Boolean) {

    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.i(TAG, "onSurfaceTextureAvailable")
        // With no renderer set, nothing is queued and this view never creates the thread.
        if (mRenderer == null) {
            Log.i(TAG, "onSurfaceTextureAvailable mRender is null")
        }
        mRenderer?.let {
            if (shareGLThread == null) {
                shareGLThread = GLESTVShareThread(surface, it).apply {
                    setRenderMode(mRendererMode)
                    initStateCallback = {
                        onThreadStateChange(it)
                    }
                    start()
                }
            } else {
                // Queued before the surface-callback task below, so the texture swap is requested
                // first.
                addToGlThread(Runnable {
                    shareGLThread?.setTextureView(surface, it)
                })
            }

            addToGlThread(Runnable {
                it.onSurfaceCreated()
                //need to call onSurfaceChanged() pairs onSurfaceCreated()
                it.onSurfaceChanged(width, height)
            })
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.i(TAG, "onSurfaceTextureDestroyed")
        // Clears the callback on the shared thread, so later state changes no longer call
        // onThreadStateChange.
        shareGLThread?.initStateCallback = null
        val thread = shareGLThread
        if (thread != null) {
            // The window surface is dropped on the GL thread before the texture is released,
            // unless another view's texture has already replaced it on the shared thread.
            thread.addToGlThread(Runnable {
                thread.releaseSurface(surface)
                surface.release()
            })
            // False tells TextureView not to release the SurfaceTexture itself, because the queued
            // task does it.
            return false
        }
        // With no thread, the texture is released at once and true is returned.
        surface.release()
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        shareGLThread?.onSurfaceChanged(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    open fun onResume() {
        shareGLThread?.onResume()
    }

    open fun onPause() {
        shareGLThread?.onPause()
    }

    open fun onDestroy(waitTime: Int, isExit: Boolean) {
        shareGLThread?.clean(waitTime, isExit)
    }

    open fun releaseSurface() {
        shareGLThread?.releaseSurface()
    }
}
