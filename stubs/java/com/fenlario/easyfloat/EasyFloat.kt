/*
 * Each builder gathers settings, and show() inflates the layout into the activity's content frame,
 * tagged so the static helpers can find it. App floats are also kept by tag in one shared map
 * until dismissAppFloat removes them.
 */
package com.fenlario.easyfloat
/*
 * Stands in for EasyFloat (com.github.princekin-f:EasyFloat, served by JitPack only, not by Maven
 * Central), repackaged here under com.fenlario.easyfloat.
 */

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenlario.easyfloat.enums.ShowPattern
import com.fenlario.easyfloat.interfaces.OnAppFloatAnimator
import com.fenlario.easyfloat.interfaces.OnInvokeView

/**
 * Floating windows. An activity float is a view laid over the activity's content; an app float
 * (one with a show pattern) is the same kind of view, kept by tag and laid over the activity it
 * was created in.
 */
class EasyFloat private constructor(private val activity: Activity) {
    private var showPattern: ShowPattern? = null
    private var tag = "default"
    private var gravity = 0
    private var widthMatch = false
    private var heightMatch = false
    private var layoutId = 0
    private var invokeView: OnInvokeView? = null

    fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

    fun setAppFloatAnimator(animator: OnAppFloatAnimator?) = this

    fun setTag(tag: String) = apply { this.tag = tag }

    fun setDragEnable(dragEnable: Boolean) = this

    fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
        this.widthMatch = widthMatch
        this.heightMatch = heightMatch
    }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    fun setLayout(layoutId: Int, invokeView: OnInvokeView?) = apply {
        this.layoutId = layoutId
        this.invokeView = invokeView
    }

    fun show() {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        if (showPattern != null) dismissAppFloat(tag) else dismiss(activity)
        val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
        val params = FrameLayout.LayoutParams(
            if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            gravity
        )
        view.tag = FLOAT_TAG
        content.addView(view, params)
        if (showPattern != null) appFloats[tag] = view
        invokeView?.invoke(view)
    }

    companion object {
        private const val FLOAT_TAG = "easy_float_view"
        private val appFloats = HashMap<String, View>()

        /**
         * Any context that is not an Activity throws here. EasyFloat itself accepts an application
         * context for app floats.
         */
        @JvmStatic
        fun with(context: Context) = EasyFloat(context as Activity)

        private fun findFloat(activity: Activity?): View? =
            activity?.findViewById<View>(android.R.id.content)?.findViewWithTag(FLOAT_TAG)

        @JvmStatic
        fun hide(activity: Activity?) {
            findFloat(activity)?.visibility = View.GONE
        }

        @JvmStatic
        fun show(activity: Activity?) {
            findFloat(activity)?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun dismiss(activity: Activity?) {
            findFloat(activity)?.let { (it.parent as ViewGroup).removeView(it) }
        }

        @JvmStatic
        fun isShow(activity: Activity?): Boolean? = findFloat(activity)?.let { it.visibility == View.VISIBLE }

        @JvmStatic
        fun hideAppFloat(tag: String) {
            appFloats[tag]?.visibility = View.GONE
        }

        @JvmStatic
        fun showAppFloat(tag: String) {
            appFloats[tag]?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun dismissAppFloat(tag: String) {
            appFloats.remove(tag)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }

        @JvmStatic
        fun appFloatIsShow(tag: String): Boolean =
            appFloats[tag]?.let { it.parent != null && it.visibility == View.VISIBLE } ?: false
    }
}
