/*
 * Shows a hall module's tags in a single TrendTagView from community_card_trend_tag instead of a
 * list adapter. For that reason createAdapter returns null and the recycler hook does nothing.
 */
package com.telbenia.telbenia.community.ui.homepage.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.view.TrendTagView
import com.fenlario.module.hallpage.card.BaseHallAdapter
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import app.trends.FeedMessages as CommunityExt

class TrendTagCard : CommunityHallModAdapter() {

    lateinit var trendTagView: TrendTagView

    override fun getContentLayoutId(): Int {
        return R.layout.community_card_trend_tag
    }

    override fun createAdapter(): BaseHallAdapter<*, *>? = null

    override fun onRecyclerReady(recyclerView: RecyclerView) {
    }

    override fun bindRecyclerView(itemView: View, holder: BaseHallCardFactory.CardViewHolder) {
        // This must run before bindCard, or reading the lateinit field throws. It does not call
        // the super method.
        trendTagView = itemView.findViewById(R.id.community_card_trend_tag)
    }

    override fun bindCard(hallModBean: HallModBean, holder: BaseHallCardFactory.CardViewHolder) {
        val tags = arrayListOf<CommunityExt.PostTag>()
        hallModBean.items.forEach {
            // Every item must be a PostTag; any other type throws ClassCastException.
            val item = it as CommunityExt.PostTag
            tags.add(item)
        }
        trendTagView.setDataList(tags)
    }
}
