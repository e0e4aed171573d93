/*
 * Helpers for views: one decodes a drawable resource on an IO thread and applies it as a view's
 * background on the main thread, the other checks whether a view is actually visible on screen.
 */
package com.telbenia.app.common.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object ViewUtils {

    /**
     * 在 IO 线程解码图片，再在主线程设置为 view 的背景
     */
    @JvmStatic
    fun setViewBackground(context: Context, view: View, resId: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // await suspends the Main coroutine until decoding finishes, so setBackgroundDrawable
            // runs on the main thread.
            var bitmapDrawable = async(Dispatchers.IO) {
                var bitmap = BitmapUtils.decodeBitmap(context.applicationContext, resId)
                BitmapDrawable(context.applicationContext.resources, bitmap)
            }.await()

            view.setBackgroundDrawable(bitmapDrawable)
        }
    }

    /**
     * 判断 view 及其所有父 view 是否都可见（alpha 大于 0）
     */
    @JvmStatic
    fun isViewVisible(view: View?): Boolean {
        // A null view, or one whose window is not visible, yields false.
        var ret = false
        view?.apply {
            view?.let {
                if (it.windowVisibility != View.VISIBLE) {
                    return ret
                }
                var current: Any = view as Any
                // Walks up the parent chain until the parent is no longer a View; for example a
                // visible child whose parent has alpha 0 yields false.
                while (current is View) {
                    if ((current as View).getAlpha() <= 0
                            || (current as View).getVisibility() != View.VISIBLE) {
                        return ret
                    }
                    current = (current as View).getParent()
                }
                ret = true
            }
        }
        return ret
    }
}
