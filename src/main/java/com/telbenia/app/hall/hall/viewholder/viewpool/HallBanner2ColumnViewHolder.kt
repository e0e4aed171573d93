/*
 * Shows a hall card whose entries sit in a two-column grid of banner images. Banner2pAdapter
 * supplies the cells, the grid layout and spacing are set once the recycler is ready, and each
 * bind pushes the content layout 5dp down from the top.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.app.hall.hall.viewholder.viewpool.card.Banner2pAdapter
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.fenlario.module.hallpage.card.BaseHallAdapter
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.card.BaseHallViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalsarel.KerryEnvironment
import com.dalvenix.core.util.DensityUtil

class HallBanner2ColumnViewHolder : HallCardPage() {

    override fun createAdapter(): BaseHallAdapter<out BaseHallViewHolder<*>, *> {
        return Banner2pAdapter(context)
    }

    override fun onRecyclerReady(binding: RecyclerView) {
        // Two spans put two banners in each row, and the decoration is given a 4dp spacing
        // converted to pixels.
        val layoutManager = GridLayoutManager(context, 2)
        binding.addItemDecoration(GridSpacingItemDecoration(KerryEnvironment.dip2px(4f), false))
        binding.layoutManager = layoutManager
    }

    /**
     * Runs the base binding first, then overrides its top margin with 5dp. The cast assumes
     * contentLayout's parent gives it margin layout params.
     */
    override fun bindCard(bean : HallModBean?, holder: BaseHallCardFactory.CardViewHolder?){
        super.bindCard(bean , holder)
        holder?.also {
            val cardParams = it.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // DensityUtil turns 5dp into pixels for the current screen, so the gap looks the same
            // on every density.
            cardParams.topMargin = DensityUtil.dip2px(context, 5f)
            it.contentLayout.layoutParams = cardParams
        }
    }
}
