/*
 * Binds each config and effect pair at the same index into a DecorateItemView and reports taps
 * with the tapped effect.
 */
package com.telbenia.app.user.ui.decorate.avatar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.EffectGroup as CommonExt

class EffectAdapter(
    private val configs: List<CommonExt.EffectConfig>,
    private val effects: ArrayList<CommonExt.Effect>,
    private val onItemClick: (CommonExt.Effect) -> Unit
) : RecyclerView.Adapter<DecorateItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorateItemHolder {
        with(parent.context) {
            val itemView = DecorateItemView(this)
            // Each item view gets one click listener that reads the effect from the view's tag, so
            // onBindViewHolder must set the tag before a tap arrives.
            itemView.setOnClickListener {
                onItemClick(it.tag as CommonExt.Effect)
            }
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return DecorateItemHolder(itemView)
        }

    }

    override fun onBindViewHolder(holder: DecorateItemHolder, position: Int) {
        holder.decorateView.apply {
            bindDecorate(configs[position], effects[position])
        }
        // Setting the tag on every bind keeps a recycled view's click pointing at the effect it
        // now shows.
        holder.decorateView.tag = effects[position]
    }

    override fun getItemCount(): Int {
        // The count comes from configs, so effects must be at least as long, or binding fails with
        // an index error.
        return configs.size
    }

}
