/*
 * Builds and shows a styled dialog from a view or layout that a subclass supplies, and closes it
 * when its host activity is destroyed. show() drops any hidden leftover dialog and calls
 * initDialog, which registers lifecycle callbacks, sets the content, window size, dim, gravity and
 * optional animation, then calls onDialogReady. Cancelling runs onCancel, which unregisters the
 * callbacks, clears the activity, dialog and view references, fires the dismiss callback once and
 * cancels the coroutines started through launch. Once cancelled, activity stays null, so a later
 * show() builds nothing.
 */
package com.telbenia.app.widgets.dialog

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telbenia.app.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class SimpleDialogHelper(act: Activity) :
    Application.ActivityLifecycleCallbacks,
    DialogInterface.OnCancelListener {

    var activity: Activity? = act
        private set

    protected var dialog: Dialog? = null

    private var contentView: View? = null

    private val TAG by lazy {
        this.javaClass.simpleName
    }

    private val job = Job()

    private val scope: CoroutineScope by lazy {
        MainScope()
    }

    enum class AnimationType {
        NONE, BOTTOM_SLID
    }

    open val animType: AnimationType
        get() = AnimationType.NONE

    open val width: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val dimAmount: Float
        get() = 0.4f

    open val gravity: Int
        get() = Gravity.CENTER

    open val isCancelable: Boolean
        get() = cancelable

    private var cancelable: Boolean = true

    open fun getLayoutRes(): Int = 0

    open fun createView(): View? = null

    open fun show() {
        // A visible dialog is kept as is, so repeated calls do not stack dialogs.
        if (dialog?.isShowing == true) return
        dismiss()
        initDialog()
        dialog?.show()
    }

    fun dismiss() {
        if (dialog?.isShowing == true) {
            // Cancel, unlike a plain dismiss, reaches onCancel, so cleanup and the dismiss
            // callback run.
            dialog?.cancel()
        }
        dialog = null
    }

    private var cancelled: Boolean = false

    protected open fun initDialog() {
        // Returns without building anything once onCancel has cleared the activity or while it is
        // finishing.
        val activity = activity ?: return
        if (activity.isFinishing) return

        // This lets onActivityDestroyed close the dialog together with its activity.
        activity.application.registerActivityLifecycleCallbacks(this)
        dialog = Dialog(activity, R.style.shareDialogStyle)
        // A non-null createView result wins, and the layout id is then ignored; with neither set,
        // a layout id of zero or below throws.
        var view: View? = createView()
        if (view == null) {
            if (getLayoutRes() <= 0) {
                throw RuntimeException("layout id must be set !")
            } else {
                view = LayoutInflater.from(activity).inflate(getLayoutRes(), null)
            }
        }
        contentView = view
        dialog?.setContentView(contentView!!)
        dialog?.setCancelable(isCancelable)
        dialog?.setOnCancelListener(this)

        val window = dialog?.window
        // The attributes are edited and then assigned back, because the changes only apply through
        // that assignment.
        val lp = window?.attributes
        lp?.width = width
        lp?.height = height
        lp?.dimAmount = dimAmount
        lp?.gravity = gravity

        window?.attributes = lp

        if (animType == AnimationType.BOTTOM_SLID) {
            dialog?.window?.setWindowAnimations(R.style.dialogWindowAnim)
        }
        onDialogReady()
    }

    open fun onDialogReady() {

    }

    protected fun <V : View> findView(resId: Int): V? {
        return contentView?.findViewById(resId)
    }

    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(block: () -> Unit): SimpleDialogHelper {
        dismissCallback = block
        return this
    }

    /**
     * Cleanup runs before the callback, and the callback is cleared so it fires at most once.
     */
    override fun onCancel(dialogInterface: DialogInterface?) {
        activity?.application?.unregisterActivityLifecycleCallbacks(this)
        activity = null
        cancelled = true
        dialog = null
        contentView = null
        dismissCallback?.invoke()
        dismissCallback = null

        // Later launch calls join an already cancelled job, so their blocks are cancelled before
        // they run.
        job.cancel()
        scope.cancel()

    }

    final override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    final override fun onActivityStarted(activity: Activity?) {

    }

    final override fun onActivityResumed(activity: Activity?) {

    }

    final override fun onActivityPaused(activity: Activity?) {

    }

    final override fun onActivityStopped(activity: Activity?) {

    }

    final override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    final override fun onActivityDestroyed(activity: Activity?) {
        // Only the destruction of the activity this helper holds closes the dialog.
        if (activity == this.activity) dismiss()
    }

    protected fun launch(
        context: CoroutineContext = Dispatchers.Main,
        delayMs: Long = 0,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Adding job makes each coroutine its child, so onCancel stops it; a delayMs of zero or
        // below skips the wait.
        scope.launch(context + job) {
            if (delayMs > 0) delay(delayMs)
            block.invoke(this)
        }
    }
}
