/*
 * Fills banner pages with crack-log entries, each showing a shortened sender nickname, a gift name
 * and a gift icon loaded by URL. The base banner adapter calls createViewHolder to inflate a
 * full-size page, then bindData for each item. bindData formats the nickname with the context that
 * createViewHolder stored, so a holder must be created before any item is bound.
 */
package com.telbenia.app.egg.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomMessages
import com.telbenia.app.egg.R
import com.telbenia.app.widgets.banner.adapter.BaseBannerAdapter
import com.telbenia.telbenia.service.app.ImageUrls
import com.dalsarel.image2.ImageLoaderHolder

class MiaoMiaoBannerAdapter : BaseBannerAdapter<RoomMessages.CrackLogItem, MiaoMiaoBannerAdapter.BannerViewHolder> {

    /**
     * Set only in createViewHolder; while it is null, the nickname line gets null text.
     */
    private var mContext:Context ?= null

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        mContext = parent?.context
        // Inflated with a null root, so the page's own layout params are dropped; the next lines
        // set MATCH_PARENT by hand so the page fills the banner.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_miaomiao_banner_layout, null)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams
        return BannerViewHolder(view)
    }

    constructor(textList: MutableList<RoomMessages.CrackLogItem>) :super(textList)

    override fun bindData(holder: BannerViewHolder?, itemData: RoomMessages.CrackLogItem?, position: Int, pageSize: Int) {
        // The elvis binds tighter than the comparison, so a null nickname counts as length 0 and
        // stays null. Up to 6 characters are kept as they are; longer names keep the first 6 plus
        // "...", e.g. "abcdefgh" becomes "abcdef...".
        val name = if(itemData?.nickName?.length?:0 <= 6){
            itemData?.nickName
        }else{
            itemData?.nickName?.substring(0,6) +"..."
        }
        // The shortened name is the format argument of the string resource.
        holder?.leftTv?.text = mContext?.getString(R.string.room_miaomiao_banner_nick_name,name)
        holder?.rightTv?.text = itemData?.giftName
        // The stored icon value is turned into a full URL by ImageUrls.resourceUrl before loading.
        ImageLoaderHolder.getInstance().loadUrl(holder?.rightIv,ImageUrls.resourceUrl(itemData?.giftIcon))
    }

    class BannerViewHolder : RecyclerView.ViewHolder {
        val leftTv: TextView
        val rightTv: TextView
        val rightIv: ImageView
        constructor(view: View) : super(view) {
            leftTv = view.findViewById<TextView>(R.id.leftTv)
            rightTv = view.findViewById<TextView>(R.id.rightTv)
            rightIv = view.findViewById<ImageView>(R.id.rightIv)
        }
    }
}
