/*
 * Builds the delegate adapter for a hall module of groups. An empty module becomes a 200dp
 * placeholder image that opens the module's jumpUrl when tapped. A non-empty module is filtered
 * and then loaded into CommunityCardGroup3PBigAdapter. groupIdsByPage remembers every group id
 * already shown for each modId, so later loads of the same module drop groups that appeared
 * before.
 */
package com.telbenia.telbenia.community.ui.homepage.card

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import com.alibaba.android.vlayout.DelegateAdapter
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.ui.homepage.adapter.CommunityCardGroup3PBigAdapter
import com.telbenia.telbenia.service.app.ImageUrls
import com.bumptech.glide.Glide
import com.fenlario.module.hallpage.card.HallCardDelegate
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalvenix.core.router.RouterRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.util.DensityUtil
import app.trends.FeedMessages as CommunityExt

class TrendGroupBigCard : CommunityHallModAdapter() {

    /**
     * The map is keyed by modId, and nothing in this class clears it, so ids build up for the life
     * of the card instance.
     */
    private val groupIdsByPage = ArrayMap<Int, MutableList<Long>>()

    @SuppressLint("InflateParams")
    override fun createLayoutHelper(context: Context, data: HallModBean): DelegateAdapter.Adapter<*> {
        return if (data.items.isEmpty()) {
            (LayoutInflater.from(context).inflate(R.layout.trend_empty_layout, null) as RelativeLayout).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 200f))
                Glide.with(context).load(ImageUrls.buildImageUrl(data.imageUrl)).into(findViewById<ImageView>(R.id.trend_empty_img))
                setOnClickListener {
                    if (data.jumpUrl.isNotEmpty()) {
                        // Routing uses the card's own context rather than the context passed in
                        // for inflation, and it is skipped when jumpUrl is empty.
                        UriRouter.route(RouterRequest(this@TrendGroupBigCard.context, Uri.parse(data.jumpUrl), null))
                    }
                }
                setBackgroundColor(this.context.resources.getColor(R.color.group_page_bg))
            }.let {
                HallCardDelegate.Companion.wrapInDelegate(it)
            }
        } else {
            // For example, a first load with group ids 5 and 7 keeps both and records [5, 7]. A
            // second load of the same modId with ids 7 and 9 removes 7, keeps 9 and records [5, 7,
            // 9].
            if (groupIdsByPage[data.modId] == null) {
                groupIdsByPage[data.modId] = mutableListOf()
            }
            val groupIds = groupIdsByPage[data.modId]
            // 同一模块内已出现过的群不再重复展示
            groupIds?.let {
                val each = data.items.iterator()
                while (each.hasNext()) {
                    val item = each.next()
                    if (item is CommunityExt.GroupEntry) {
                        if (it.contains(item.groupInfo.id)) {
                            // The removal edits data.items in place through its iterator, so that
                            // list must be mutable. An id repeated within one load is also dropped
                            // after its first occurrence, and items that are not GroupEntry are
                            // left alone.
                            each.remove()
                        } else {
                            it.add(item.groupInfo.id)
                        }
                    }
                }
            }
            CommunityCardGroup3PBigAdapter(context).apply { loadHallModel(data) }
        }
    }

    override fun isMultiLayout(): Boolean {
        return true
    }

}
