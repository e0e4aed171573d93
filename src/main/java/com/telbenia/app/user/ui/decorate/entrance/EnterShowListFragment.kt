/*
 * Shows the user's entrance effects in a list and lets a tap toggle one. updateView filters the
 * response into two lists, configs and effects, whose entries match by index, posts which effect
 * is in use, then creates or refreshes the adapter, which reads those same list objects. A tap on
 * an unexpired item runs the presenter's toggle in a coroutine and posts a refresh event when it
 * succeeds.
 */
package com.telbenia.app.user.ui.decorate.entrance

import android.view.View
import app.room.EffectGroup
import app.room.GameMessages
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.telbenia.app.modules.user.R
import com.telbenia.telbenia.service.effect.EffectApi
import com.telbenia.telbenia.service.effect.EffectEvents
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import kotlinx.android.synthetic.main.fragment_entrance_show_decortor_layout.*

class EnterShowListFragment : MVPCacheFragment<Any, EntranceShowDecoratorPresenter>() {

    private var currentEffect: app.room.EffectGroup.Effect? = null
    // Filled in step with effects so that the same index describes one item; the adapter keeps
    // these list objects, so they are cleared and refilled, never replaced.
    private val configs: ArrayList<app.room.EffectGroup.EffectConfig> = ArrayList()
    private val effects: ArrayList<app.room.EffectGroup.Effect> = ArrayList()
    override fun createPresenter(): EntranceShowDecoratorPresenter {
        return EntranceShowDecoratorPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_entrance_show_decortor_layout
    }

    fun updateView(response: GameMessages.EffectListResponse?) {
        configs.clear()
        effects.clear()
        if (response != null && response.effect != null && response.effect.isNotEmpty()) {
            currentEffect = null
            var usingConfig: EffectGroup.EffectConfig? = null
            for (effect in response.effect) {
                val effectConfig =
                    ServiceHelper.getService(EffectApi::class.java)
                        .getEffectById(effect.id)
                // Effects with no known config, or with a config type other than 15, are dropped
                // from both lists.
                if (effectConfig != null && effectConfig.type == 15) {
                    if (effect.isUse) {
                        // endTime is in epoch seconds and -1 means no end; with endTime 1000 and a
                        // clock of 999999 ms (999 s) the effect still counts as valid.
                        if (effect.endTime == -1 || effect.endTime > System.currentTimeMillis() / 1000) {
                            currentEffect = effect
                            usingConfig = effectConfig
                        }
                    }
                    configs.add(effectConfig)
                    effects.add(effect)
                }
            }
            // Posted once, with null when no valid effect is in use
            CoreEvents.post(EffectEvents.EffectItemEvent(usingConfig))
        }
        // Returns before drawing if the view is gone, after the lists and the event have already
        // been updated.
        val rcv = rcvEffects ?: return
        emptyTip.visibility = if (configs.isEmpty()) View.VISIBLE else View.GONE
        val adapter = rcv.adapter as EntranceAdapter?
        if (adapter == null) {
            val entranceAdapter = EntranceAdapter(configs, effects) {
                if (it.endTime == -1 || it.endTime > System.currentTimeMillis() / 1000) {
                    launch {
                        if (presenter.updateAvatarDecorate(it)) {
                            CoreEvents.post(EffectEvents.EffectRefreshEvent())
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.item_invalid))
                }
            }
            rcv.layoutManager = context?.let { VirtualLayoutManager(it) }
            rcv.adapter = entranceAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
