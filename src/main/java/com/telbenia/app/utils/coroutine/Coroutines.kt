package com.telbenia.app.utils.coroutine

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs the block on the shared background pool. */
fun asyncCommonPool(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.Default, block = block)

/** Runs the block on the main thread: at once when called there, else posted. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
