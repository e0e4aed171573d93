/*
 * Shows a small non-focusable popup that, when tapped, asks the RoomNavigator service to enter the
 * given room with the given player. showAsDropDown guards against showing twice, a missing anchor
 * or a finishing activity. It then plays a bobbing animation and uses handler to schedule a
 * dismiss five seconds later. release should be called when the owner goes away: it drops the
 * pending dismiss and nulls context, after which showAsDropDown no longer shows anything.
 */
package com.telbenia.app.im.weight

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.telbenia.app.im.R
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.utils.ext.isActivityFinishing
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil

class ChatPopupWindow(context: Context, roomId: Long, val playerId: Long, val playerName: String)
    : PopupWindow() {
    /**
     * Kept so the show and dismiss checks can test whether the activity is finishing; release sets
     * it to null.
     */
    private var context: Context? = null
    private val handler = Handler()
    init {
        initView(context, roomId)
        animationStyle = R.style.popwindow_anim_style
    }

    private fun initView(context: Context, roomId: Long) {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = layoutInflater.inflate(R.layout.chat_popup_layout, null)
        this.context = context
        isFocusable = false
        // Sizes are fixed in pixels at setup; for example, 215dp becomes 430px at density 2.
        width = DensityUtil.dp2px(context, 215f)
        height = DensityUtil.dp2px(context, 52f)
        isOutsideTouchable = false
        setBackgroundDrawable(null)
        contentView.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            ServiceHelper.getService(RoomNavigator::class.java).enterRoom(roomId, playerId, playerName)
        }
    }


    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        if (!isShowing && context != null && contentView != null && anchor != null && !isActivityFinishing(context!!)) {
            super.showAsDropDown(anchor, xoff, yoff)
            playShakeAnimation()
            handler.postDelayed({
                // Checked again when the callback fires, because the popup may already be closed
                // or the activity may be finishing by then.
                if (isShowing && context != null && contentView != null && !isActivityFinishing(context!!)) {
                    dismiss()
                }
            }, 5000)
        }
    }

    /**
     * 进入房间的动画
     */
    private fun playShakeAnimation() {
        if (isShowing && contentView != null && contentView.findViewById<View?>(R.id.root) != null && context != null) {
            val distance = context?.let { DisplayUtils.dp2px(it, 8f).toFloat() }
            // Thirteen keyframes alternate between 0 and 8dp, giving six down-and-back bounces.
            // Over 5000ms each of the 12 steps takes about 417ms, so the motion ends about when
            // the scheduled dismiss fires.
            val animator = ObjectAnimator.ofFloat(contentView,
                    "translationY",
                    0f,
                    distance!!, 0f, distance, 0f, distance, 0f,
                    distance, 0f, distance, 0f, distance, 0f).apply {
                duration = 5 * 1000L
            }
            animator.start()

        }
    }

    fun release() {
        // A null token removes every pending callback and message on this handler, including the
        // scheduled dismiss.
        handler.removeCallbacksAndMessages(null)
        context = null
    }

}
