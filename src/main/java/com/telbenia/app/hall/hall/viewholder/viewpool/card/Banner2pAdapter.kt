/*
 * Binds a list of config entries to banner image cells and opens an entry's route when its cell is
 * clicked. The click listener is registered once in init for the whole adapter. Banner2pHolder
 * finds its image view in initView and loads the entry's image URL in bindData.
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

class Banner2pAdapter(context: Context) : BaseCardListAdapter<Banner2pAdapter.Banner2pHolder, Entry>(context, R.layout.hall_card_item_banner2p) {

    init {
        setClickListener(object : BaseHallAdapter.OnItemClickListener<Any> {
            override fun onItemClick(item: Any) {
                // Clicks on anything that is not an Entry, or on an Entry whose route is empty,
                // are ignored.
                if (item !is Entry || TextUtils.isEmpty(item.route)) return
                try {
                    // The route is trimmed before parsing, and the arrival callback does nothing.
                    RouterHelper.openUriWithoutTitle(Uri.parse(item.route.trim()), context, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {

                        }
                    })
                } catch (e: Exception) {
                    // Any exception thrown while parsing or opening the route is reported by its
                    // message, so it does not escape the click handler.
                    CoreEvents.reportError(e.message)
                }


            }
        })
    }

    override fun createDefaultHolder(): BaseHallViewHolder<*> {
        // Each holder wraps a newly inflated default view.
        val convertView = inflateDefaultView()
        return Banner2pHolder(convertView)
    }

    class Banner2pHolder(itemView: View) : BaseHallViewHolder<Entry>(itemView) {
        private lateinit var bannerIv: ImageView

        override fun initView(itemView: View) {
            bannerIv = itemView.findViewById(R.id.hall_card_banner_iv)

        }

        override fun bindData(list: MutableList<Entry>?, position: Int) {
            list?.run {
                // A null list or a position outside the list leaves the image unchanged.
                if (position in 0 until size) {
                    val item = get(position)
                    ImageLoaderHolder.getInstance().loadUrl(bannerIv, ImageUrls.buildImageUrl(item.url))
                }
            }
        }
    }
}
