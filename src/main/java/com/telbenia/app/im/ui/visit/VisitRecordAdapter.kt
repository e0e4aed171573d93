/*
 * Feeds a RecyclerView with one row per visiting player, plus a trailing footer row when
 * footerView is set. addRecords fills or extends visitRecords and triggers a full refresh.
 * getItemCount and getItemViewType decide which positions are the footer, and onCreateViewHolder
 * and onBindViewHolder build either a bound record row or a bare footer holder. Each record row
 * wires its avatar to post a room-entry event on CoreEvents and its chat area to openChat.
 * openChat picks a chat dialog or a full chat screen depending on which activity is in the
 * foreground.
 */
package com.telbenia.app.im.ui.visit

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.im.bean.FriendBean
import com.telbenia.app.im.R
import com.telbenia.app.im.R2
import com.telbenia.app.image.IconLoader
import com.telbenia.app.room.enter.EnterRoomKit
import com.dalsarel.util.TimeUtils
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import app.room.GameMessages2.PlayerProfile
import java.util.ArrayList

class VisitRecordAdapter : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_ITEM = 0
    }

    /**
     * Optional footer; while it is null, getFooterCount returns 0 and every position is a record
     * row.
     */
    private var footerView: View? = null

    /**
     * Backing rows in display order; any position below visitRecords.size indexes straight into
     * this list.
     */
    private val visitRecords = ArrayList<PlayerProfile>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == TYPE_FOOTER) {
            // Falls back to an empty View so a footer-type request never builds a holder around a
            // null itemView.
            return FooterViewHolder(footerView ?: View(parent.context))
        }

        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.im_item_visit_record, parent, false)
        return VisitRecordViewHolder(view)
    }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isFooterPosition(position)) {
            //footer view
            return
        }

        if (holder is VisitRecordViewHolder) {
            // Indexing is in range here because footer positions already returned above, and the
            // footer can only sit after the last record.
            val cn = visitRecords[position]
            with(holder) {
                val context = visitTimeTv.context
                visitTimeTv.text = TimeUtils.formatTodayTime(cn.lastVisitTime)
                IconLoader.loadAvatar(context, cn.icon, visitHeadIv, true)
                visitHeadIv.setOnClickListener {
                    CoreEvents.post(EnterRoomKit.EnterOptions(cn.id, false))
                }
                // Sex values 1 and 2 pick an icon; any other value clears the image, which also
                // removes an icon left behind by a recycled holder.
                if (1 == cn.sex) {
                    visitSexIv.setImageResource(R.drawable.skin_ic_order_boy)
                } else if (2 == cn.sex) {
                    visitSexIv.setImageResource(R.drawable.skin_ic_order_girl)
                } else {
                    visitSexIv.setImageDrawable(null)
                }
                visitNameTv.text = cn.name
                visitContentTv.text = cn.visitDesc
                visitCountTv.text = context.getString(R.string.im_visit_time, cn.visitCount)
                visitChatLayout.setOnClickListener {
                    openChat(cn)
                }
            }
        }
    }

        override fun getItemCount(): Int {
        // For example, 10 records with a footer give 11 rows, and 10 records without one give 10.
        return visitRecords.size + getFooterCount()
    }

        override fun getItemViewType(position: Int): Int {
        if (isFooterPosition(position)) {
            return TYPE_FOOTER
        }
        return TYPE_ITEM
    }

    inner class VisitRecordViewHolder(itemView: View) : ViewHolder(itemView) {

        @BindView(R2.id.im_visit_time_tv)
        lateinit var visitTimeTv: TextView
        @BindView(R2.id.im_visit_head_iv)
        lateinit var visitHeadIv: ImageView
        @BindView(R2.id.im_visit_head_sex)
        lateinit var visitSexIv: ImageView
        @BindView(R2.id.im_visit_name_tv)
        lateinit var visitNameTv: TextView
        @BindView(R2.id.im_visit_content_tv)
        lateinit var visitContentTv: TextView
        @BindView(R2.id.im_visit_count_tv)
        lateinit var visitCountTv: TextView
        @BindView(R2.id.im_visit_chat_layout)
        lateinit var visitChatLayout: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class FooterViewHolder(itemView: View) : ViewHolder(itemView)

    private fun openChat(player: PlayerProfile) {
        /**
         * Builds the serializable friend payload that both chat routes read under the FriendBean
         * key.
         */
        val friendBean = FriendBean.createSimpleBean(player.id, player.icon, player.name, player.sex) as FriendBean
        /**
         * Uses the activity currently in the foreground; if none is resumed, no chat is opened.
         */
        val activity: Activity? = BaseApp.gStack.resumedActivity
        activity?.let {
            // Inside a RoomActivity the chat is shown as a DialogFragment over the current screen
            // so the room stays visible; anywhere else the chat activity is started from the
            // resumed activity.
            if (activity::class.java.simpleName == "RoomActivity") {
                with(activity as FragmentActivity) {
                    ARouter.getInstance()
                            .build("/im/ui/ChatDialog")
                            .withSerializable("FriendBean", friendBean)
                            .navigation()
                            .let {
                                (it as DialogFragment).show(supportFragmentManager, "ImDialogFragment")
                            }
                }

            } else {
                ARouter.getInstance()
                        .build("/im/ui/ChatActivity")
                        .withSerializable("FriendBean", friendBean)
                        .navigation(activity)
            }
        }
    }

    /** Shows a page of records: the first page replaces the rows, a later one adds to them. */
    fun addRecords(records: List<PlayerProfile>, firstPage: Boolean) {
        if (firstPage) {
            visitRecords.clear()
        }
        visitRecords.addAll(records)
        // A full refresh is used because neither the cleared range nor the appended range is
        // reported on its own.
        notifyDataSetChanged()
    }

    private fun getFooterCount(): Int = if (footerView == null) 0 else 1

    /**
     * The footer can only be the last slot. With 3 records and a footer, itemCount is 4, so
     * position 3 gives 4 - 3 = 1 <= 1 and is the footer, while position 2 gives 2 > 1. Without a
     * footer the bound is 0, so no position matches.
     */
    private fun isFooterPosition(position: Int): Boolean = itemCount - position <= getFooterCount()

}
