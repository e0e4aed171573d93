package com.talrelin.miya.game.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A suspend block in the Function2 form that LifecycleFrameLayout.launch (Java) takes. */
@Suppress("UNCHECKED_CAST")
internal fun lifecycleBlock(block: suspend CoroutineScope.() -> Unit) =
    block as (CoroutineScope, Continuation<Unit>) -> Any?
