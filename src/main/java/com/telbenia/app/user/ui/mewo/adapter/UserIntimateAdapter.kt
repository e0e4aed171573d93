/*
 * Fills list rows showing the profile user's close-friend relationships, with one row per
 * FriendIntimacyInfo item. For each position, onBindViewHolder works out a type code from the
 * item, wires the three click areas to OnIntimateClickListener, and passes the row to bindItem.
 * bindItem then either shows an empty-slot message or fills the relationship card. The card takes
 * its name, images and colors from IntimateService2, its style from ZoneTitleStyles, and the
 * owner's avatar from the UserInfo given to setUserInfo. The style lookup returns nothing until
 * initialize has built the styles from isSelf.
 */
package com.telbenia.app.user.ui.mewo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.service.app.AppProvider
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.intimate.IntimateService2
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.app.modules.user.R
import com.telbenia.app.widgets.progressbar.RectangleProgressBar
import com.telbenia.app.widgets.view.CircleImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.dalsarel.util.CircleTransform
import com.dalsarel.util.DateUtils
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import app.room.RoomMessages2.FriendIntimacyInfo
import java.util.Calendar
import java.util.Date

/**
 * User intimate relationship display adapter
 */
class UserIntimateAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    viewType: Int,
    layoutId: Int,
    userId: Long
) : BaseUserAdapter<FriendIntimacyInfo>(context, layoutHelper, viewType, layoutId, userId) {

    /**
     * Built in initialize from isSelf, and read in bindIntimate to choose each card's background
     * resource by relationship type.
     */
    private var styleHelper: ZoneTitleStyles? = null
    private var listener: OnIntimateClickListener? = null

    private var userInfo: UserInfo? = null

    /**
     * Stores the user and rebinds every row, so bindAvatar picks up the new icon and name.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
        notifyDataSetChanged()
    }

    /**
     * Callbacks carry the row's type code: -1 means there is no item, -2 is a special slot, and
     * any other value is the item's type2.
     */
    interface OnIntimateClickListener {
        fun onItemClick(type: Int, value: FriendIntimacyInfo?)
        fun onSecondaryClick(type: Int, value: FriendIntimacyInfo?)
        fun onStyleClick(value: FriendIntimacyInfo?, type: Int)
        fun onPositionClick(position: Int)
    }

    /**
     * Must run before rows bind, or styleHelper is still null and the style lookup gives null.
     */
    override fun initialize() {
        styleHelper = ZoneTitleStyles().loadStyles(isSelf)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntimateViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IntimateViewHolder
        // Keeps this holder out of the recycle pool, so it is never rebound to another position.
        viewHolder.setIsRecyclable(false)
        var value: FriendIntimacyInfo? = null
        // -1 is the default when the position is past the end of items, or when the item or its
        // type2 is null.
        var intimateType = -1
        if (position < items.size) {
            value = getItem(position)
            intimateType = value?.type2 ?: -1
        }

        // The click lambdas below capture these values and position, so each handler reports the
        // row it was bound with.
        val finalType = intimateType
        val finalValue = value

        viewHolder.headImage.setOnClickListener {
            listener?.onItemClick(finalType, finalValue)
        }
        viewHolder.bodyLayout.setOnClickListener {
            // -2 reports only the position, and -1 does nothing. Any other type reports the item
            // and its type.
            if (finalType == -2) {
                listener?.onPositionClick(position)
            } else if (finalType != -1) {
                listener?.onStyleClick(finalValue, finalType)
            }
        }
        viewHolder.titleLayout.setOnClickListener {
            listener?.onSecondaryClick(finalType, finalValue)
        }
        bindItem(viewHolder, value, intimateType)
    }

    private fun bindItem(holder: IntimateViewHolder, value: FriendIntimacyInfo?, type: Int) {
        // Any negative type counts as an empty slot, even if an item exists.
        if (value == null || type < 0) {
            bindNoFriend(holder, type)
            return
        }
        bindIntimate(holder, type, value)
        bindAvatar(holder)
    }

    private fun bindAvatar(holder: IntimateViewHolder) {
        // Uses the thumbnail of the user's icon when the icon is non-null and non-empty, and the
        // default round head otherwise. The result skips the disk cache and is cropped to a
        // circle.
        Glide.with(context)
            .load(if (userInfo?.icon != null) if (userInfo!!.icon.isNullOrEmpty()) R.drawable.skin_ic_default_round_head else ImageUrls.buildThumbnailUrl(userInfo!!.icon, 0) else R.drawable.skin_ic_default_round_head)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(CircleTransform())
            .into(holder.myHeadImage)
        holder.myNameView.text = userInfo?.name
    }

    private fun bindNoFriend(holder: IntimateViewHolder, type: Int) {
        holder.arrowView.visibility = View.GONE
        holder.frameLayout.visibility = View.INVISIBLE
        // -1 shows the me_no_friend string, and any other negative type shows the fixed literal.
        holder.titleView.text = if (type == -1) context.getString(R.string.me_no_friend) else "需要拓展卡"
        holder.titleView.setTextColor(context.resources.getColor(R.color.no_friend_text))
    }

    private fun bindIntimate(holder: IntimateViewHolder, type: Int, value: FriendIntimacyInfo) {
        // Makes the card views visible again, because bindNoFriend may have hidden them on this
        // holder.
        holder.frameLayout.visibility = View.VISIBLE
        holder.nameView.visibility = View.VISIBLE
        holder.timeLayout.visibility = View.VISIBLE
        holder.arrowView.visibility = View.GONE
        // When the service has no entry for this type, the whole styled block is skipped and only
        // the friend's avatar below is loaded.
        val intimateInfo = SC.get(IntimateService2::class.java).getIntimateByType(type)
        if (intimateInfo != null) {
            val styleS = styleHelper?.getStyle(intimateInfo.intimateType)
            // The level prefix such as "LV3" appears only while session flag 40 is set. Otherwise
            // the prefix is empty.
            val expLevel = if (isSessionFlagSet()) "LV${value.expLevel}" else ""

            // A custom title takes precedence over the type name. On one's own page, titles longer
            // than 5 characters keep 4 characters plus "...", so a 6-character title becomes 4
            // characters and "...". A title of exactly 5 characters stays whole.
            val cur = expLevel + if (value.intimateTitle.isNotEmpty()) {
                if (isSelf) {
                    if (value.intimateTitle.length > 5) {
                        value.intimateTitle.substring(0, 4) + "..."
                    } else value.intimateTitle
                } else value.intimateTitle
            } else intimateInfo.name

            holder.titleView.text = cur
            Glide.with(context)
                .load(ImageUrls.buildImageUrl(intimateInfo.listTagImageUrl))
                .into(holder.topBg)
            // The bar always starts at 0. Its fill uses the zone theme color, or a fixed default
            // when that color is empty.
            holder.progressBar.setProgressWithoutText(0)
            if (!TextUtils.isEmpty(intimateInfo.zoneThemeColor)) {
                holder.progressBar.setRectangleProgressColor(Color.parseColor(intimateInfo.zoneThemeColor))
            } else {
                holder.progressBar.setRectangleProgressColor(Color.parseColor("#4BCC78"))
            }
            holder.progressBar.setRectangleColor(parseColorSafe("#ffffff"))
            if (!TextUtils.isEmpty(intimateInfo.zoneValuesTextColor)) {
                holder.progressBar.setRectangleTextColor(Color.parseColor(intimateInfo.zoneValuesTextColor))
            }
            // Loads asynchronously into ZoneBackgroundTarget, which replaces rootView's
            // background. setBackgroundResource below also writes that background, so whichever
            // runs last wins.
            Glide.with(context).load(
                ImageUrls.buildImageUrl(
                    intimateInfo.zoneBackImageUrl
                )
            ).asBitmap().into(ZoneBackgroundTarget(holder))
            Glide.with(context)
                .load(ImageUrls.buildImageUrl(intimateInfo.zoneHeadImageFrameUrl))
                .into(holder.typeIcon)
            holder.nameView.text = value.friendName
            // Unlike the other colors, this one has no emptiness check before parseColor.
            holder.nameView.setTextColor(Color.parseColor(intimateInfo.zonePlayerNameColor))
            holder.myNameView.setTextColor(Color.parseColor(intimateInfo.zonePlayerNameColor))
            // Shows the creation date, formatted by DateUtils.formatDotDate, followed by the
            // literal suffix.
            holder.timeView.text = "${DateUtils.formatDotDate(value.created)}至今"

            if (!TextUtils.isEmpty(intimateInfo.zoneDescColor)) {
                holder.timeView.setTextColor(Color.parseColor(intimateInfo.zoneDescColor))
                holder.keepDaysView.setTextColor(Color.parseColor(intimateInfo.zoneDescColor))
            }
            holder.keepTypeView.text = intimateInfo.name

            if (!TextUtils.isEmpty(intimateInfo.listThemeColor)) {
                holder.keepTypeView.setTextColor(Color.parseColor(intimateInfo.listThemeColor))
            }

            holder.keepDaysView.text = formatDaysSince(value.created)

            // Accumulated room time is shown only on one's own page.
            if (isSelf) {
                holder.keepTimeView.visibility = View.VISIBLE
            } else {
                holder.keepTimeView.visibility = View.GONE
            }

            holder.rootView.setBackgroundResource(styleS!!.backgroundRes)

            // roomTime is passed to formatDuration as seconds.
            holder.keepTimeView.text = formatDuration(value.roomTime)
        }

        // The friend's avatar is handled like bindAvatar: the thumbnail of a non-empty icon, or
        // else the default head, cropped to a circle and never disk cached.
        Glide.with(context).load(
            if (value.friendIcon != null) if (value.friendIcon!!.isNotEmpty()) ImageUrls.buildThumbnailUrl(
                value.friendIcon,
                0
            ) else R.drawable.skin_ic_default_round_head else R.drawable.skin_ic_default_round_head
        ).diskCacheStrategy(DiskCacheStrategy.NONE).transform(CircleTransform()).into(holder.headImage)
    }

    private fun isSessionFlagSet(): Boolean {
        return SC.get(AppProvider::class.java).appSession.getFlag(40)
    }

    /**
     * duration is seconds
     */
    private fun formatDuration(duration: Long): String {
        // Integer division drops the seconds. For example, 3725 gives 1 hour, and 3725 % 3600 =
        // 125, which divided by 60 gives 2, so the result is "1时2分".
        val hours=duration/3600;
        val minutes=duration % 3600 /60;
        return "${hours}时${minutes}分"
    }

    /**
     * 将created 转成天数 从created到现在的天数
     */
    private fun formatDaysSince(created: Long): String {
        var currentCalendar = Calendar.getInstance() // 当前时间
        currentCalendar.time = Date()
        var intimateCalendar = Calendar.getInstance() // 目标时间
        // created is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
        // expects.
        intimateCalendar.time = Date(created * 1000)

        var temp: Calendar?

        // 确保 currentCalendar 是较晚的时间
        if (!currentCalendar.after(intimateCalendar)) {
            // 交换
            temp = currentCalendar
            currentCalendar = intimateCalendar
            intimateCalendar = temp
        }
        // This is the day-of-year difference, so it is negative when the dates fall in different
        // years. The loop below then corrects it.
        var days = currentCalendar.get(Calendar.DAY_OF_YEAR) - intimateCalendar.get(Calendar.DAY_OF_YEAR)

        val nowYear = currentCalendar.get(Calendar.YEAR)
        // Adds the full length of each year, from the earlier date's year up to the year before
        // the later one, with leap years counted by getActualMaximum. For example, day 364 of a
        // 365-day year and day 2 of the next year give 2 - 364 = -362, then -362 + 365 = 3.
        if (intimateCalendar.get(Calendar.YEAR) != nowYear) {
            temp = intimateCalendar.clone() as Calendar
            do {
                days += temp.getActualMaximum(Calendar.DAY_OF_YEAR)
                temp.add(Calendar.YEAR, 1)
            } while (temp.get(Calendar.YEAR) != nowYear)
        }
        return "${days}天"
    }

    override fun getItemCount(): Int {
        // A null or empty item list reports 0 rows.
        return if (items == null || items.size == 0) {
            0
        } else items.size
    }

    /**
     * Looks up every child view once, when the holder is created, so that binding only sets values
     * on these fields.
     */
    inner class IntimateViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val headImage: CircleImageView
        private val headBg: ImageView
        val titleView: TextView
        val arrowView: ImageView
        val nameView: TextView
        val timeLayout: LinearLayout
        val titleLayout: RelativeLayout
        val bodyLayout: RelativeLayout
        private val bgImage: ImageView
        val keepDaysView: TextView
        val keepTypeView: TextView
        val keepTimeView: TextView
        val frameLayout: FrameLayout
        val timeView: TextView
        val progressBar: RectangleProgressBar
        val topBg: ImageView
        val typeIcon: ImageView
        val myHeadImage: CircleImageView
        private val myHeadBg: ImageView
        val myNameView: TextView
        val rootView: View

        init {
            titleLayout = itemView.findViewById(R.id.rl_title_layout)
            titleView = itemView.findViewById(R.id.tv_title)
            topBg = itemView.findViewById(R.id.ivTop1Bg)
            progressBar = itemView.findViewById(R.id.rectangle_progress)
            bodyLayout = itemView.findViewById(R.id.ll_body_layout)
            headImage = itemView.findViewById(R.id.iv_head)
            headBg = itemView.findViewById(R.id.iv_head_bg)
            nameView = itemView.findViewById(R.id.tv_name)
            timeLayout = itemView.findViewById(R.id.ll_time_layout)
            timeView = itemView.findViewById(R.id.tv_time)
            keepTimeView = itemView.findViewById(R.id.tv_keep_time)
            rootView = itemView.findViewById(R.id.rootView)
            arrowView = itemView.findViewById(R.id.iv_arrow)
            bgImage = itemView.findViewById(R.id.ivBg)
            keepTypeView = itemView.findViewById(R.id.tv_keep_type)
            frameLayout = itemView.findViewById(R.id.frame_layout)
            keepDaysView = itemView.findViewById(R.id.tv_keep_days)
            typeIcon = itemView.findViewById(R.id.type_icon)
            myHeadImage = itemView.findViewById(R.id.iv_my_head)
            myHeadBg = itemView.findViewById(R.id.iv_my_head_bg)
            myNameView = itemView.findViewById(R.id.tv_my_name)
        }
    }

    /**
     * Sets the loaded bitmap, wrapped in a BitmapDrawable, as the background of the holder's root
     * view.
     */
    private inner class ZoneBackgroundTarget constructor(var holder: IntimateViewHolder) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
            val drawable: Drawable = BitmapDrawable(resource)
            holder.rootView.background = drawable
        }
    }

    /**
     * Returns the parsed color. If parsing throws, it logs the input and the error message, then
     * falls back to white.
     */
    private fun parseColorSafe(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Logger.d("UserIntimateAdapter", "Parse color error: %s, %s", color, e.message)
            Color.parseColor("#FFFFFF")
        }
    }

    companion object {
    }
}
