/*
 * Fills a grid with the listed effects of type 1 and lets the user toggle one. updateEffects
 * refills the two lists the adapter shares, finds the active effect and posts its config. It then
 * sets the empty tip and either builds the adapter or notifies it. Tapping an expired item only
 * shows a toast; otherwise the presenter toggles the effect, and a refresh event follows success.
 */
package com.telbenia.app.user.ui.decorate.effect

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.room.EffectGroup
import app.room.GameMessages
import com.telbenia.telbenia.service.effect.EffectApi
import com.telbenia.telbenia.service.effect.EffectEvents
import com.telbenia.app.modules.user.R
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import kotlinx.android.synthetic.main.fragment_entrance_show_decortor_layout.*

/**
 * 特效Fragment
 */
class EffectDecoratorFragment : MVPCacheFragment<Any, EffectDecoratorPresenter>() {

    private var selectedEffect: EffectGroup.Effect? = null
    // EffectAdapter holds both lists by reference, so they must stay aligned by index.
    private val configs = ArrayList<EffectGroup.EffectConfig>()
    private val effects = ArrayList<EffectGroup.Effect>()

    override fun getContentViewId() = R.layout.fragment_entrance_show_decortor_layout

    @SuppressLint("NotifyDataSetChanged")
    fun updateEffects(response: GameMessages.EffectListResponse?) {
        configs.clear()
        effects.clear()
        if (response?.effect != null && response.effect.isNotEmpty()) {
            selectedEffect = null
            var selectedConfig: EffectGroup.EffectConfig? = null
            response.effect.forEach {
                val config = ServiceHelper.getService(EffectApi::class.java).getEffectById(it.id)
                // Only effects whose config has type 1 are listed; an id that gives a null config
                // is dropped.
                if (config?.type == 1) {
                    if (it.isUse) {
                        // 有可能被使用了，但是已经自然失效
                        if (it.endTime == -1 || it.endTime > System.currentTimeMillis() / 1000) {
                            // If several in-use effects are active, the last one in the response
                            // wins.
                            selectedEffect = it
                            selectedConfig = config
                        }
                    }
                    configs.add(config)
                    effects.add(it)
                }
            }
            // Posted with null when nothing is active, but not posted at all for a null or empty
            // response.
            CoreEvents.post(EffectEvents.EffectConfigEvent(selectedConfig))
        }
        rcvEffects ?: return

        if (configs.isEmpty()) {
            emptyTip.visibility = View.VISIBLE
        } else {
            emptyTip.visibility = View.GONE
        }
        (rcvEffects.adapter as EffectAdapter?).apply {
            // The adapter is created once; later calls change the shared lists and only notify.
            if (this == null) {
                val adapter = EffectAdapter(configs, effects) {
                    if (it.endTime != -1 && (it.endTime <= System.currentTimeMillis() / 1000)) {
                        // 该商品已失效
                        ToastUtil.showToast(getString(R.string.item_invalid))
                        return@EffectAdapter
                    }
                    launch {
                        val effect = presenter.updateAvatarDecorate(it)
                        if (effect) {
                            CoreEvents.post(EffectEvents.EffectRefreshEvent())
                        }
                    }
                }
                rcvEffects.layoutManager = GridLayoutManager(activity, 3)
                rcvEffects.adapter = adapter
            } else {
                notifyDataSetChanged()
            }
        }

    }

    override fun createPresenter() = EffectDecoratorPresenter()

}
