/*
 * Small view helpers: a scale pulse animation, JPEG encoding of a bitmap, visibility setters, and
 * layout-parameter edits for height and margins; each function acts only on what is passed in.
 */
package com.telbenia.app.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import java.io.ByteArrayOutputStream
import java.io.IOException

object ViewUtils{

    /**
     * Exposes the object itself as a static field for Java callers.
     */
    @JvmField
    val instance: ViewUtils = this

    fun animatePulse(view: View?) {
        // Each axis goes 1 to 1.2 and back to 1 within the same 1000 ms set, so the view swells by
        // 20% and settles with the elastic interpolator.
        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)

        val scaleDown = AnimatorSet()
        scaleDown.duration = 1000

        scaleDown.playTogether(scaleDownX, scaleDownY)
        scaleDown.interpolator = ElasticInterpolator(0.4f)
        scaleDown.start()
    }

    @JvmStatic
    fun toJpegBytes(bitmap: Bitmap?): ByteArray? {
        if(bitmap == null) {
            return null
        }
        // Stays null if an IOException is thrown, so callers get null both for a null bitmap and
        // for a failed encoding.
        var data: ByteArray? = null
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()
            data = byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                byteArrayOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return data
    }

    /**
     * Each of the three visibility setters returns true whether or not the visibility changed.
     */
    fun showView(view: View): Boolean {
        if (view.visibility==View.VISIBLE) {
            return true
        }
        view.visibility = View.VISIBLE
        return true
    }

    fun hideView(view: View): Boolean {
        if (view.visibility==View.INVISIBLE) {
            return true
        }
        view.visibility = View.INVISIBLE
        return true
    }

    fun goneView(view: View): Boolean {
        if (view.visibility==View.GONE) {
            return true
        }
        view.visibility = View.GONE
        return true
    }

    fun setHeight(view: View?, height: Int) {
        if (view == null) return
        // Requires the view to already have layout params; the edited object is set back so the
        // new height takes effect.
        val params = view.layoutParams
        params.height = height
        view?.layoutParams = params
    }

    fun setMargins2(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (view == null) return
        // Views whose params carry no margins are left unchanged.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }
}
