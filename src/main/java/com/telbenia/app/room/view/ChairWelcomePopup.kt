/*
 * Shows a small popup below an anchor view that takes no focus, swallows every touch, bounces its
 * welcome text and hides itself after four seconds. The constructor builds the content, the
 * delayed dismiss runnable and an activity-lifecycle hook. showAsDropDown shows the popup, posts
 * that runnable on the shared handler and starts the animation, whose 4000 ms matches the dismiss
 * delay. Destroying the owning activity, or calling release, cancels the pending dismiss.
 */
package com.telbenia.app.room.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.telbenia.app.modules.room.R
import com.telbenia.app.utils.ext.isActivityFinishing
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryEnvironment
import com.dalvenix.core.app.BaseApp

/**
 * 欢迎提示浮层，展示后延时自动关闭
 */
class ChairWelcomePopup(
    mContext: Context,
    view: View,
    popupWidth: Int,
    popupHeight: Int
) :
    PopupWindow(view, popupWidth, popupHeight) {

    /**
     * Nullable copy of the constructor context; once release() sets it to null, showAsDropDown and
     * animateWelcomeText return without acting.
     */
    private var context: Context? = null

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so construct this on a
     * Looper thread such as the main thread; the delayed dismiss then runs there.
     */
    private val handler = Handler()

    private var dismissTask: Runnable? = null

    init {
        // The inflated layout replaces the view passed to the constructor, and the sizes set below
        // replace popupWidth and popupHeight.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.chair_welcome_layout, null)
        context = mContext
        setContentView(view)
        isFocusable = false
        width = KerryEnvironment.dip2px(82f)
        height = KerryEnvironment.dip2px(30f)
        isOutsideTouchable = false
        // Dismisses only while still showing and while the activity is not reported as finishing,
        // so a popup that is already closed is left alone.
        dismissTask = Runnable {
            if (isShowing && contentView != null && mContext != null) {
                if (!mContext.isActivityFinishing()) {
                    dismiss()
                }
            }
        }
        // TouchBlocker returns true for every event, so touches on the popup are consumed rather
        // than passed on.
        setTouchInterceptor(TouchBlocker)
        setBackgroundDrawable(null)
        // The listener stays registered until the owning activity is destroyed and then
        // unregisters itself, so its cleanup runs at most once.
        BaseApp.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityDestroyed(activity: Activity?) {
                if (activity != null && activity == mContext) {
                    dismiss()
                    // Dropping the queued runnable keeps the delayed dismiss from firing after the
                    // activity is gone.
                    handler.removeCallbacks(dismissTask)
                    BaseApp.getApplication().unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityStarted(activity: Activity?) {

            }

            override fun onActivityStopped(activity: Activity?) {

            }

            override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {

            }

            override fun onActivityPaused(activity: Activity?) {

            }

            override fun onActivityResumed(activity: Activity?) {

            }

            override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {

            }
        })
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        try {
            // Skips a second call while already showing, which would otherwise post another
            // dismiss task and restart the animation.
            if (!isShowing && context != null && contentView != null && anchor != null) {
                if (!context!!.isActivityFinishing()) {
                    super.showAsDropDown(anchor, xoff, yoff)
                    handler.postDelayed(dismissTask, 4000)
                    animateWelcomeText()
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while showing is printed and not rethrown.
            e.printStackTrace()
        }
    }

    private fun animateWelcomeText() {
        if (isShowing && contentView != null) {
            context?.let {
                val offset = DisplayUtils.dp2px(it, 5f).toFloat()
                // Seven keyframes start and end 5 dp below the rest position and return to rest
                // three times in between, spread over 4000 ms so the bounce lasts until the
                // scheduled dismiss.
                ObjectAnimator.ofFloat(
                    contentView.findViewById<TextView>(R.id.welcomeTv),
                    "translationY",
                    offset, 0f, offset, 0f, offset, 0f, offset
                ).run {
                    duration = 4000
                    start()
                }
            }
        }
    }

    /**
     * 消费所有触摸事件的touchListener
     */
    private object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    // 移除延时任务并释放对context的引用
    fun release() {
        // Passing null removes every queued callback and message on this handler, including a
        // pending dismissTask.
        handler.removeCallbacksAndMessages(null)
        context = null
    }

}
