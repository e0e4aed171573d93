/*
 * Lists visitor records, one row each, showing name, charm and wealth badges, sex, avatar, visit
 * time, hide status, visit count and an enter-room action. The viewType given at construction
 * chooses one layout for every row. Click handlers read holder.adapterPosition when tapped, not
 * when bound, so they act on the row's current item. The allowAllMore flag and the signed-in
 * user's id together decide which rows offer the "more" action, which is reported to the
 * OnMoreClickListener.
 */
package com.telbenia.app.user.ui.mewo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.common.BadgeIconHelper
import com.telbenia.app.image.IconLoader
import com.telbenia.app.modules.user.R
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter
import com.telbenia.app.widgets.view.CircleImageView
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import app.room.EffectGroup.VisitorInfo

class VisitorAdapter(context: Context, private val listener: OnMoreClickListener, private val viewType: Int) : SimpleRecyclerAdapter<VisitorInfo, VisitorAdapter.VisitorViewHolder>(context) {
    companion object

    private val context2: Context
    /**
     * Wealth levels above this value are clamped; for example, wealthLevel 50 shows the badge for
     * 36.
     */
    private val maxWealthLevel = 36
    /**
     * Charm levels above this value are clamped; for example, charmLevel 45 shows the icon for 40.
     */
    private val maxCharmLevel = 40
    private var selectedIds: HashSet<Long>
    private val maxNameLength = 8
    /**
     * The init block sets this to true, so every row shows the more icon until
     * setAllowAllMore(false) is called.
     */
    private var allowAllMore: Boolean = false

    init {
        allowAllMore = true
        selectedIds = HashSet()
        this.context2 = context
    }

    override fun createItemViewHolder(group: ViewGroup?, i: Int): VisitorViewHolder {
        return createVisitorHolder(group, i)
    }

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        bindVisitor(holder, position)
    }

    fun bindVisitor(holder: VisitorViewHolder, positionIndex: Int) {
        // Uses the holder's live adapter position rather than the passed index. If either is -1
        // (no position) or past the end of items, the row is left unchanged.
        val position = holder.adapterPosition
        if (position == -1 || positionIndex == -1 || position >= items.size || positionIndex >= items.size) {
            return
        }
        val name = items.get(position).nickname
        if (holder.nameText != null) {
            // A name longer than 8 characters is cut to its first 8 plus "...". For example, a
            // 12-character name is shown as 11 characters.
            val userName = if (name.length > maxNameLength) {
                name.substring(0, 8) + "..."
            } else {
                name
            }
            holder.nameText!!.text = userName
        }
        if (items.get(position).charmLevel > maxCharmLevel) {
            holder.charmIcon?.setImageResource(BadgeIconHelper.getLevelIcon(maxCharmLevel))
        } else {
            holder.charmIcon?.setImageResource(BadgeIconHelper.getLevelIcon(items.get(position).charmLevel))
        }
        if (items.get(position).wealthLevel > maxWealthLevel) {
            holder.wealthIcon?.setImageResource(BadgeIconHelper.getWealthIcon(maxWealthLevel))
        } else {
            holder.wealthIcon?.setImageResource(BadgeIconHelper.getWealthIcon(items.get(position).wealthLevel))
        }
        // A sex value of 1 shows the boy icon; any other value, including 0, shows the girl icon.
        holder.sexIcon?.setImageResource(if (items.get(position).sex == 1) R.drawable.skin_ic_dark_boy else R.drawable.skin_ic_dark_girl)
        IconLoader.loadAvatar(this.context2, items.get(position).icon, holder.avatar, true)
        // Passes two label strings and a series of date patterns to TimeUtils.formatSmartTime, and
        // shows its result as is.
        val timeStr = com.dalsarel.util.TimeUtils.formatSmartTime(items.get(position).visitTime, "\u4eca\u5929 ", "\u6628\u5929", "HH:mm", "MM-dd HH:mm", "MM-dd HH:mm", "yyyy-MM-dd HH:mm")
        holder.timeText?.text = timeStr
        holder.avatar?.setOnClickListener {
            // Rechecks the position at tap time, because the row may have moved or been removed
            // since it was bound.
            if (holder.adapterPosition == -1 || holder.adapterPosition >= items.size) {
                return@setOnClickListener
            }
            // Posts an event carrying the visitor's playerId rather than navigating directly.
            // Whatever subscribes to CoreEvents handles the actual entry.
            CoreEvents.post(EnterRoomKit.EnterOptions(items[holder.adapterPosition].playerId, false))
        }
        // Reads the signed-in user's id on every bind, so it can be compared with this row's
        // playerId.
        val userSession = (ServiceHelper.getService(UserServiceApi::class.java) as UserServiceApi).userSession
        val mineId = userSession.profile.id
        // The more icon shows for every row while allowAllMore is true, and otherwise only on the
        // user's own entry. INVISIBLE keeps its space in the layout so the row does not shift.
        if (allowAllMore || mineId == items[holder.adapterPosition].playerId) {
            holder.moreIcon?.visibility = View.VISIBLE
            holder.moreIcon?.setOnClickListener {
                if (holder.adapterPosition == -1 || holder.adapterPosition >= items.size) {
                    return@setOnClickListener
                }
                listener.onMoreClick(holder.adapterPosition, items[holder.adapterPosition])
            }
        } else {
            holder.moreIcon?.visibility = View.INVISIBLE
        }
        // The "more" label follows the icon's visibility. If the layout has no iv_more, the label
        // becomes INVISIBLE.
        holder.itemView.findViewById<View>(R.id.tv_more_word)?.visibility = holder.moreIcon?.visibility ?: View.INVISIBLE
        val visitState = items[holder.adapterPosition].visitState
        // Only visitState 1 or 2 shows the hide text, each with its own message. Any other state
        // hides the view and sets its text to empty.
        holder.hideText?.visibility = if (visitState == 2 || visitState == 1) View.VISIBLE else View.GONE
        val tOpMessage = when (visitState) {
            1 -> {
                this.context2.getString(R.string.user_zone_hide_success)
            }
            2 -> {
                this.context2.getString(R.string.user_zone_invisible_success)
            }
            else -> {
                ""
            }
        }
        holder.hideText?.text = tOpMessage
        // A roomId above 0 means the visitor is in a room, so the enter action is offered.
        if (items[holder.adapterPosition].roomId > 0) {
            holder.enterRoomText?.visibility = View.VISIBLE
            holder.enterRoomText?.setOnClickListener {
                if (holder.adapterPosition == -1 || holder.adapterPosition >= items.size) {
                    return@setOnClickListener
                }
                val roomInfo = (ServiceHelper.getService(RoomServiceApi::class.java) as RoomServiceApi).roomSession.roomBaseInfo
                // Compares against the room session's current room. Tapping the same room only
                // shows a toast instead of re-entering.
                if (roomInfo.roomId == items[holder.adapterPosition].roomId) {
                    ToastUtil.showToast(context.getString(R.string.at_same_room))
                } else {
                    (ServiceHelper.getService(RoomNavigator::class.java) as RoomNavigator).enterRoom(items[holder.adapterPosition].roomId)
                }
            }
        } else {
            holder.enterRoomText?.visibility = View.GONE
        }
        // Fills totalNum into the user_zone_visit_num format string.
        holder.visitorNumText?.text = this.context2.getString(R.string.user_zone_visit_num, items[holder.adapterPosition].totalNum)
    }

    /**
     * The change only appears on rows bound afterwards; this method does not trigger a refresh.
     */
    fun setAllowAllMore(allow: Boolean) {
        allowAllMore = allow
    }

    /**
     * Returns the adapter's own set, not a copy, so a caller that changes it changes the adapter's
     * set.
     */
    fun getSelectedIds(): HashSet<Long> {
        return this.selectedIds
    }

    fun createVisitorHolder(group: ViewGroup?, i: Int): VisitorViewHolder {
        var view: View? = null
        // viewType 2 and 3 share the look_who layout, and 1 uses the look_me layout.
        when (viewType) {
            3, 2 -> {
                view = View.inflate(this.context2, R.layout.user_zone_visitor_look_who_item, null)
            }
            1 -> {
                view = View.inflate(this.context2, R.layout.user_zone_visitor_look_me_item, null)
            }
        }
        return VisitorViewHolder(view!!)
    }

    interface OnMoreClickListener {
        /**
         * position is the holder's adapter position at tap time, and it has already been checked
         * as in range.
         */
        fun onMoreClick(position: Int, visitorInfo: VisitorInfo)
    }

    /**
     * Looks each view up by id once. A field is null when the inflated layout lacks that id, and
     * bindVisitor skips null views with ?.
     */
    class VisitorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: CircleImageView?
        val wealthIcon: ImageView?
        val charmIcon: ImageView?
        val nameText: TextView?
        val timeText: TextView?
        private val dividerView: View?
        val hideText: TextView?
        val moreIcon: ImageView?
        val sexIcon: ImageView?
        val enterRoomText: TextView?
        val visitorNumText: TextView?

        init {
            dividerView = itemView.findViewById(R.id.view)
            avatar = itemView.findViewById(R.id.iv_header) as CircleImageView?
            wealthIcon = itemView.findViewById(R.id.iv_wealth_level) as ImageView?
            charmIcon = itemView.findViewById(R.id.iv_charm_level) as ImageView?
            nameText = itemView.findViewById(R.id.tv_user_name) as TextView?
            timeText = itemView.findViewById(R.id.tv_time) as TextView?
            hideText = itemView.findViewById(R.id.tv_hide) as TextView?
            moreIcon = itemView.findViewById(R.id.iv_more) as ImageView?
            sexIcon = itemView.findViewById(R.id.iv_sex) as ImageView?
            enterRoomText = itemView.findViewById(R.id.tv_enter_room) as TextView?
            visitorNumText = itemView.findViewById(R.id.tv_visitor_num) as TextView?
        }
    }
}
