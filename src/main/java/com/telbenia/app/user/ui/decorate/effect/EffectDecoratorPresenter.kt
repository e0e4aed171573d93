/*
 * Toggles an effect's in-use state through AssetsApi and reports whether the request succeeded.
 */
package com.telbenia.app.user.ui.decorate.effect

import android.text.TextUtils
import app.room.EffectGroup
import com.telbenia.app.egg.data.AssetsApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

class EffectDecoratorPresenter : BasePresenter<Any>() {

    /**
     * 切换特效的使用状态
     */
    suspend fun updateAvatarDecorate(effect: EffectGroup.Effect): Boolean {
        // Hands the continuation to useEffect and asks for the opposite of the effect's current
        // isUse.
        val result = suspendCoroutineUninterceptedOrReturn { AssetsApi.INSTANCE.useEffect(effect.id, !effect.isUse, it) }
        if (result.isSuccess) {
            return true
        } else {
            // On failure, a non-empty message is shown with its code appended, and false is
            // returned either way.
            if (!TextUtils.isEmpty(result.msg)) {
                ToastUtil.showToast(result.msg + "(" + result.code + ")")
            }
        }
        return false
    }
}
