/*
 * Fetches the signed-in user's effect list and relays EventBus effect events to the attached
 * DecorateView. The handlers run on the main thread. Each handler forwards the event's config, or
 * a refetch request, through the nullable view. Events arriving with no view attached are dropped.
 */
package com.telbenia.app.user.ui.decorate

import app.room.GameMessages.EffectListResponse
import com.telbenia.app.egg.data.AssetsApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.telbenia.telbenia.service.effect.EffectEvents
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DecoratorActivityPresenter : BasePresenter<DecorateView>() {
    suspend fun getMyDecorationData(): EffectListResponse? {
        val service = SC.get(UserServiceApi::class.java)
        val profile = service.userSession.profile
        // The continuation is passed to getEffect as its callback. If the lambda returns anything
        // other than COROUTINE_SUSPENDED, that value becomes the result at once; otherwise the
        // coroutine waits until the callback resumes it.
        val result = suspendCoroutineUninterceptedOrReturn { AssetsApi.INSTANCE.getEffect(profile.id, it) }
        // A failed call yields null, which the activity stores and passes on.
        return if (result.isSuccess) result.res else null
    }

    /**
     * 在头像页面选中装扮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsingAvatarDecorateUpdate(event: EffectEvents.EffectSelectEvent) {
        view?.useDecorate(event.config)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyMyEffectUpdate(event: EffectEvents.EffectRefreshEvent) {
        // A refresh event re-runs the activity's fetch, which replaces decorationData.
        view?.initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsingEnterShowUpdate(event: EffectEvents.EffectItemEvent) {
        view?.buyDecorate(event.config)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsingTailShowUpdate(event: EffectEvents.EffectConfigEvent) {
        view?.takeOffDecorate(event.config)
    }
}
