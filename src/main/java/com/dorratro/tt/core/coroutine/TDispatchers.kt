package com.dorratro.tt.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/** The dispatchers the game engine's Java side runs its work on. */
object TDispatchers {
    /** Disk and network work, off the main thread. */
    val diskIO: CoroutineDispatcher = Dispatchers.IO
}

/** Runs the block on this dispatcher, in no scope of its own. */
fun CoroutineDispatcher.launch(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launchIn(this, block = block)
