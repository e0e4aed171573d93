/*
 * Base activity that hands fragment navigation, back presses, touch dispatch and fragment
 * animators to a Fragmentation SupportActivityDelegate, and forwards lifecycle callbacks to a
 * LifecycleDispatcher that view callbacks join through registerLifecycleView. Teardown lives in
 * onWillDestroy, which a flag limits to one run: early from onPause when the activity is
 * finishing, or otherwise from onDestroy. A second flag records whether instance state has been
 * saved; onSaveInstanceState sets it, and resume, restore and activity results clear it.
 * Coroutines started through launch run in a MainScope under a shared Job that onDestroy cancels.
 */
package com.dalvenix.core.ui.baseview

import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentationMagician

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivityDelegate
import me.yokeyword.fragmentation.SupportHelper
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * 所有Activity 的基类
 */
abstract class SupportActivity : AppCompatActivity(), ISupportActivity, LifecycleRegistry {
    override fun getSupportDelegate(): SupportActivityDelegate {
        return mDelegate
    }

    open fun extraTransaction(): ExtraTransaction {
        return mDelegate.extraTransaction()
    }

    /**
     * The activity's onCreate and onPostCreate call the delegate's matching methods, and
     * onWillDestroy calls its onDestroy.
     */
    protected val mDelegate: SupportActivityDelegate = SupportActivityDelegate(this)
    /**
     * The isActivity* queries read this tracker, and onWillDestroy calls markDestroyed on it.
     */
    protected var mLifeCycleManager: LifecycleStateTracker = LifecycleStateTracker(this)
    /**
     * Receives the lifecycle events forwarded below, plus the views added through
     * registerLifecycleView.
     */
    private val mLifecycleViewMgr = LifecycleDispatcher()
    /**
     * 管理task的Handler
     */
    protected var mHandler: Handler = Handler()
    /**
     * 是否已经调用过onWillDestroy()
     */
    private var mWillDestroyCalled = false
    private val scope by lazy { MainScope() }
    /**
     * Each coroutine started by launch gets this Job as its parent through context + job, so
     * job.cancel() in onDestroy is what stops them.
     */
    private val job = Job()

    /**
     * 证实已经保存Fragment的状态
     */
    private var mHasStateSaved = false

    protected val messageLifeCycle: Int
        get() = 1

    open fun post(runnable: Runnable) {
    }

    /**
     * 得到位移动画
     */
    override fun getFragmentAnimator(): FragmentAnimator {
        return mDelegate.fragmentAnimator
    }

    /**
     * 设置位移动画
     */
    open fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator)
    }

    override fun getFragmentManager(): FragmentManager {
        return super.getFragmentManager()
    }

    /**
     * ARouter injection runs after the delegate has restored its state, and fills the subclass's
     * injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDelegate.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mLifecycleViewMgr.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        mLifecycleViewMgr.onLoad()
    }

    override fun onStop() {
        super.onStop()
        mLifecycleViewMgr.onStop()
    }

    override fun onResume() {
        super.onResume()
        // After resume it is safe to commit fragment transactions again, so hasStateSaved reports
        // false.
        mHasStateSaved = false
        mLifecycleViewMgr.onResume()
    }

    override fun onPause() {
        super.onPause()
        mLifecycleViewMgr.onPause()

        // 正在结束时提前执行销毁逻辑
        if (!mWillDestroyCalled && this.isFinishing) {
            // Because the guard flag is set, the later onDestroy call does not repeat this
            // teardown.
            onWillDestroy()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mLifecycleViewMgr.onWindowFocusChanged(hasFocus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The platform delivers results before onResume, so the saved-state flag is cleared early
        // for fragment work done in result handlers.
        mHasStateSaved = false
        mLifecycleViewMgr.onActivityResult2(requestCode, resultCode, data)
        // Every active fragment at every nesting level gets the result, because the helper below
        // recurses.
        handleFragmentActivityResult(supportFragmentManager, requestCode, resultCode, data)
    }

    /**
     * Depth-first walk. Each non-null active fragment receives the result, then its child manager
     * is walked. With fragment A hosting child B, A gets the result first and B second.
     */
    private fun handleFragmentActivityResult(fragmentManager: androidx.fragment.app.FragmentManager?, requestCode: Int, resultCode: Int, data: Intent?) {
        fragmentManager ?: return
        // If there is no manager or no active-fragment list, this level is skipped.
        val fragments = FragmentationMagician.getActiveFragments(fragmentManager) ?: return
        val size = fragments.size
        for (i in 0 until size) {
            val fragment = fragments!![i]
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
                handleFragmentActivityResult(fragment.getChildFragmentManager(), requestCode, resultCode, data)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // The flag is set before super runs, so it stays true even if super throws. Any
            // exception is only printed.
            mHasStateSaved = true
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        mHasStateSaved = false
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mDelegate.onPostCreate(savedInstanceState)
    }

    /**
     * 启动协程
     */
    fun launch(
        context: CoroutineContext = Dispatchers.Main,
        delayTime: Long = 0L,
        block: suspend CoroutineScope.() -> kotlin.Unit) {
        // With a delay of zero the block is launched directly. Otherwise the block runs in the
        // same coroutine after delay(delayTime) ms. So launch(delayTime = 500) { … } runs half a
        // second later on Main, and is skipped if the Job is cancelled first.
        if (delayTime == 0L) {
            scope.launch(context + job, CoroutineStart.DEFAULT, block = block)
        } else {
            scope.launch(context + job, CoroutineStart.DEFAULT) {
                delay(delayTime)
                block()
            }
        }
    }

    protected open fun onWillDestroy() {
        // This guard keeps teardown to a single run across the onPause and onDestroy paths. An
        // override that does not call super skips both the guard and the steps below.
        if (mWillDestroyCalled) {
            return
        }

        Logger.info(this, "onWillDestroy")
        mWillDestroyCalled = true

        // Order: the delegate is destroyed, the tracker is marked destroyed, and the dispatcher is
        // notified. Then removeCallbacksAndMessages(null) clears every pending callback and
        // message on mHandler.
        mDelegate.onDestroy()

        mLifeCycleManager.markDestroyed()

        mLifecycleViewMgr.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // Coroutines are cancelled before teardown runs.
        job.cancel()
        scope.cancel()
        if (!mWillDestroyCalled) {
            onWillDestroy()
        }
        super.onDestroy()
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches that arrive after destruction are reported as unhandled without dispatching.
        if (isDestroyed()) {
            return false
        }

        try {
            // The delegate sees the event first. Normal view dispatch runs only if the delegate
            // returns false.
            if (mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev)) {
                return true
            }
            return false
        } catch (npe: Exception) {
            CoreEvents.crashIfDebug(npe, "DispatchTouchEvent Exception")
            return false
        }

    }

    override fun onBackPressed() {
        // Back presses go to the delegate instead of the default AppCompat handling.
        mDelegate.onBackPressed()
    }

    override fun onBackPressedSupport() {
        mDelegate.onBackPressedSupport()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return mDelegate.onCreateFragmentAnimator()
    }

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        mDelegate.loadRootFragment(containerId, toFragment)
    }

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment?, addToBackStack: Boolean, allowAnimation: Boolean) {
        // A null fragment is reported through CoreEvents.reportError and ignored.
        // showHideFragment(one argument) and both start overloads use the same check. The other
        // navigation methods pass null straight to the delegate.
        if (toFragment == null) {
            CoreEvents.reportError("loadRootFragment toFragment == null")
            return
        }

        mDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnimation)
    }

    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, *toFragments)
    }

    fun showHideFragment(showFragment: ISupportFragment?) {

        if (showFragment == null) {
            CoreEvents.reportError("showHideFragment showFragment == null")
            return
        }

        mDelegate.showHideFragment(showFragment)
    }

    fun showHideFragment(showFragment: ISupportFragment?, hideFragment: ISupportFragment?) {
        mDelegate.showHideFragment(showFragment, hideFragment)
    }

    fun start(toFragment: ISupportFragment?) {
        if (toFragment == null) {
            CoreEvents.reportError("start toFragment == null")
            return
        }

        mDelegate.start(toFragment)
    }

    fun start(toFragment: ISupportFragment?, launchMode: Int) {
        if (toFragment == null) {
            CoreEvents.reportError("start toFragment == null")
            return
        }

        mDelegate.start(toFragment, launchMode)
    }

    /**
     * @param requestCode 请求码
     */
    fun startForResult(toFragment: ISupportFragment?, requestCode: Int) {
        mDelegate.startForResult(toFragment, requestCode)
    }

    fun startWithPop(toFragment: ISupportFragment?) {
        mDelegate.startWithPop(toFragment)
    }

    fun replaceFragment(toFragment: ISupportFragment?, addToBackStack: Boolean) {
        mDelegate.replaceFragment(toFragment, addToBackStack)
    }

    fun pop() {
        mDelegate.pop()
    }

    /**
     * 出栈到目标fragment
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    fun popTo(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment)
    }

    fun popTo(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable?) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable)
    }

    fun popTo(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable?, popAnim: Int) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim)
    }

    /**
     * 设置fragment背景
     */
    fun setDefaultFragmentBackground(@DrawableRes backgroundRes: Int) {
        mDelegate.setDefaultFragmentBackground(backgroundRes)
    }

    /**
     * Reads the top fragment of supportFragmentManager each time it is accessed.
     */
    val topFragment: ISupportFragment
        get() = SupportHelper.getTopFragment(supportFragmentManager)

    /**
     * Searches supportFragmentManager for a fragment of the given class, or returns null if none
     * is found.
     */
    fun <T : ISupportFragment> findFragment(fragmentClass: Class<T>?): T? {
        return SupportHelper.findFragment(supportFragmentManager, fragmentClass)
    }
    override fun registerLifecycleView(view: ViewLifecycleCallbacks) {
        mLifecycleViewMgr.registerLifecycleView(view)
    }

    override fun unregisterLifecycleView(view: ViewLifecycleCallbacks) {
        mLifecycleViewMgr.unregisterLifecycleView(view)
    }

    /**
     * These state queries come from mLifeCycleManager, except isActivityDestroyed, which uses the
     * platform's isDestroyed.
     */
    open fun isActivityCreated(): Boolean {
        return mLifeCycleManager.isCreated()
    }

    open fun isActivityResumed(): Boolean {
        return mLifeCycleManager.isResumed()
    }

    open fun isActivityStarted(): Boolean {
        return mLifeCycleManager.isStarted()
    }

    open fun isActivityPaused(): Boolean {
        return mLifeCycleManager.isPaused()
    }

    open fun isActivityStopped(): Boolean {
        return mLifeCycleManager.isStopped()
    }

    open fun isActivityDestroyed(): Boolean {
        return isDestroyed
    }

    open fun checkActivityValid(): Boolean {
        // Returns true only while the activity is not finishing. The destroyed state is not
        // checked.
        return if (isFinishing) false else true
    }

    open fun hasStateSaved(): Boolean {
        // True from onSaveInstanceState until the next resume, restore or activity result.
        // Committing a fragment transaction in that window throws a state-loss exception.
        return mHasStateSaved
    }
}
