/*
 * Configures a hall card that lays out CommunityCardGroupSlideBigAdapter items in one horizontally
 * scrolling row. Items are separated by 8dp dividers in the group_page_bg colour. Each override
 * calls the CommunityHallModAdapter version first, then recolours the more and content containers
 * and indents the content 10dp from the left only.
 */
package com.telbenia.telbenia.community.ui.homepage.card

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.ui.homepage.adapter.CommunityCardGroupSlideBigAdapter
import com.telbenia.app.hall.ListDividerDecoration
import com.telbenia.app.widgets.WrapContentLinearLayoutManager
import com.fenlario.module.hallpage.card.BaseHallAdapter
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalvenix.core.util.DensityUtil

class GroupSlideBigCard : CommunityHallModAdapter() {
    override fun createAdapter(): BaseHallAdapter<*, *> = CommunityCardGroupSlideBigAdapter(context)

    override fun onRecyclerReady(recyclerView: RecyclerView) {
        val manager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.apply {
            // The divider is drawn in the page background colour, so the gaps match the card
            // behind them.
            addItemDecoration(ListDividerDecoration(context, RecyclerView.HORIZONTAL, DensityUtil.dp2px(context, 8f), context.resources.getColor(R.color.group_page_bg)))
            layoutManager = manager
        }
    }

    override fun bindCard(item: HallModBean, mViewholder: BaseHallCardFactory.CardViewHolder) {
        super.bindCard(item, mViewholder)
        (mViewholder.contentLayout.layoutParams as LinearLayout.LayoutParams).also {
            mViewholder.contentLayout.layoutParams = it
        }
    }

    override fun bindRecyclerView(itemView: View, holder: BaseHallCardFactory.CardViewHolder) {
        super.bindRecyclerView(itemView, holder)
        holder.moreContainer.setBackgroundColor(itemView.resources.getColor(R.color.group_page_bg))
        holder.contentLayout.setBackgroundColor(itemView.resources.getColor(R.color.group_page_bg))
        // Only the left edge is padded, so the first item starts 10dp in while the row can scroll
        // to the right edge.
        holder.contentLayout.setPadding(DensityUtil.dp2px(itemView.context, 10f), 0, 0, 0)
    }
}
