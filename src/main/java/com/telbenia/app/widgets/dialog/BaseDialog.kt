/*
 * A base for full-screen dialogs that wraps a subclass's content view in two nested layouts, sizes
 * that content from screen ratios, and runs optional show and dismiss animations. onCreate builds
 * the view tree, onAttachedToWindow sizes the content and starts the show animation, and dismiss
 * runs the dismiss animation before dismissImmediately closes the dialog. While either animation
 * runs, or while auto-dismiss is on, touches and back presses are ignored. The fluent setters
 * return T, the subclass type, so calls can be chained. Ratio and wrap settings are read only
 * during creation and attachment, so they must be set before show().
 */
package com.telbenia.app.widgets.dialog

import android.view.Window
import android.view.WindowManager
import android.view.Gravity
import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telbenia.app.R
import com.telbenia.app.flutter.util.StatusBarUtils
import com.telbenia.app.widgets.animation.BaseAnimator
import com.dalvenix.core.util.DialogQueue
import com.dalvenix.core.util.DismissListener
import com.dalvenix.core.util.DismissableDialog

abstract class BaseDialog<T : BaseDialog<T>> constructor(
    context: Context
) : Dialog(context), DismissableDialog {

    protected var mContext: Context = context
    @JvmField
    protected val context: Context = context
    private val tag: String = javaClass.simpleName
    @JvmField
    protected var rootLayout: LinearLayout? = null
    @JvmField
    protected var contentLayout: LinearLayout? = null
    /**
     * Bound to the main looper so the delayed auto-dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var displayMetrics: DisplayMetrics
    private var showAnimator: BaseAnimator? = null
    private var dismissAnimator: BaseAnimator? = null
        private set
    private var innerView: View? = null
    private var canceledOnTouchOutside: Boolean = false
    private var showAnimating = false
    private var dismissAnimating = false
    private var widthRatio = 1f
    /**
     * A value of 0 means wrap content and 1 means the full maxHeight. Any other value scales
     * maxHeight.
     */
    private var heightRatio = 0f
    /**
     * Set in onCreate to the screen height minus the status bar height. A value set through
     * setMaxHeight before onCreate is overwritten there.
     */
    private var maxHeight = 0f
    /**
     * Read in onCreate and showAt, so it has an effect only if set before the dialog is created.
     */
    private var wrapContent = false
    private var autoDismiss = false
    private var autoDismissDelay = 1500L
    private var dismissCallback: SimpleCallback? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var onDismissCallback: DismissListener? = null

    init {
        // requestWindowFeature only takes effect before any content is set, so the window is set
        // up in the constructor.
        setupWindow()
        setCanceledOnTouchOutside(true)
        Log.d(this.tag, "constructor")
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setWindowAnimations(R.style.NoAnimationDialog)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        Log.d(this.tag, "onCreate")
        displayMetrics = mContext.resources.displayMetrics
        // For example, a 2400 px screen with an 80 px status bar gives maxHeight 2320.
        maxHeight = displayMetrics.heightPixels.toFloat() - StatusBarUtils.getStatusBarHeight(mContext)
        rootLayout = LinearLayout(mContext)
        this.rootLayout!!.gravity = Gravity.CENTER
        this.contentLayout = LinearLayout(mContext)
        this.contentLayout!!.orientation = LinearLayout.VERTICAL
        this.innerView = createContentView()
        this.contentLayout!!.addView(this.innerView)
        this.rootLayout!!.addView(this.contentLayout)
        onInnerViewCreated(this.innerView)
        // If not wrapping, the root fills the screen width and maxHeight and centres the content
        // inside it.
        if (wrapContent) {
            setContentView(rootLayout!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            setContentView(rootLayout!!, ViewGroup.LayoutParams(displayMetrics.widthPixels, maxHeight.toInt()))
        }
        // The root covers the area outside the content, so a click on the root counts as a tap
        // outside the dialog.
        rootLayout!!.setOnClickListener {
            if (canceledOnTouchOutside) dismiss()
        }
        // A clickable inner view consumes its own taps, so they do not reach the root's dismiss
        // listener.
        innerView!!.isClickable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d(this.tag, "onAttachedToWindow")
        onShowPrepare()
        // For example, widthRatio 0.8 on a 1080 px screen gives 864 px, and heightRatio 0.5 with
        // maxHeight 2320 gives 1160 px.
        val contentWidth = if (widthRatio == 0f) ViewGroup.LayoutParams.WRAP_CONTENT
        else (displayMetrics.widthPixels * widthRatio).toInt()
        val contentHeight = if (heightRatio == 0f) ViewGroup.LayoutParams.WRAP_CONTENT
        else if (heightRatio == 1f) maxHeight.toInt()
        else (maxHeight * heightRatio).toInt()
        contentLayout!!.layoutParams = LinearLayout.LayoutParams(contentWidth, contentHeight)

        showAnimator?.setListener(object : BaseAnimator.AnimationListener {
            override fun onAnimationStart(animator: Animator) {
                showAnimating = true
            }

            override fun onAnimationEnd(animator: Animator) {
                showAnimating = false
                scheduleAutoDismiss()
            }

            override fun onAnimationCancel(animator: Animator) {
                showAnimating = false
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })?.start(contentLayout) ?: run {
            BaseAnimator.resetView(contentLayout)
            scheduleAutoDismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 窗口不显示的异常处理
        if (hasFocus) {
            val decorView = window?.decorView
            if (decorView?.height == 0 || decorView?.width == 0) {
                decorView.requestLayout()
                Log.d(tag,  "布局异常，重新布局")
            }
        }
    }

    /**
     * Final so the local flag, which the root click listener reads, always stays in sync with the
     * platform setting.
     */
    final override fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        super.setCanceledOnTouchOutside(cancel)
    }

    abstract fun onShowPrepare()

    override fun show() {
        Log.d(this.tag, "show")
        try {
            super.show()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(this.tag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.d(this.tag, "onStop")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(this.tag, "onDetachedFromWindow")
    }

    override fun dismiss() {
        Log.d(this.tag, "dismiss")
        // With no dismiss animator, the dialog closes at once. Otherwise it closes when the
        // animation ends or is cancelled.
        dismissAnimator?.setListener(object : BaseAnimator.AnimationListener {
            override fun onAnimationStart(animator: Animator) {
                dismissAnimating = true
            }

            override fun onAnimationEnd(animator: Animator) {
                dismissAnimating = false
                dismissImmediately()
            }

            override fun onAnimationCancel(animator: Animator) {
                dismissAnimating = false
                dismissImmediately()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })?.start(contentLayout) ?: run { dismissImmediately() }
    }

    fun close() {
        dismiss()
    }

    /**
     * Skips any animation. The dismiss callback's onCancel runs after the platform dismiss.
     */
    fun dismissImmediately() {
        super.dismiss()
        if (dismissCallback != null) {
            dismissCallback!!.onCancel()
        }
    }

    open fun showWithAnimation(i: Int) {
        window?.setWindowAnimations(i)
        show()
    }

    /**
     * The gravity and offsets are applied only in wrap-content mode. Otherwise the dialog is shown
     * without them.
     */
    fun showAt(i: Int, x: Int, y: Int) {
        if (wrapContent) {
            val window = window
            val attributes = window?.attributes
            window?.setGravity(i)
            attributes?.x = x
            attributes?.y = y
        }
        show()
    }

    fun setDimBehind(z: Boolean): T {
        if (z) {
            window?.addFlags(2)
        } else {
            window?.clearFlags(2)
        }
        return this as T
    }

    fun setWidthRatio(d: Float): T {
        widthRatio = d
        return this as T
    }

    fun setHeightRatio(e: Float): T {
        heightRatio = e
        return this as T
    }

    fun setShowAnimator(f: BaseAnimator?): T {
        showAnimator = f
        return this as T
    }

    fun setAutoDismiss(m1: Boolean): T {
        autoDismiss = m1
        return this as T
    }

    fun setAutoDismissDelay(n1: Long): T {
        autoDismissDelay = n1
        return this as T
    }

    fun setWrapContent(l: Boolean) {
        wrapContent = l
    }

    protected fun setMaxHeight(k: Float) {
        maxHeight = k
    }

    /** The content's background colour (a colour resource). */
    fun setBackgroundColorRes(colorRes: Int): T {
        contentLayout?.setBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, colorRes))
        return this as T
    }

    fun onInnerViewCreated(view: View?) {}

    abstract fun createContentView(): View

    fun getInnerView(): View? {
        return innerView
    }

    /**
     * Posted after the show animation ends. A delay of zero or less disables auto-dismiss.
     */
    private fun scheduleAutoDismiss() {
        if (autoDismiss && autoDismissDelay > 0) {
            handler.postDelayed({ dismiss() }, autoDismissDelay)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch is consumed while animating or while auto-dismiss is on, so outside taps
        // cannot dismiss the dialog in those states.
        return if ((dismissAnimating || showAnimating) || autoDismiss) true else super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        if (!(dismissAnimating || showAnimating || autoDismiss)) {
            super.onBackPressed()
        }
    }

    /** Whether back closes the dialog: the dialog's own cancelable flag. */
    fun setBackCancelable(cancelable: Boolean) = setCancelable(cancelable)

    fun setDismissCallback(o: SimpleCallback?) {
        dismissCallback = o
    }

    override fun showDialog() {
        // The dialog is shown only on a live Activity. In every other case, including an
        // exception, DialogQueue is told this dialog was dismissed.
        try {
            val context = mContext
            // The second Activity cast is redundant after the is-check.
            val dialogContext = context is Activity && (!context.isDestroyed && !(context as Activity).isFinishing)
            if (dialogContext) {
                show()
                return
            }
            DialogQueue.INSTANCE.onDismiss(this)
        } catch (e: Exception) {
            DialogQueue.INSTANCE.onDismiss(this)
        }
    }

    override fun setOnDismissCallback(m: DismissListener) {
        onDismissCallback = m
        setInternalDismissListener()
    }

    override fun setOnDismissListener(r1: DialogInterface.OnDismissListener?) {
        onDismissListener = r1
        setInternalDismissListener()
    }

    private fun setInternalDismissListener() {
        // One combined platform listener forwards to both stored listeners, so setting one does
        // not replace the other.
        super.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                onDismissListener?.onDismiss(di)
                onDismissCallback?.onDismiss(this@BaseDialog)
            }
        })
    }
}
