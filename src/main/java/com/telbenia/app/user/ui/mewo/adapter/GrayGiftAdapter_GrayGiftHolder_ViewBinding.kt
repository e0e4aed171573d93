/*
 * Assigns the three GrayGiftHolder view fields by looking up their ids in the source view. Each
 * lookup throws if the view is missing or is not of the expected type. unbind nulls the same
 * fields and drops the target reference.
 */
package com.telbenia.app.user.ui.mewo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.telbenia.app.modules.user.R

class `GrayGiftAdapter$GrayGiftHolder_ViewBinding`(target: GrayGiftAdapter.GrayGiftHolder, source: View) : Unbinder {
    private var target: GrayGiftAdapter.GrayGiftHolder? = null

    init {
        this.target = target
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView::class.java)
        target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView::class.java)
        target.mTvGiftWealth = Utils.findRequiredViewAsType(source, R.id.tv_gift_wealth, "field 'mTvGiftWealth'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws here, because the first call already set target to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.mIvGift = null
        target.mTvGiftName = null
        target.mTvGiftWealth = null
    }
}
