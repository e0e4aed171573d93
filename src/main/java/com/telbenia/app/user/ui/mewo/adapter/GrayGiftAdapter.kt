/*
 * Shows a grid of gifts whose icons are drawn in grayscale, and opens a detail dialog when a row
 * is tapped. Each bind casts the row item to GiftMessages.Gift and looks up its full GiftsBean
 * through the GiftService2 gift data manager. The holder's views are filled by ButterKnife when
 * the holder is built. Clicks pass through one ThrottleHelper that the whole adapter shares.
 */
package com.telbenia.app.user.ui.mewo.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.gift.data.GiftsBean
import com.telbenia.app.image.IconLoader
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.ui.mewo.view.dialog.GiftDetailDialog
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.ThrottleHelper
import app.room.GiftMessages

/**
 * Items are GiftMessages.Gift values held as Any. A row whose gift is null returns before any view
 * is touched. A row whose giftId the gift data manager does not know is cleared and not clickable.
 */
class GrayGiftAdapter(context: Context) : SimpleRecyclerAdapter<Any, GrayGiftAdapter.GrayGiftHolder>(context) {
    /**
     * Only one instance exists per adapter, so the throttle state is shared by every row.
     */
    private val throttleHelper = ThrottleHelper()
    override fun createItemViewHolder(group: ViewGroup?, i: Int): GrayGiftHolder {
        return createHolder(group, i)
    }

    override fun onBindViewHolder(holder: GrayGiftHolder, position: Int) {
        bindGiftHolder(holder, position)
    }

    fun createHolder(parent: ViewGroup?, i: Int): GrayGiftHolder {
        val view = View.inflate(context, R.layout.user_zone_gray_gift_item, null)
        return GrayGiftHolder(view)
    }

    fun bindGiftHolder(holder: GrayGiftHolder, position: Int) {
        // Items must be GiftMessages.Gift or null; an item of any other type makes this cast
        // throw.
        val gift = getItem(position) as GiftMessages.Gift?
        if (gift == null) {
            return
        }
        val service = ServiceHelper.getService(GiftService2::class.java) as GiftService2
        val giftDataManager = service.giftDataManager
        val bean = giftDataManager.getGift(gift.giftId)
        // Holders are recycled, so a row with no bean is cleared here. Without this, it would keep
        // the previous gift's name, icon and click handler.
        if (bean == null) {
            holder.mTvGiftName!!.text = ""
            holder.mTvGiftWealth!!.text = ""
            holder.mIvGift!!.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.mTvGiftName!!.text = bean.name
        holder.mTvGiftWealth!!.text = bean.price.toString()
        IconLoader.loadAvatarWithDefault(context, bean.giftIcon, holder.mIvGift, true)
        // show the icon in grayscale
        val cm = ColorMatrix()
        // A saturation of 0 maps each pixel to a gray of its weighted brightness, which gives the
        // grayed-out look.
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        holder.mIvGift!!.colorFilter = f
        holder.itemView.setOnClickListener {
            // The throttle key is one constant view id rather than the row. A tap on any row
            // within the throttle window therefore blocks taps on every other row too.
            if (isFiltered(R.id.gray_gift_view)) {
                return@setOnClickListener
            }
            showGiftDetail(bean)
        }
    }

    private fun showGiftDetail(bean: GiftsBean) {
        val dialog = GiftDetailDialog()
        dialog.setGift(bean)
        // The adapter's context must be a FragmentActivity, or this cast throws when the dialog is
        // opened.
        val activity = context as FragmentActivity
        val fm = activity.supportFragmentManager
        dialog.show(fm, "GiftDetailDialog")
    }

    private fun isFiltered(pos: Any): Boolean {
        return throttleHelper.isThrottled(pos)
    }

    /**
     * This is an inner class so that it belongs to this adapter instance. Its fields stay null
     * until ButterKnife.bind runs, which is why the bind code uses !! on them.
     */
    inner class GrayGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_gift)
        var mIvGift: ImageView? = null

        @BindView(R.id.tv_gift_name)
        var mTvGiftName: TextView? = null

        @BindView(R.id.tv_gift_wealth)
        var mTvGiftWealth: TextView? = null

        init {
            // This fills the three @BindView fields from itemView, so it must run before any bind
            // touches them.
            ButterKnife.bind(this, itemView)
        }
    }
}
