/*
 * Shows a one-line gift notice: a theme's content prefix, with the user ids filled in, is cut at
 * its name placeholders into front, middle and tail texts, with a head image for each named user,
 * followed by the content text. Each show call first runs reset to hide every child and clear both
 * user ids, then colors the texts, splits the prefix, and shows only the non-empty texts and the
 * heads with a positive id. The two head click handlers read those stored ids later and post a
 * room-enter event for that user.
 */
package com.telbenia.app.gift.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.telbenia.app.common.util.ColorUtil
import com.telbenia.app.gift.R
import com.telbenia.app.room.enter.EnterRoomKit
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.CoreEvents
import app.room.GiftMessages

class BarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * ButterKnife fills these lateinit views in init, so they must not be touched before bind
     * runs.
     */
    @BindView(2131428920)
    lateinit var mContentTv: TextView

    @BindView(2131428922)
    lateinit var mFrontHeadIv: ImageView

    @BindView(2131428921)
    lateinit var mFrontTv: TextView

    @BindView(2131428923)
    lateinit var mMiddleTv: TextView

    @BindView(2131428926)
    lateinit var mTailHeadIv: ImageView

    @BindView(2131428925)
    lateinit var mTailTv: TextView

    /**
     * frontIcon and frontUserId belong to the head before the middle text, tail ones to the head
     * after it; an id of 0 keeps that head hidden and its clicks ignored.
     */
    private var frontIcon: String = ""
    private var frontUserId: Long = 0
    private var tailIcon: String = ""
    private var tailUserId: Long = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_barrage, this)
        ButterKnife.bind(this)
    }

    fun show(from: Long, to: Long, fromIcon: String, toIcon: String, content: String, notice: GiftMessages.Theme) {
        reset()
        setTextColor(notice)
        // Ids are substituted before the name placeholders are searched, so all later indices
        // refer to this substituted string.
        val prefix = notice.contentPrefix.replace("%from_id", from.toString(), false).replace("%to_id", to.toString(), false)
        // The prefix is split into front / middle / tail texts around the name placeholders,
        // with the head images shown next to them.
        val fromIndex = prefix.indexOf("%from_name")
        val toIndex = prefix.indexOf("%to_name")
        val front: String
        val mid: String
        val tail: String
        if (fromIndex != -1) {
            // For example "%from_name sent %to_name a gift" gives fromIndex 0 and toIndex 16, so
            // front is "", mid is " sent ", tail is " a gift", and the sender's head comes first.
            if (fromIndex < toIndex) {
                this.frontUserId = from
                this.tailUserId = to
                this.frontIcon = fromIcon
                this.tailIcon = toIcon
                front = prefix.substring(0, fromIndex)
                mid = prefix.substring(fromIndex + "%from_name".length, toIndex)
                tail = prefix.substring(toIndex + "%to_name".length, prefix.length)
            } else {
                this.tailUserId = from
                this.tailIcon = fromIcon
                if (toIndex != -1) {
                    this.frontUserId = to
                    this.frontIcon = toIcon
                    front = prefix.substring(0, toIndex)
                    mid = prefix.substring(toIndex + "%to_name".length, fromIndex)
                } else {
                    // For "Gift by %from_name!" front is "", mid "Gift by ", tail "!" and only the
                    // tail head shows the sender.
                    front = ""
                    mid = prefix.substring(0, fromIndex)
                }
                tail = prefix.substring(fromIndex + "%from_name".length, prefix.length)
            }
        } else if (toIndex != -1) {
            // With only the recipient named, the recipient takes the tail head slot and the front
            // head stays hidden.
            this.tailUserId = to
            this.tailIcon = toIcon
            front = ""
            mid = prefix.substring(0, toIndex)
            tail = prefix.substring(toIndex + "%to_name".length, prefix.length)
        } else {
            // With no name placeholder all three texts stay hidden and only the content line can
            // show.
            front = ""
            mid = ""
            tail = ""
        }
        setTextOrHide(front, mFrontTv)
        setTextOrHide(mid, mMiddleTv)
        setTextOrHide(tail, mTailTv)
        setTextOrHide(content, mContentTv)
        loadHeadImages()
    }

    /**
     * Empty text leaves the view as it was, so hiding depends on reset having run first in show.
     */
    private fun setTextOrHide(content: String, target: TextView) {
        if (!TextUtils.isEmpty(content)) {
            target.setVisibility(View.VISIBLE)
            target.setText(content)
        }
    }

    private fun loadHeadImages() {
        if (this.frontUserId > 0) {
            mFrontHeadIv.setVisibility(View.VISIBLE)
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(mFrontHeadIv, this.frontIcon, R.drawable.skin_ic_default_round_head)
        }
        if (this.tailUserId > 0) {
            mTailHeadIv.setVisibility(View.VISIBLE)
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(mTailHeadIv, this.tailIcon, R.drawable.skin_ic_default_round_head)
        }
    }

    private fun setTextColor(notice: GiftMessages.Theme) {
        val color = ColorUtil.parseColor(notice.showContentColor, R.color.COLOR_T6)
        mFrontTv.setTextColor(color)
        mMiddleTv.setTextColor(color)
        mTailTv.setTextColor(color)
        mContentTv.setTextColor(color)
    }

    @OnClick(2131428922)
    fun onFrontHeadClick() {
        if (this.frontUserId > 0) {
            CoreEvents.post(EnterRoomKit.EnterOptions(this.frontUserId, true))
        }
    }

    @OnClick(2131428926)
    fun onTailHeadClick() {
        if (this.tailUserId > 0) {
            CoreEvents.post(EnterRoomKit.EnterOptions(this.tailUserId, true))
        }
    }

    /**
     * Icons are not cleared because each icon is only read when its id was set in the same show
     * call.
     */
    private fun reset() {
        mFrontTv.setVisibility(View.GONE)
        mMiddleTv.setVisibility(View.GONE)
        mTailTv.setVisibility(View.GONE)
        mContentTv.setVisibility(View.GONE)
        mFrontHeadIv.setVisibility(View.GONE)
        mTailHeadIv.setVisibility(View.GONE)
        this.frontUserId = 0
        this.tailUserId = 0
    }
}
