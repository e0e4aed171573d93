/*
 * A DialogFragment base class that runs subclass setup in a fixed order inside onCreateView
 * (initBefore, inflate getContentViewId, findView, setView, setListener) and forwards each
 * lifecycle callback to a LifecycleDispatcher. It passes the fragmentation library's
 * ISupportFragment calls straight to a SupportFragmentDelegate. It keeps a caller-set bundle
 * across state restore under one key, and runs coroutines whose children are cancelled with the
 * view. Showing goes through showDialog, which tries the fragment's own activity and then the
 * app's resumed activity, and reports a show that fails as a dismissal.
 */
package com.dalvenix.core.ui.baseview

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.util.DialogQueue
import com.dalvenix.core.util.DismissListener
import com.dalvenix.core.util.DismissableDialog
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * base@dialog fragment
 */
abstract class BaseDialogFragment : DialogFragment(), DismissableDialog, ISupportFragment {
    /**
     * Holds the inflated layout. getView, findViewById and isViewDestroyed all read it, and it is
     * cleared in onDestroyView and onDestroy.
     */
    @JvmField
    protected var mContentView: View? = null
    /**
     * Written into the saved state in onSaveInstanceState and read back in onCreate, but only
     * while this field is still null.
     */
    var bundle: Bundle? = null
    @JvmField
    protected var mActivity: Activity? = null

    val mDelegate = SupportFragmentDelegate(this)

    /**
     * Lazy, so the MainScope is created by the first launch call, or by onDestroyView reading its
     * context if launch never ran.
     */
    private val scope: CoroutineScope by lazy { MainScope() }
    /**
     * The same instance is cast to LifecycleRegistry for the inflater factory and then receives
     * every lifecycle callback below.
     */
    private val mLifecycleViewMgr = LifecycleDispatcher()
    /**
     * This parent job itself is never cancelled, only its children, so it stays usable for later
     * launches.
     */
    private val job: CompletableJob = Job()
    @JvmField
    protected var mHandler: Handler = Handler()
    /**
     * Only one listener is kept, and a later setOnDismissCallback replaces it. It is notified from
     * onDismiss and from a failed show.
     */
    private var callback: DismissListener? = null

    /**
     * 是否是从内存中重启恢复的
     */
    var isRestoreFromMemory = false
        private set

    abstract fun initBefore()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any non-null saved state marks a restore. A bundle assigned before onCreate takes
        // precedence over the saved copy.
        if (savedInstanceState != null) {
            isRestoreFromMemory = true
            if (null == this.bundle) {
                this.bundle = savedInstanceState.getBundle(KEY_BUNDLE)
            }
        }
    }


    /**
     * A dispatcher passed in replaces Main. For example, launch(Dispatchers.IO) { ... } runs the
     * block on IO threads, yet it is still cancelled with the view.
     */
    protected fun launch(context: CoroutineContext = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit) {
        // Adding job makes every coroutine started here a child of it, so cancelling job's
        // children in onDestroyView stops them all.
        scope.launch(context + job, CoroutineStart.DEFAULT, block)
    }

    abstract fun getContentViewId(): Int

    abstract fun findView()

    abstract fun setView()

    abstract fun setListener()

    open val isCanBackDrawView: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Logger.debug(TAG, "onCreateView: $this")
        // initBefore runs before the factory is installed and the layout is inflated, and findView
        // must follow inflation because it relies on mContentView being set.
        initBefore()
        ActivityHelper.installLifecycleFactory(inflater, (mLifecycleViewMgr as LifecycleRegistry))
        // attachToRoot is false, so the view is only returned here, and the framework places it.
        mContentView = inflater.inflate(getContentViewId(), container, false)
        findView()
        setView()
        setListener()
        // Dispatched only after views and listeners are set up.
        mLifecycleViewMgr.onCreateView2()

        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        this.mLifecycleViewMgr.onLoad()
    }


    override fun onResume() {
        super.onResume()
        this.mLifecycleViewMgr.onResume()
    }

    override fun onPause() {
        super.onPause()
        this.mLifecycleViewMgr.onPause()
    }

    override fun onStop() {
        super.onStop()
        this.mLifecycleViewMgr.onStop()
    }

    override fun onDestroyView() {
        // Only the children of job and scope are cancelled, so launch keeps working when the
        // view is created again.
        job.cancelChildren()
        // If launch was never called, this line is what creates the lazy MainScope.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
        mLifecycleViewMgr.onDestroyView2()
        // From here, isViewDestroyed is true and findViewById returns null.
        mContentView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifecycleViewMgr.onDestroy()
        this.mContentView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The local copy lets the mutable property be smart-cast to non-null.
        val bundle = this.bundle
        if (null != bundle) {
            outState.putBundle(KEY_BUNDLE, bundle)
        }
    }

    val isViewDestroyed: Boolean
        get() = mContentView == null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * Returning mContentView means getView becomes null as soon as onDestroyView runs.
     */
    override fun getView(): View? {
        return mContentView
    }

    val tagText: String
        get() = this.javaClass.simpleName

    fun findViewById(id: Int): View? =
            mContentView?.findViewById(id)

    /**
     * True only between onAttach and onDetach.
     */
    val isAttached: Boolean
        get() = null != mActivity

    /**
     * Every ISupportFragment member from here through onBackPressedSupport just forwards to
     * mDelegate.
     */
    override fun getSupportDelegate(): SupportFragmentDelegate {
        return mDelegate
    }

    /**
     * Perform some extra transactions.
     */
    open fun extraTransaction(): ExtraTransaction {
        return mDelegate.extraTransaction()
    }

    /**
     * 获取设置的全局动画
     */
    open fun getFragmentAnimator(): FragmentAnimator {
        return mDelegate.getFragmentAnimator()
    }

    /**
     * 设置Fragment内的全局动画
     *
     * @param fragmentAnimator
     */
    open fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator)
    }

    open fun setFragmentResult(resultCode: Int, bundle: Bundle) {
        mDelegate.setFragmentResult(resultCode, bundle)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {
        mDelegate.onFragmentResult(requestCode, resultCode, data)
    }

    override fun onNewBundle(args: Bundle) {
        mDelegate.onNewBundle(args)
    }

    open fun putNewBundle(newBundle: Bundle) {
        mDelegate.putNewBundle(newBundle)
    }

    open fun enqueueAction(runnable: Runnable) {
        mDelegate.enqueueAction(runnable)
    }

    open fun post(runnable: Runnable) {
        mDelegate.post(runnable)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        mDelegate.onEnterAnimationEnd(savedInstanceState)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        mDelegate.onLazyInitView(savedInstanceState)
    }

    /**
     * Called when the fragment is visible.
     */
    override fun onSupportVisible() {
        mDelegate.onSupportVisible()
    }

    /**
     * Called when the fragment is invisible.
     */
    override fun onSupportInvisible() {
        mDelegate.onSupportInvisible()
    }

    /**
     * Return true if the fragment has been supportVisible.
     *
     * @return true if fragment is showing, false otherwise.
     */
    override fun isSupportVisible(): Boolean {
        return mDelegate.isSupportVisible()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return mDelegate.onCreateFragmentAnimator()
    }

    override fun onBackPressedSupport(): Boolean {
        return mDelegate.onBackPressedSupport()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after super.onDismiss, so the framework's own dismissal has already
        // completed.
        if (callback != null) {
            callback!!.onDismiss(this)
        }
    }

    override fun showDialog() {
        try {
            val activity = activity
            // The fragment's own activity is tried first. Before the dialog is added it is null,
            // so the app's resumed activity from BaseApp.gStack is used instead. Either one must
            // be a FragmentActivity that is neither finishing nor destroyed.
            if (activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed) {
                toShow(this, activity)
                return
            }
            val resumedActivity = BaseApp.gStack.resumedActivity
            if (resumedActivity is FragmentActivity && !resumedActivity.isFinishing && !resumedActivity.isDestroyed) {
                toShow(this, resumedActivity)
                return
            }

        } catch (e: Exception) {
            // After a caught exception, control falls through to the error log and the DialogQueue
            // dismissal below.
            e.printStackTrace()
        }

        // Reached when neither activity qualifies or when an exception was thrown.
        Logger.error("cannot show fragment dialog from not FragmentActivity!")
        // The dialog could not be shown, so report it as dismissed
        DialogQueue.INSTANCE.onDismiss(this)
    }

    private fun toShow(dialog: BaseDialogFragment, activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // The tag is the simple class name, so two instances of the same subclass share one tag in
        // the FragmentManager.
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * Because failures are caught here, a failing super.show never reaches the catch in
     * showDialog, so the dismiss callback (DialogQueue, for a queued dialog) is notified here instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Swallow any exception thrown while showing
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // With no listener set, a failed show is only printed.
            callback?.onDismiss(this)
        }
    }


    override fun setOnDismissCallback(callback: DismissListener) {
        this.callback = callback
    }

    companion object {


        private const val TAG = "BaseDialogFragment"
        /**
         * Key under which the bundle field is stored in and restored from the saved state.
         */
        private const val KEY_BUNDLE = "DIALOG_FRAGMENT_KEY.BUNDLE"
    }
}
