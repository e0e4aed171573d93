/*
 * Binds config entries to banner image cells of the three-item layout and opens an entry's link
 * when its cell is clicked. Click handling and holder lookup work as in Banner2pAdapter. The
 * difference is in bindData, which loads the image through loadSizedImage and shows a dark
 * rectangle placeholder.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.trends.ConfigProtos.Entry
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.app.common.router.RouterHelper
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter
import com.telbenia.app.modules.hall.R
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.fenlario.module.hallpage.card.BaseHallAdapter
import com.fenlario.module.hallpage.card.BaseHallViewHolder
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.CoreEvents

/**
 * Banner3p
 */
class Banner3pAdapter(context: Context) : BaseCardListAdapter<Banner3pAdapter.Banner3pHolder, Entry>(context, R.layout.hall_card_item_banner3p) {

    init {
        setClickListener(object : BaseHallAdapter.OnItemClickListener<Any> {
            override fun onItemClick(item: Any) {
                // Only Entry items with a non-empty route are opened; every other click returns
                // early.
                if (item !is Entry || TextUtils.isEmpty(item.route)) return
                try {
                    // Whitespace around the route is trimmed before Uri.parse, and onArrival is
                    // empty, so nothing runs after navigation.
                    RouterHelper.openUriWithoutTitle(Uri.parse(item.route.trim()), context, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {

                        }
                    })
                } catch (e: Exception) {
                    // Failures while opening the route are reported by their message and
                    // swallowed, so the click does not crash.
                    CoreEvents.reportError(e.message)
                }


            }
        })
    }

    override fun createDefaultHolder(): BaseHallViewHolder<*> {
        // The holder is built on a newly inflated default view.
        val convertView = inflateDefaultView()
        return Banner3pHolder(convertView)
    }

    class Banner3pHolder(itemView: View) : BaseHallViewHolder<Entry>(itemView) {
        private lateinit var bannerIv: ImageView

        override fun initView(itemView: View) {
            bannerIv = itemView.findViewById(R.id.hall_card_banner_iv)

        }

        override fun bindData(list: MutableList<Entry>?, position: Int) {
            list?.run {
                // A null list or a position outside the list binds nothing.
                if (position in 0 until size) {
                    val item = get(position)
                    ImageLoaderHolder.getInstance().loadSizedImage(bannerIv, 5, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(item.url))
                }
            }
        }
    }
}
