/*
 * Shows two reusable cards stacked on top of each other and steps through a data list, one
 * horizontal swipe at a time. Touch interception picks out mostly horizontal drags, onTouchEvent
 * moves the top card with the finger, and on release one ObjectAnimator either throws the card off
 * screen or brings it back. After a throw, that card is moved behind the other one and bound to
 * the next item, and a ValueAnimator raises the new top card into the front position. Cards stay
 * empty until setData binds them, and the index wraps so the list repeats.
 */
package com.telbenia.app.hall.view.slide

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.app.common.RoundImageView
import com.telbenia.app.im.view.ShadowDrawable
import com.telbenia.app.modules.hall.R
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.util.DensityUtil
import app.trends.ConfigProtos.RoomInfo

class SlideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Set once a drag passes the horizontal test in onInterceptTouchEvent, and cleared only on the
     * next ACTION_DOWN.
     */
    private var mIsSwiping = false
    private var mDownX: Float = 0.toFloat()
    private var mDownY: Float = 0.toFloat()
    private var mDownTime: Long = 0
    /**
     * Top card translationX captured at release, used as the start value of the swipe animation;
     * zeroed again when the animations finish.
     */
    private var mSwipeX: Float = 0.toFloat()
    /**
     * Index of the item shown on the back card, not the top one.
     */
    private var mDataIndex: Int = 0
    private var mOnSlideListener: OnSlideListener? = null
    /**
     * False from release until the swipe or reset animation ends, so moves and releases during an
     * animation go to super.onTouchEvent instead.
     */
    private var mCanSwipe = true
    private val mSwipeAnimator = ObjectAnimator()
    private val mResetAnimator = ValueAnimator()
    /**
     * Always the child at index 1, which draws over the back card at index 0; reset and the bind
     * methods rely on this.
     */
    private lateinit var mTopView: View

    /**
     * Scale of the back card; applyProgress interpolates from this to 1.
     */
    private var mRestScaleX = 0.936f
    private var mRestScaleY = 0.936f
    private var mDataList : List<Any> = emptyList()
    /**
     * Chosen in animateDismiss and read when the swipe animation ends, to pick between recycling
     * the card and just unlocking swipes.
     */
    private var mIsDismissing = true

    private var mTouchSlop: Int = 0
    private var mCardOffsetY: Float = 0.toFloat()
    /**
     * Compared with the top card's translation at release to decide whether it is thrown.
     */
    private var mDismissDistance: Int = 0

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mCardOffsetY = DensityUtil.dip2px(context, CARD_OFFSET_Y).toFloat()
        mDismissDistance = DensityUtil.dip2px(context, SWIPE_DISMISS_DISTANCE)

        // The back card is added first so it sits at index 0 and the top card at index 1.
        addCard(false)
        addCard(true)
        initAnimators()
    }

    private fun addCard(isTop: Boolean) {
        val view = LayoutInflater.from(context).inflate(R.layout.hall_card_item_room_list_slide_inner, null, false)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The holder lives in the view tag so it stays with the card when the card moves between
        // indices.
        view.tag = ViewHolder(view)
        addView(view,params)
        if (isTop) {
            view.translationY = mCardOffsetY
            mTopView = view
        } else {
            view.scaleX = mRestScaleX
            view.scaleY = mRestScaleY
        }
        requestDisallowInterceptTouchEvent(true)
    }

    private fun initAnimators() {
        mSwipeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {}

            // After a throw the card is recycled before the reset animation starts, so the
            // animation targets the new mTopView.
            override fun onAnimationEnd(animator: Animator?) {
                if (mIsDismissing) {
                    recycleTop()
                    animateReset()
                } else {
                    mSwipeX = 0F
                    mCanSwipe = true
                }
            }

            override fun onAnimationCancel(animator: Animator?) {}

            override fun onAnimationRepeat(animator: Animator?) {}
        })

        mResetAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {}

            // Swipes are unlocked only here after a throw, not when the throw itself ends.
            override fun onAnimationEnd(animator: Animator?) {
                mSwipeX = 0F
                mCanSwipe = true
            }

            override fun onAnimationCancel(animator: Animator?) {}

            override fun onAnimationRepeat(animator: Animator?) {}

        })

        mResetAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // Each frame passes the animated value, running from 0 to 1, on to applyProgress.
                if (animator.animatedValue is Float) {
                    val fraction = animator.animatedValue as Float
                    applyProgress(fraction)
                }
            }
        })
    }

    /**
     * An empty list hides the view and leaves the cards unbound; otherwise the top card gets item
     * 0 and the back card gets item 1.
     */
    fun setData(list: List<Any>) {
        mDataList = list
        visibility = if (mDataList.isEmpty()) View.GONE else View.VISIBLE
        mDataIndex = 0
        reset()
        if (mDataList.isNotEmpty()) {
            bindCards()
        }
    }

    fun setOnSlideListener(listener: OnSlideListener) {
        mOnSlideListener = listener
    }

    /**
     * Cancels animations and puts both cards back in their resting scale and Y offset; the top
     * card's translationX is not changed here.
     */
    fun reset() {
        cancelAnimators()
        mSwipeX = 0F
        mTopView.translationY = mCardOffsetY
        mTopView.scaleX = 1f
        mTopView.scaleY = 1f
        getChildAt(0).apply {
            translationY = 0f
            scaleX = mRestScaleX
            scaleY = mRestScaleY
        }
        mCanSwipe = true
    }

    /**
     * With a single item both cards show item 0, since 1 % 1 is 0.
     */
    private fun bindCards() {
        var holder = mTopView.tag as ViewHolder
        holder.bind(mDataList[mDataIndex])
        mDataIndex = (mDataIndex + 1) % mDataList.size
        holder = getChildAt(0).tag as ViewHolder
        holder.bind(mDataList[mDataIndex])
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mDownTime = System.currentTimeMillis()
                mIsSwiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                // x holds the vertical distance and y the horizontal one. Example: y = 30 and x =
                // 10 gives a ratio of 3, so the drag is taken once 30 passes the touch slop; x =
                // 20 gives 1.5, and the touch stays with the child.
                val x = ev.y - mDownY
                val y = ev.x - mDownX
                // take over only drags that are mostly horizontal
                if (Math.abs(y) > mTouchSlop && (x == 0F || Math.abs(y)/Math.abs(x) > 2)) {
                    mIsSwiping = true
                    // Asks ancestors not to intercept the rest of this gesture once it has been
                    // claimed.
                    requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    /**
     * ACTION_DOWN is not handled here; the down position comes from onInterceptTouchEvent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> if (mIsSwiping && mCanSwipe) {
                // Follows the finger from the down point, offset by any translation captured
                // earlier.
                mTopView.translationX = mSwipeX + event.x - mDownX
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (mIsSwiping && mCanSwipe) {
                // A cancel is handled like a release, so an interrupted drag still either throws
                // the card or brings it back.
                mSwipeX = mTopView.translationX
                mCanSwipe = false
                animateDismiss()
                return true
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    private fun animateDismiss() {
        mSwipeAnimator.apply {
            setTarget(mTopView)
            setPropertyName("translationX")
            // Example: a release 80 units to either side of the dismiss distance's 50 throws the
            // card; a release 30 units away brings it back to 0.
            if (Math.abs(mSwipeX) > mDismissDistance) {
                mIsDismissing = true
                // The card always leaves to the left, by the screen width, whichever way it was
                // dragged.
                setFloatValues(mSwipeX, -DensityUtil.getScreenWidth(context).toFloat())
            } else {
                mIsDismissing = false
                setFloatValues(mSwipeX, 0F)
            }
            setDuration(SWIPE_DURATION.toLong())
        }
        mSwipeAnimator.start()
    }

    private fun animateReset() {
        mResetAnimator.apply {
            setFloatValues(0F, 1F)
            setDuration(RESET_DURATION.toLong())
        }.start()
    }

    /**
     * Example: at fraction 0.5 the scale is 0.936 + 0.064 * 0.5 = 0.968 and the Y offset is half
     * of mCardOffsetY.
     */
    private fun applyProgress(fraction: Float) {
        mTopView.translationY = mCardOffsetY * fraction
        mTopView.scaleX = mRestScaleX + (1F - mRestScaleX) * fraction
        mTopView.scaleY = mRestScaleY + (1F - mRestScaleY) * fraction
    }

    // moves the dismissed top card to the back and makes the other card the new top
    private fun recycleTop() {
        removeView(mTopView)
        // Re-adding at index 0 puts the card behind the other one in drawing order.
        addView(mTopView, 0)
        mTopView.scaleX = mRestScaleX
        mTopView.scaleY = mRestScaleY
        mTopView.translationX = 0F
        mTopView.translationY = 0F

        // Must run before mTopView is reassigned, because bindBottom fills child 0, which is now
        // the thrown card.
        bindBottom()
        mTopView = getChildAt(1)
    }

    private fun bindBottom() {
        // An empty list leaves the back card unbound, since % 0 throws. Example with 3 items: top
        // shows 0, back shows 1, and after one dismiss the old top shows 2.
        if (mDataList.isEmpty()) return
        mDataIndex = (mDataIndex + 1) % mDataList.size
        val holder = getChildAt(0).tag as ViewHolder
        holder.bind(mDataList[mDataIndex])
    }

    private fun cancelAnimators() {
        mSwipeAnimator.cancel()
        mResetAnimator.cancel()
    }

    /**
     * Stops the animators so they do not keep moving a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    /**
     * Receives whatever item the clicked card was last bound to.
     */
    interface OnSlideListener {
        fun onItemClick(item: Any)
    }

    /**
     * Inner class so bind can reach the outer listener and resources.
     */
    inner class ViewHolder(mItemView: View) {
        private val itemView : View
        private lateinit var roomImageView : RoundImageView
        private lateinit var roomNameView : TextView
        private lateinit var playerNameView : TextView
        private lateinit var hotView : TextView
        private lateinit var containerView : RelativeLayout

        init {
            itemView = mItemView
            roomImageView = itemView.findViewById(R.id.hall_card_room_iv)
            roomNameView = itemView.findViewById(R.id.hall_card_room_name_tv)
            playerNameView = itemView.findViewById(R.id.hall_card_player_name_tv)
            hotView = itemView.findViewById(R.id.hall_card_hot_tv)
            containerView = itemView.findViewById(R.id.hall_card_container_rl)
            roomImageView?.setBorderRadius(DensityUtil.dip2px(itemView.context, ROUND_IMAGE_RADIUS))
            // Shadow color, radius, offsets and padding come from the companion constants, each
            // passed through DensityUtil.dip2px.
            ShadowDrawable.applyShadowWithPadding(
                containerView, 3,
                ContextCompat.getColor(itemView.context, R.color.COLOR_B3),
                DensityUtil.dip2px(itemView.context, CARD_SHADOW_RADIUS.toFloat()),
                ContextCompat.getColor(itemView.context, R.color.black10unalpha),
                DensityUtil.dip2px(itemView.context, SHADOW_OFFSET_X.toFloat()), 0,
                DensityUtil.dip2px(itemView.context, SHADOW_OFFSET_Y.toFloat()),
                Rect(
                    DensityUtil.dip2px(itemView.context, SHADOW_PADDING_LEFT.toFloat()),
                    DensityUtil.dip2px(itemView.context, SHADOW_PADDING_TOP.toFloat()),
                    DensityUtil.dip2px(itemView.context, SHADOW_PADDING_RIGHT.toFloat()),
                    DensityUtil.dip2px(itemView.context, SHADOW_PADDING_BOTTOM.toFloat())))
        }

        /**
         * Only RoomInfo items fill in the views; any other item keeps the card's previous content
         * but still replaces the click target.
         */
        fun bind(item: Any) {
            if (item is RoomInfo) {
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(
                    roomImageView, ImageUrls.buildImageUrl(item.icon),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder)
                roomNameView.text = item.name
                hotView.text = item.heat.toString()
                // Cleared first because cards are reused, so a previous item's host would
                // otherwise stay visible when the new one has no nickname.
                playerNameView.text = ""
                playerNameView.visibility = View.GONE
                item.host?.let {
                    if (!TextUtils.isEmpty(it.nickName)) {
                        playerNameView.visibility = View.VISIBLE
                        playerNameView.text = resources.getString(R.string.hall_order_host, it.nickName)
                    }
                }
            }
            // The listener is replaced on every bind so a click reports the item currently shown.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mOnSlideListener?.onItemClick(item)
                }
            })

        }
    }

    /**
     * Durations are in milliseconds; the size values pass through DensityUtil.dip2px before use.
     */
    companion object {
        private const val RESET_DURATION = 300
        private const val SWIPE_DURATION = 300
        private const val CARD_OFFSET_Y = 8F
        private const val SWIPE_DISMISS_DISTANCE = 50F
        private const val ROUND_IMAGE_RADIUS = 5f
        private const val CARD_SHADOW_RADIUS = 5
        private const val SHADOW_OFFSET_X = 5
        private const val SHADOW_OFFSET_Y = 1
        private const val SHADOW_PADDING_LEFT = 10
        private const val SHADOW_PADDING_RIGHT = 10
        private const val SHADOW_PADDING_TOP = 9
        private const val SHADOW_PADDING_BOTTOM = 11
    }
}
