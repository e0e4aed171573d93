/*
 * Turns a hall module of posts into a delegate adapter. With no items it shows a 200dp placeholder
 * holding the module's image; otherwise it returns a CommunityCardTrendListAdapter loaded with the
 * whole module.
 */
package com.telbenia.telbenia.community.ui.homepage.card

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.vlayout.DelegateAdapter
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.ui.homepage.adapter.CommunityCardTrendListAdapter
import com.telbenia.telbenia.service.app.ImageUrls
import com.bumptech.glide.Glide
import com.fenlario.module.hallpage.card.HallCardDelegate
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalvenix.core.util.DensityUtil

/**
 * 帖子列表卡片
 */
@SuppressLint("InflateParams")
class TrendListCard : CommunityHallModAdapter() {

    override fun createLayoutHelper(context: Context, data: HallModBean): DelegateAdapter.Adapter<*> {
        // Unlike the placeholder in TrendGroupBigCard, this one has no click handler and keeps the
        // layout's own background.
        return if (data.items.isEmpty()) {
            (LayoutInflater.from(context).inflate(R.layout.trend_empty_layout, null) as RelativeLayout).apply {
                // The fixed height of 200dp is converted to pixels, so the empty state keeps a
                // visible area instead of collapsing.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 200f))
                Glide.with(context).load(ImageUrls.buildImageUrl(data.imageUrl)).into(findViewById<ImageView>(R.id.trend_empty_img))
            }.let {
                HallCardDelegate.Companion.wrapInDelegate(it)
            }
        } else {
            CommunityCardTrendListAdapter(context).apply {
                loadHallModel(data)
            }
        }
    }

    override fun isMultiLayout(): Boolean {
        return true
    }
}
