/*
 * Provides a base popup for the draw screens. The constructor inflates the subclass layout,
 * applies window defaults in init(), lets the subclass bind views in initView, wires the close
 * button and then sets the touch behaviour, in that order. The popup is registered on the
 * CoreEvents bus from construction until dismiss(), and while showing it re-lays out its content
 * on each RoomBeans.NotifyPayload. checkNetwork lets subclasses test connectivity before network
 * work and shows a toast when offline.
 */
package com.telbenia.app.room.home.draw

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.app.modules.room.R
import com.dalsarel.KerryEnvironment
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class DrawBasePopup(private val mContext: Context) : PopupWindow() {
    private var closeButton: ImageView? = null
    protected val context: Context
        get() = mContext
    private var rootView: View
    val decorView: View?
        get() = if (context !is Activity) {
            null
        } else {
            (context as Activity).window?.decorView
        }

    init {
        CoreEvents.register(this)
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        // init() runs before initView so subclasses already have contentView set, and before
        // initTouchBehavior, which turns isOutsideTouchable back to false after init() sets it
        // true.
        init()
        initView(context)
        // This lookup replaces any view a subclass passed to setCloseButton during initView, and
        // the click listener is attached only to the view found here.
        closeButton = rootView.findViewById(R.id.room_draw_close)
        closeButton?.setOnClickListener {
            // Clicks while not showing do nothing; otherwise onCloseClick runs after the window is
            // already dismissed.
            if (this.isShowing) {
                dismiss()
                onCloseClick()
            }
        }
        initTouchBehavior()
    }

    protected abstract fun initView(context: Context)

    protected abstract fun onCloseClick()

    protected abstract fun getLayoutId(): Int

    private fun initTouchBehavior() {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = false
        // With the flags set just above, every touch is forwarded straight to the content view and
        // the interceptor returns true, so the window's own outside-touch handling does not run.
        setTouchInterceptor { _, event ->
            if (!isOutsideTouchable) {
                contentView?.dispatchTouchEvent(event)
            }
            return@setTouchInterceptor isFocusable && !isOutsideTouchable
        }
    }

    protected fun setCloseButton(button: ImageView?) {
        this.closeButton = button
    }

    protected fun getRootView(): View {
        return rootView
    }

    protected fun init() {
        contentView = rootView
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismiss() {
        // Pairs with the registration in the constructor, so no more NotifyPayload events reach
        // this popup once it is dismissed.
        CoreEvents.unregister(this)
        super.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomActivityResume(event: RoomBeans.NotifyPayload) {
        // Events that arrive while hidden are ignored; only a visible popup re-lays out its
        // content.
        if (isShowing) {
            if (contentView != null) {
                contentView!!.requestLayout()
            }
        }
    }

    fun checkNetwork(): Boolean {
        val flag = NetworkUtils.isNetworkConnected(context)
        if (!flag) {
            ToastUtil.showToast(KerryEnvironment.getString(R.string.network_tips))
        }
        return flag
    }
}
