/*
 * Shows one message as a banner that slides in from the right edge, scrolls its text line left,
 * then slides out to the left and reports the end to its track listener. flyIn fills the texts and
 * starts the entry animation. The end of each animation starts the next step, scrollMarquee and
 * then flyOut, and showing stays true for the whole sequence. Tapping the text line opens the
 * sender's room, and touches on the scroll view are swallowed so it cannot be dragged.
 */
package com.telbenia.app.gift.track

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView

import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.common.data.FlyScreenBean
import com.telbenia.app.gift.R
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.utils.ScreenUtil
import com.dalsarel.KerryEnvironment
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil

class PkTrackView(context: Context) : BaseTrackView(context) {
    private var viewCache15: HashMap<Int, View>? = null


    /**
     * Length of the scrolling phase only; entry takes 300 ms and exit 500 ms.
     */
    private val durationMs = 4000

    /**
     * Measured in flyIn; flyOut uses it as the distance that moves the banner fully off the left
     * side.
     */
    private var trackWidth = 0f
    val lottieFileUrl = "lottie_egg_banner_track/data.json"
    private var showing: Boolean = false
    /**
     * Stored by flyIn so the click handler acts on the message currently shown.
     */
    private var senderId = 0L
    private var screenWidth = 0

    private var scrollView: HorizontalScrollView

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_pk_track, this)
        (findCachedView(R.id.marqueeLine) as View).setOnClickListener {
            Logger.log("TrackView", " enter room id=%d", senderId)
            val service = ServiceHelper.getService(RoomServiceApi::class.java)
            val id = service.getRoomSession().getRoomBaseInfo().roomId
            // No navigation happens when the current room id already equals senderId.
            if (id != senderId) ServiceHelper.getService(RoomNavigator::class.java).enterRoom(senderId)
        }
        scrollView = findViewById<View>(R.id.horizontal_scroll_view) as HorizontalScrollView
        // Returning true consumes every touch, so the scroll view never runs its own scrolling;
        // the text moves only through the animation.
        scrollView.setOnTouchListener(TouchConsumer())
        screenWidth = DensityUtil.getScreenWidth(context)

    }

    override fun bindData(flyScreenBean: FlyScreenBean) {
        flyIn(flyScreenBean)
    }

    override fun isTrackActive(): Boolean {
        return showing
    }

    override fun setTrackVisible(enabled: Boolean) {
        // The cast requires the parent to be a FrameLayout; any other parent type makes it throw.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        // When enabled, the banner sits 500 px from the top; when disabled, it sits 30 dp down,
        // converted to pixels.
        if (enabled) layoutParams.setMargins(0, 500, 0, 0) else {
            layoutParams.setMargins(0, KerryEnvironment.dip2px(30f), 0, 0)
            (findCachedView(R.id.marqueeLine) as View).requestLayout()
        }
        setLayoutParams(layoutParams)
    }

    private fun flyIn(fsb: FlyScreenBean) {
        // Set before any animation runs, so the manager treats this track as busy until flyOut
        // ends.
        showing = true
        senderId = fsb.senderId
        setValueView(fsb)
        val bgFL = findCachedView(R.id.gift_track_bg_fl) as View
        bgFL.visibility = View.VISIBLE
        val screenWidth = ScreenUtil.getScreenWidth()
        //结束时，跑至屏幕外的最小X
        (findCachedView(R.id.gift_track_bg_fl) as View).measure(0, 0)
        trackWidth = (findCachedView(R.id.gift_track_bg_fl) as View).getMeasuredWidth().toFloat()
        val width = DensityUtil.dpToPx(context, 3f)
        // Moves from one screen width to the right to 3 dp from the left edge; fillAfter holds it
        // there until scrollMarquee starts.
        val anim = TranslateAnimation(screenWidth.toFloat(), width.toFloat(), 0f, 0f)
        anim.duration = 300
        anim.fillAfter = true
        (findCachedView(R.id.gift_track_bg_fl) as View).startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                scrollMarquee()
                (findCachedView(R.id.gift_track_bg_fl)as View).clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 触摸事件消费者，用于截住父控件的事件传导
     */
    internal class TouchConsumer : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * 横幅水平滚动并且消失
     */

    private fun scrollMarquee() {
        // Unspecified specs let the text line measure its full width even when it is wider than
        // the scroll view.
        var w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        (findCachedView(R.id.marqueeLine) as View).measure(w, h)
        // Distance that lines up the text line's right end with the scroll view's right edge. For
        // example, a 1500 px line in a 1000 px scroll view moves 500 px left over 4 seconds. A
        // narrower line gives a negative value and moves right.
        val scrollX = (findCachedView(R.id.marqueeLine) as View).measuredWidth - scrollView.measuredWidth
        val anim = TranslateAnimation(0f, -scrollX.toFloat(), 0f, 0f)
        anim.duration = durationMs.toLong()
        anim.fillAfter = true
        (findCachedView(R.id.marqueeLine) as View).startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                (findCachedView(R.id.marqueeLine) as View).clearAnimation()
                // The exit starts only after the text has finished scrolling.
                flyOut()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * 消失动画
     */
    private fun flyOut() {
        val width = DensityUtil.dpToPx(context, 3f)
        val anim = TranslateAnimation(width.toFloat(), -trackWidth, 0f, 0f)
        anim.duration = 500
        // Without fillAfter the view returns to its layout position when the exit ends; the GONE
        // below hides it.
        anim.fillAfter = false
        (findCachedView(R.id.gift_track_bg_fl) as View).startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                (findCachedView(R.id.gift_track_bg_fl)as View).clearAnimation()
                (findCachedView(R.id.gift_track_bg_fl) as View).visibility = View.GONE
                showing = false
                // Tells the owner the message is done; GiftTrackManager uses this to play the next
                // queued message.
                mTrackListener?.onTrack()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 设置边框数据
     */

    private fun setValueView(flyScreenBean: FlyScreenBean) {
        (findCachedView(R.id.room_from_name_tv) as TextView).text = flyScreenBean.fromName
        (findCachedView(R.id.room_from_id_tv) as TextView).text = flyScreenBean.senderId.toString()
        (findCachedView(R.id.to_from_name_tv) as TextView).text = flyScreenBean.toName
        (findCachedView(R.id.to_from_id_tv) as TextView).text = flyScreenBean.toId.toString()
    }

    // Looks up a child view once and keeps it for later calls
    override fun findCachedView(id: Int): View? {
        // The map is created on the first lookup.
        if (viewCache15 == null) {
            viewCache15 = HashMap()
        }
        var view = viewCache15!![id]
        // An id that is not found is stored as null and so is searched again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache15!!.put(id, view)
        }
        return view
    }

}
