/*
 * Shows the exit dialog on the resumed activity and passes the user's Boolean choice to onResult;
 * with no resumed activity, onResult is never called.
 */
package com.talrelin.miya.game.service

import com.dalvenix.core.app.BaseApp
import com.talrelin.miya.game.ui.dialog.ExitGameDialog
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 退出确认弹框
 */
suspend fun confirmExitCoroutine(onResult: (Boolean)->Unit) {
    val activity = BaseApp.gStack.resumedActivity ?: return
    val dlg = ExitGameDialog(activity)
    onResult(suspendCoroutineUninterceptedOrReturn<Boolean> { dlg.awaitResult(it) })
}
