package com.telbenia.app.user.ui.decorate.entrance

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.EffectGroup

/**
 * configs and effects are parallel lists: index i of each describes the same item. Item count
 * comes from configs, so effects must be at least as long.
 */
class EntranceAdapter(
    private val configs: List<EffectGroup.EffectConfig>,
    private val effects: ArrayList<EffectGroup.Effect>,
    private val onItemClick: (EffectGroup.Effect) -> Unit
) : RecyclerView.Adapter<EntranceViewHolder>() {

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be reused to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntranceViewHolder {
        val item = EntranceItemView(parent.context)
        item.setOnClickListener {
            // The clicked effect is read from the view's tag, so one listener per holder serves
            // every item the holder is rebound to.
            onItemClick.invoke(it.tag as EffectGroup.Effect)
        }
        item.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return EntranceViewHolder(item)
    }

    /**
     * Count follows configs only; effects is read at the same position in onBindViewHolder.
     */
    override fun getItemCount(): Int = configs.size

    override fun onBindViewHolder(holder: EntranceViewHolder, position: Int) {
        holder.view.bindData(configs[position], effects[position])
        // The tag must be reset on every bind, or a recycled view would report the effect it
        // showed before.
        holder.view.tag = effects[position]
    }
}
