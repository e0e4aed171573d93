/*
 * Sends a request that toggles whether an avatar decoration is in use and reports whether it
 * succeeded.
 */
package com.telbenia.app.user.ui.decorate.avatar

import android.text.TextUtils
import app.room.EffectGroup.Effect
import com.telbenia.app.egg.data.AssetsApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

class AvatarDecoratorPresenter : BasePresenter<Any>() {

    suspend fun updateAvatarDecorate(e: Effect): Boolean {
        // The continuation goes to the callback API, so the call returns directly or resumes the
        // coroutine later; isUse is inverted, so an effect that is in use gets turned off.
        val result = suspendCoroutineUninterceptedOrReturn { AssetsApi.INSTANCE.userAvatarUpdate(e.id, !e.isUse, it) }
        if (result.isSuccess) {
            return true
        } else {
            if (!TextUtils.isEmpty(result.msg)) {
                ToastUtil.showToast(result.msg + "(" + result.code + ")")
            }
            return false
        }
    }
}
