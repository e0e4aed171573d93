/*
 * Fills a three-column grid with the user's effects whose config type is 3, tracks which one is in
 * use, and lets a tap apply an unexpired one. updateView rebuilds two parallel lists,
 * effectConfigs and effects, which the adapter reads by index, so both must keep the same length
 * and order. It posts the in-use config, or null, through CoreEvents, then creates the adapter on
 * the first call and only notifies it after that. A tap on an unexpired item calls the presenter
 * in a coroutine and posts a refresh event when the call returns true.
 */
package com.telbenia.app.user.ui.decorate.avatar

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.telbenia.telbenia.service.effect.EffectApi
import com.telbenia.telbenia.service.effect.EffectEvents
import com.telbenia.app.modules.user.R
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import kotlinx.android.synthetic.main.fragment_avatar_decortor_layout.*
import app.room.EffectGroup as CommonExt
import app.room.GameMessages

/**
 * 头像框
 */
class AvatarDecoratorFragment : MVPCacheFragment<Any, AvatarDecoratorPresenter>() {

    /**
     * Shared by reference with EffectAdapter; entry i here pairs with entry i in effects.
     */
    private val effectConfigs = ArrayList<CommonExt.EffectConfig>()
    private val effects = ArrayList<CommonExt.Effect>()

    //当前头像
    private var selectedEffect: CommonExt.Effect? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_avatar_decortor_layout
    }

    /**
     * Both lists are cleared first, so a null or empty response leaves an empty grid; in that case
     * selectedEffect keeps its old value and no select event is posted.
     */
    fun updateView(data: GameMessages.EffectListResponse?) {
        effectConfigs.clear()
        effects.clear()
        data?.run {
            if (effect.isNullOrEmpty()) {
                return@run
            }
            selectedEffect = null
            var effectConfig: CommonExt.EffectConfig? = null
            effect.forEach {
                // Effects for which EffectApi returns no config are left out of both lists.
                val effectConf = ServiceHelper.getService(EffectApi::class.java).getEffectById(it.id)
                effectConf?.run {
                    if (type != 3) {
                        return@run
                    }
                    // endTime is compared with the current time in seconds, and -1 always passes
                    // as unexpired; if several in-use effects qualify, the last one wins.
                    if (it.isUse && (it.endTime == -1 || it.endTime > System.currentTimeMillis() / 1000)) {
                        //有头像框在使用
                        selectedEffect = it
                        effectConfig = effectConf
                    }
                    effectConfigs.add(effectConf)
                    effects.add(it)
                }
            }
            //通知当前使用的头像框
            CoreEvents.post(EffectEvents.EffectSelectEvent(effectConfig))
        }

        // When rcvEffects is null this returns before touching any view, but the lists have
        // already been refilled.
        rcvEffects ?: return
        if (effectConfigs.isEmpty()){
            emptyTip.visibility= View.VISIBLE
        }else{
            emptyTip.visibility= View.GONE
        }
        // The adapter holds these same list objects, so on later calls notifying it is enough to
        // show the refilled data.
        val adapter = rcvEffects.adapter as EffectAdapter?
        if (adapter == null) {
            // The same expiry rule decides between applying the effect and showing item_invalid;
            // for example, an endTime of 0 is already past and only shows the toast.
            val clickCallBack: (CommonExt.Effect) -> Unit = {
                //判断头像框是否过期
                if (it.endTime == -1 || it.endTime > System.currentTimeMillis() / 1000) {
                    // The presenter call runs inside launch, and only a true result posts
                    // EffectRefreshEvent.
                    launch {
                        val result = presenter.updateAvatarDecorate(it)
                        if (result) CoreEvents.post(EffectEvents.EffectRefreshEvent())
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.item_invalid))
                }
            }
            val rcvAdapter = EffectAdapter(effectConfigs, effects, clickCallBack)
            rcvEffects.run {
                layoutManager = GridLayoutManager(activity, 3)
                this.adapter = rcvAdapter
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun createPresenter(): AvatarDecoratorPresenter {
        return AvatarDecoratorPresenter()
    }
}
