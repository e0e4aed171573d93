/*
 * Shows effects in a grid, pairing each position with the config and effect at the same index of
 * two parallel lists. Each bound view keeps its effect as its tag, so the click listener reports
 * the effect bound there last.
 */
package com.telbenia.app.user.ui.decorate.effect

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.EffectGroup

class EffectAdapter(
    private val configs: MutableList<EffectGroup.EffectConfig>,
    private val effects: ArrayList<EffectGroup.Effect>,
    private val onItemClick: (EffectGroup.Effect) -> Unit
) :
    RecyclerView.Adapter<EntranceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EntranceViewHolder(
        EntranceItemView(parent.context).apply {
            setOnClickListener {
                onItemClick.invoke(it.tag as EffectGroup.Effect)
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    /**
     * The count comes from configs, so effects must hold at least as many entries or binding will
     * throw.
     */
    override fun getItemCount() = configs.size

    override fun onBindViewHolder(holder: EntranceViewHolder, position: Int) {
        holder.entranceView.bind(configs[position], effects[position])
        holder.entranceView.tag = effects[position]
    }
}
