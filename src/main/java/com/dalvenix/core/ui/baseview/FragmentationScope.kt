package com.dalvenix.core.ui.baseview

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as scopeLaunch

/**
 * Starts a coroutine in the fragment's scope (on the main thread unless a context is given); it is
 * cancelled when the fragment is destroyed.
 */
fun BaseFragmentation.launch(context: CoroutineContext = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job {
    return scope.scopeLaunch(context, block = block)
}

/**
 * Starts a coroutine in the view's scope (on the main thread unless a context is given); it is
 * cancelled when the view is destroyed.
 */
@Suppress("UNCHECKED_CAST")
fun LifecycleFrameLayout.launch(context: CoroutineContext = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit) {
    launch(context, block as (CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any?)
}
