/*
 * Toggles an effect's in-use state through the assets API: updateAvatarDecorate hands the
 * callback-style call the coroutine's continuation, so it resumes with the API's result, returning
 * true on success and otherwise showing any error message with its code.
 */
package com.telbenia.app.user.ui.decorate.entrance

import android.text.TextUtils
import app.room.EffectGroup
import com.telbenia.app.egg.data.AssetsApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

class EntranceShowDecoratorPresenter : BasePresenter<Any>() {

    suspend fun updateAvatarDecorate(item: EffectGroup.Effect): Boolean {
        val res = suspendCoroutineUninterceptedOrReturn { AssetsApi.INSTANCE.useEffect(item.id, !item.isUse, it) }
        if (res.isSuccess) {
            return true
        } else if (!TextUtils.isEmpty(res.msg)) {
            ToastUtil.showToast(res.msg + "(" + res.code + ")")
        }
        return false
    }
}
