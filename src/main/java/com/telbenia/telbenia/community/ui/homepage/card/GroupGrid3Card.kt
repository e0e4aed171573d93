/*
 * Configures a hall card that shows CommunityCardGroup3PAdapter items in a three-column grid with
 * 8dp spacing, painted in group_page_bg. Each override calls the CommunityHallModAdapter version
 * first and then adjusts colours and padding. An empty module shows an empty widget with bottom
 * padding, and tapping it routes to the module's jumpUrl.
 */
package com.telbenia.telbenia.community.ui.homepage.card

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.ui.homepage.adapter.CommunityCardGroup3PAdapter
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.fenlario.module.hallpage.card.BaseHallAdapter
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalvenix.core.router.RouterRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.util.DensityUtil

/**
 * 3P大群
 */
class GroupGrid3Card : CommunityHallModAdapter() {
    override fun createAdapter(): BaseHallAdapter<*, *> = CommunityCardGroup3PAdapter(context)

    override fun onRecyclerReady(recyclerView: RecyclerView) {
        // A span count of 3 puts three items per row, so seven items fill rows of 3, 3 and 1.
        val manager = GridLayoutManager(context, 3)
        recyclerView.apply {
            addItemDecoration(GridSpacingItemDecoration(DensityUtil.dp2px(context, 8F), false))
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
        val padding = DensityUtil.dp2px(itemView.context, 10f)
        // Padding is 10dp on the left, right and bottom, with none on top.
        holder.contentLayout.setPadding(padding, 0, padding, padding)
    }

    override fun attachEmptyWidget(empty: FrameLayout?) {
        super.attachEmptyWidget(empty)
        // empty is nullable, so a null widget skips both the colouring and the padding.
        empty?.setBackgroundColor(empty.resources.getColor(R.color.group_page_bg))
        empty?.setPadding(0, 0, 0, DensityUtil.dp2px(empty.context, 10f))
    }

    override fun bindEmptyWidget(item: HallModBean?, holder: BaseHallCardFactory.CardViewHolder?) {
        super.bindEmptyWidget(item, holder)
        holder?.emptyContainer?.setOnClickListener {
            // The item captured at bind time is checked on every tap. A null item, or a null or
            // empty jumpUrl, makes the tap do nothing.
            if (item != null && item.jumpUrl?.isNotEmpty() == true) {
                UriRouter.route(RouterRequest(context, Uri.parse(item.jumpUrl), null))
            }
        }
    }
}
