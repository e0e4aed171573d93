/*
 * Kotlin extension helpers for activities, views and the main thread. Many of them cast a Context
 * straight to Activity or AppCompatActivity and so throw ClassCastException for any other Context.
 * The main-thread helpers run at once on the main looper and otherwise post to a main-looper
 * Handler. runWithActivity builds on them to skip work for an activity that is finishing or
 * destroyed. The two debounce listeners share one file-wide last-click time, while
 * setPreventClickListener keeps its own time for each listener.
 */
package com.telbenia.app.utils.ext

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.dalvenix.core.ui.ToastUtil

fun Context.finishActivity() {
    (this as Activity).finish()
}

fun ViewGroup.inflateInto(layoutId: Int) {
    LayoutInflater.from(context).inflate(layoutId, this, true)
}

fun getSupportFragmentManagerOf(context: Context): FragmentManager =
    (context as AppCompatActivity).supportFragmentManager

/**
 * The JvmName gives this extension a different JVM name, because it would otherwise compile to the
 * same static signature as the top-level function that takes a Context.
 */
@JvmName("supportFragmentManagerOf")
fun Context.getSupportFragmentManagerOf(): FragmentManager = getSupportFragmentManagerOf(this)

fun Any.runOnMainThread(function: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        function.invoke()
    } else {
        // A new Handler is made on each call, and the block still runs on the main thread after
        // the messages already queued.
        Handler(Looper.getMainLooper()).post { function.invoke() }
    }
}

fun Any.runOnMainThreadDelayed(delay: Long, function: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ function.invoke() }, delay)
}

/** Runs [function] on the main thread while the activity is still alive. */
fun runWithActivity(activity: Activity, function: () -> Unit) {
    activity.runOnMainThread {
        // Checked on the main thread when the block runs, so a post that lands after the activity
        // finishes does nothing.
        if (!activity.isFinishing && !activity.isDestroyed) {
            function.invoke()
        }
    }
}

fun Context.getDecorViewOf(): View = (this as Activity).window.decorView

fun isActivityFinishing(context: Context): Boolean = (context as Activity).isFinishing

@JvmName("activityFinishing")
fun Context.isActivityFinishing(): Boolean = isActivityFinishing(this)

fun isActivityDestroyed(context: Context): Boolean = (context as Activity).isDestroyed

fun isDestroyed(context: Context): Boolean = isActivityDestroyed(context)

/**
 * Shared by every debounce listener in the process, so a tap accepted on one view blocks taps on
 * all other views for the interval.
 */
private var lastClickTime = 0L

/** True when a click comes within [interval] milliseconds of the last accepted one. */
private fun isFastClick(interval: Int): Boolean {
    val now = SystemClock.elapsedRealtime()
    // With interval 500, a tap at 1000 ms is accepted and one at 1300 ms is refused, and a refused
    // tap does not move lastClickTime. With the default interval 0 nothing is refused, because
    // elapsedRealtime never goes back.
    if (now - lastClickTime < interval) {
        return true
    }
    lastClickTime = now
    return false
}

fun View.setDebounceClickListenerWithTag(tag: String, interval: Int = 0, tip: String = "", callback: () -> Unit) {
    setOnClickListener {
        if (!isFastClick(interval)) {
            callback.invoke()
        } else if (!TextUtils.isEmpty(tip)) {
            // A refused tap shows a toast only when a tip was given.
            ToastUtil.showToast(tip)
        }
    }
}

fun View.setDebounceClickListener(interval: Int = 0, tip: String = "", callback: () -> Unit) {
    setOnClickListener {
        if (!isFastClick(interval)) {
            callback.invoke()
        } else if (!TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip)
        }
    }
}

fun View.setPreventClickListener(interval: Long, callback: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener object keeps its own time, so unlike the debounce helpers, views do not
        // block each other.
        private var lastTime: Long = 0

        override fun onClick(v: View) {
            Log.d("setPreventClickListener", "lastTime:$lastTime")
            // Ignore clicks that arrive within interval milliseconds of the last accepted one.
            if (Math.abs(SystemClock.elapsedRealtime() - lastTime) > interval) {
                lastTime = SystemClock.elapsedRealtime()
                callback.invoke(v)
            }
        }
    })
}

fun TextView.setDrawableLeft(resId: Int): TextView {
    val drawable = context.resources.getDrawable(resId)
    // Compound drawables set this way need explicit bounds, and here they are the drawable's
    // minimum size.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(drawable, null, null, null)
    return this
}
