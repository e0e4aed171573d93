/*
 * Base presenter that holds its view weakly and runs coroutines on a lazily created main scope.
 * Each coroutine started by launch is a child of one shared job, so onDestroy can cancel them
 * together with the scope. The lifecycle hooks register this presenter with CoreEvents in
 * onCreate, call removeSticky for it in onDestroyView and unregister it in onDestroy.
 */
package com.dalvenix.core.ui.mvp

import com.dalvenix.core.CoreEvents
import com.dalvenix.core.ui.ToastUtil
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Presenter 基类
 */
abstract class BasePresenter<UIInterface> {
    /**
     * Parent job of every coroutine started through launch; launch replaces it once it has
     * completed.
     */
    private var job: CompletableJob = Job()

    private val scope: CoroutineScope by lazy {
        MainScope()
    }

    protected var mViewRef: Reference<UIInterface>? = null

    /**
     * 协程发起入口
     *
     * @param context 默认运行于Main
     * @param delayMillis 执行前延迟的毫秒数
     * @param block 需要执行的协程体
     */
    protected fun launch(
        context: CoroutineContext = Dispatchers.Main,
        delayMillis: Long = 0,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // 旧的 job 已结束且 scope 仍活跃时换一个新的
        if (job.isCompleted && scope.isActive) {
            // A completed parent would cancel a new child at once, so a fresh Job is made here;
            // after onDestroy the scope is no longer active, so the old job is kept.
            job = Job()
        }
        scope.launch(context + job, CoroutineStart.DEFAULT) {
            // The default 0 skips the delay, and so does any negative value.
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            this.block()
        }
    }

    open fun attachView(view: UIInterface) {
        // A weak reference does not keep the view from being collected, so getView can return null
        // even while attached.
        mViewRef = WeakReference(view)
    }

    fun getView(): UIInterface? {
        return mViewRef?.get()
    }

    /** The same view, for Kotlin presenters that read it as a property. */
    @get:JvmName("view")
    val view: UIInterface?
        get() = mViewRef?.get()

    fun isViewAttached(): Boolean {
        return mViewRef?.get() != null
    }

    open fun detachView() {
        mViewRef?.clear()
        mViewRef = null
    }


    open fun onCreate() {
        CoreEvents.register(this)
    }

    open fun onCreateView() {

    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onDestroyView() {
        CoreEvents.removeSticky(this)
    }

    open fun onDestroy() {
        job.cancel()
        scope.cancel()
        CoreEvents.unregister(this)
    }

    fun release() {

    }

    fun toast(resId: Int) {
        ToastUtil.showToastRes(resId)
    }

    fun toast(message: String) {
        ToastUtil.showToast(message)
    }
}
