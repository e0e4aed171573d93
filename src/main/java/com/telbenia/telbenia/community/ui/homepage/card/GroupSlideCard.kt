/*
 * Configures a hall card that scrolls CommunityCardGroupSlideAdapter items in a single horizontal
 * row with 8dp group_page_bg dividers. It matches GroupSlideBigCard except for the item adapter
 * and one extra step: the empty widget is also given the page background, so an empty module
 * blends into the page.
 */
package com.telbenia.telbenia.community.ui.homepage.card

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.ui.homepage.adapter.CommunityCardGroupSlideAdapter
import com.telbenia.app.hall.ListDividerDecoration
import com.telbenia.app.widgets.WrapContentLinearLayoutManager
import com.fenlario.module.hallpage.card.BaseHallAdapter
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalvenix.core.util.DensityUtil

class GroupSlideCard : CommunityHallModAdapter() {
    override fun createAdapter(): BaseHallAdapter<*, *> = CommunityCardGroupSlideAdapter(context)

    override fun onRecyclerReady(recyclerView: RecyclerView) {
        val manager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.apply {
            addItemDecoration(ListDividerDecoration(context, RecyclerView.HORIZONTAL, DensityUtil.dp2px(context, 8f), context.resources.getColor(R.color.group_page_bg)))
            layoutManager = manager
        }
    }

    override fun bindCard(item: HallModBean, mViewholder: BaseHallCardFactory.CardViewHolder) {
        super.bindCard(item, mViewholder)
        (mViewholder.contentLayout.layoutParams as LinearLayout.LayoutParams).also {
            // The cast requires contentLayout's params to be LinearLayout.LayoutParams and throws
            // otherwise. Assigning them back makes the view request a new layout.
            mViewholder.contentLayout.layoutParams = it
        }
    }

    override fun attachEmptyWidget(empty: FrameLayout?) {
        super.attachEmptyWidget(empty)
        // When the empty widget is null, the safe call skips the colouring.
        empty?.setBackgroundColor(empty.resources.getColor(R.color.group_page_bg))
    }

    override fun bindRecyclerView(itemView: View, holder: BaseHallCardFactory.CardViewHolder) {
        super.bindRecyclerView(itemView, holder)
        holder.moreContainer.setBackgroundColor(itemView.resources.getColor(R.color.group_page_bg))
        holder.contentLayout.setBackgroundColor(itemView.resources.getColor(R.color.group_page_bg))
        // With left-only 10dp padding, the first item starts indented while later items can scroll
        // flush to the right edge.
        holder.contentLayout.setPadding(DensityUtil.dp2px(itemView.context, 10f), 0, 0, 0)
    }
}
