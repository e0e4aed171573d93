/*
 * Shows a scrolling gift notice. bindData fills colored text and a background from the gift's
 * notice theme and slides the background in from the right. It then scrolls the text line across a
 * fixed-width scroll view for 12 seconds. Finally it slides the background out to the left and
 * notifies the track listener. The showing flag stays true from the start of the slide-in until
 * the slide-out ends, and each shown notice sends one report entry for its gift. Tapping the text
 * line enters the notice's room unless it is already the current one, and the scroll view consumes
 * touches so only the animation moves the text.
 */
package com.telbenia.app.gift.track

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportService
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.common.data.FlyScreenBean
import com.telbenia.app.common.util.ColorUtil
import com.telbenia.app.gift.R
import com.telbenia.app.room.enter.RoomNavigator
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil
import app.room.GiftMessages

class NoticeTrackView(context: Context) : BaseTrackView(context) {

    private lateinit var contentTextView: TextView

    private lateinit var marqueeLine : LinearLayout

    /**
     * Receives the same text and color as contentTextView, and is measured before the scroll
     * starts.
     */
    private lateinit var contentTextOne: TextView

    /**
     * Its laid-out width is the visible window that the marquee line scrolls through.
     */
    private lateinit var scrollView: HorizontalScrollView
    private lateinit var bgLayout: FrameLayout

    /**
     * 动画持续时间, 默认12秒
     */
    private var duration = 12000;

    private var showing = false


    /**
     * Screen width in pixels, used as the start offset of the slide-in and the distance of the
     * slide-out.
     */
    private var screenWidth = 0

    /**
     * Room id of the current notice; showNotice updates it and the click handler reads it.
     */
    private var sceneId = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_track, this)
        contentTextView = findViewById(R.id.content_tv)
        marqueeLine = findViewById<LinearLayout>(R.id.marqueeLine)
        contentTextOne = findViewById(R.id.content_tv_one)
        bgLayout = findViewById(R.id.gift_track_bg_fl)
        // The current room is checked first so that tapping a notice for the room the user is
        // already in does not enter it again.
        marqueeLine.setOnClickListener {
            // 进房
            Logger.info("NoticeBannerTrack", " enter room id=%d", sceneId)
            val roomSession = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
            val currentRoomId = roomSession.roomBaseInfo.roomId
            if (currentRoomId != sceneId) {
                ServiceHelper.getService(RoomNavigator::class.java).enterRoom(sceneId)
            }
        }

        // Touches go to ConsumeTouchListener so the user cannot scroll the text by hand while the
        // animation moves it.
        scrollView = findViewById(R.id.horizontal_scroll_view)
        // 设置监听器来消费触摸事件
        scrollView.setOnTouchListener(ConsumeTouchListener)

        screenWidth = DensityUtil.getScreenWidth(context)
    }

    override fun bindData(flyScreenBean: FlyScreenBean) {
        showNotice(flyScreenBean)
    }

    override fun isTrackActive(): Boolean {
        return showing
    }

    /**
     * Requires FrameLayout.LayoutParams. The bottom layer sits 250 dp down and the first layer a
     * raw 300 px down; reassigning layoutParams applies the change.
     */
    override fun setTrackVisible(bottomLayer: Boolean) {
        val lp = layoutParams as FrameLayout.LayoutParams
        if (bottomLayer) {
            //最底层队列
            lp.setMargins(0, DensityUtil.dipToPx(context,250F), 0, 0)
        } else {
            //第一层队列
            lp.setMargins(0, 300, 0, 0)
        }
        layoutParams = lp
    }

    /**
     * 向右滑入背景
     */
    private fun showNotice(giftMessage: FlyScreenBean) {
        showing = true
        sceneId = giftMessage.sceneId
        // Content is set before the background becomes visible; if the gift or its notice data is
        // missing, the previous notice's text and background stay.
        setNoticeGiftView(giftMessage)
        bgLayout.visibility = View.VISIBLE
        val startNumber = DensityUtil.dpToPx(context,3F)
        // Slides from one screen width to the right to 3 dp right of the layout position.
        val slideAnim = TranslateAnimation(screenWidth.toFloat(), startNumber.toFloat(), 0F, 0F)
        slideAnim.duration = 300 // 动画持续时间
        slideAnim.fillAfter = true // 保持动画结束时状态
        bgLayout.startAnimation(slideAnim)
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 滑入动画结束，开始播放横幅
                startMarquee()
                bgLayout.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        // The report is sent as soon as the slide-in starts, not after it finishes.
        reportGiftEntry(giftMessage.giftId)
    }

    /**
     * 开始播放横幅
     */
    private fun startMarquee() {
        val w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        marqueeLine.measure(w, h)
        // Measured with UNSPECIFIED specs, this is the full natural width of the text line, not
        // limited by the scroll view.
        val bgWidth: Int = marqueeLine.measuredWidth
        contentTextOne.measure(w, h)
        // Uses the scroll view's width from its last layout pass, not from a new measure.
        val scrollViewWidth: Int = scrollView.measuredWidth
        val disStart = 0
        // Example: a 900 px line in a 600 px scroll view gives disEnd 300, so the line moves 300
        // px left over 12000 ms and its right end stops at the scroll view's right edge. When the
        // line is narrower than the scroll view, disEnd is negative and the translation runs to
        // the right.
        val disEnd: Float = (bgWidth - scrollViewWidth).toFloat()
        val slideAnim =
            TranslateAnimation(disStart.toFloat(), -disEnd, 0F, 0F)
        slideAnim.duration = duration.toLong() // 动画持续时间
        slideAnim.fillAfter = true // 保持动画结束时状态
        marqueeLine.startAnimation(slideAnim)

        // 监听动画结束事件
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 滚动动画结束，开始滑出动画
                marqueeLine.clearAnimation()
                slideOut()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * 向左滑出背景
     */
    private fun slideOut() {
        val startNumber = DensityUtil.dpToPx(context,3F)
        // 创建滑出动画
        val slideAnim = TranslateAnimation(startNumber.toFloat(), -screenWidth.toFloat(), 0F, 0F)
        slideAnim.duration = 300 // 动画持续时间
        slideAnim.fillAfter = false // 不保持动画结束时状态
        // 执行动画
        bgLayout.startAnimation(slideAnim)
        // 监听动画结束事件
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 滑出动画结束，隐藏背景
                bgLayout.clearAnimation()
                bgLayout.setVisibility(View.GONE)
                // showing is cleared before onTrack so the listener sees the track as free.
                showing = false
                mTrackListener?.onTrack()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

    }

    /**
     * Returning true marks every event as handled, so the scroll view's own touch scrolling never
     * runs; one shared instance serves every view.
     */
    private object ConsumeTouchListener : OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    private fun setNoticeGiftView(giftMessage: FlyScreenBean) {
        // Looks up the gift by id; nothing changes when the gift or its noticeData is null.
        val gift = ServiceHelper.getService(GiftService2::class.java).getIdGiftBean(giftMessage.giftId)
        if (gift != null) {
            val data = gift.noticeData
            if (data != null) {
                // showContentColor is parsed with R.color.COLOR_T6 passed as the fallback, and
                // both text views get this color and the same text.
                val color = ColorUtil.parseColor(
                    data.showContentColor,
                    R.color.COLOR_T6
                )
                contentTextView.setTextColor(color)
                contentTextOne.setTextColor(color)
                val richContent = buildNoticeText(giftMessage, data)
                contentTextView.text = richContent
                contentTextOne.text = richContent
                // The background image comes from the theme's scrollBackgroundUrl, with
                // gift_notice_fly_bg as the placeholder.
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(bgLayout, ImageUrls.resourceUrl(data.scrollBackgroundUrl), R.drawable.gift_notice_fly_bg)
            }
        }
    }

    private fun buildNoticeText(giftMessage: FlyScreenBean, theme: GiftMessages.Theme): CharSequence {
        // Id placeholders are replaced first, so the name positions below are found in text whose
        // ids are already final.
        var content = theme.contentPrefix
            .replace("%from_id", giftMessage.senderId.toString())
            .replace("%to_id", giftMessage.toId.toString())
        // Found before any name is substituted; every %from_name is replaced, but only the first
        // one is colored later.
        var fromNameIdx = content.indexOf("%from_name")
        if (fromNameIdx != -1) {
            content = content.replace("%from_name", giftMessage.fromName)
        }
        // Searched after %from_name is replaced, so this index already allows for fromName's
        // length and needs no correction.
        var toNameIdx = content.indexOf("%to_name")
        if (toNameIdx != -1) {
            // fromNameIdx was taken while %to_name was still in the text, so each %to_name before
            // it shifts it by toName.length - 8. Example: "%to_name got gift from %from_name" with
            // toName "Bo" gives fromNameIdx 23; one shift of 2 - 8 makes it 17, which is where the
            // sender's name starts in "Bo got gift from ...".
            if (fromNameIdx > toNameIdx) {
                val shifts = content.substring(0, fromNameIdx).split("%to_name").size - 1
                fromNameIdx += shifts * (giftMessage.toName.length - "%to_name".length)
            }
            content = content.replace("%to_name", giftMessage.toName)
        }
        // noticeContent is appended after the resolved prefix and gets no name span, so it shows
        // in the text view's own color.
        var ssb: SpannableStringBuilder = SpannableStringBuilder(content + giftMessage.noticeContent)
        val nameColor = ColorUtil.parseColor(theme.nameColor, R.color.COLOR_T6)
        if (fromNameIdx != -1) {
            // The spans cover exactly the substituted name length; SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // them from growing when text is inserted at their edges.
            ssb.setSpan(
                ForegroundColorSpan(nameColor),
                fromNameIdx,
                fromNameIdx + giftMessage.fromName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (toNameIdx != -1) {
            ssb.setSpan(
                ForegroundColorSpan(nameColor),
                toNameIdx,
                toNameIdx + giftMessage.toName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }

    /**
     * 上报礼物通告出现
     */
    private fun reportGiftEntry(giftId: Int) {
        val gift = ServiceHelper.getService(GiftService2::class.java).getIdGiftBean(giftId)
        // Event gift0309 carries the gift id as k2, its name as k3 (null when the gift is
        // unknown), and its category id as k4, falling back to 0.
        val reportEntry = ReportEntry("gift0309")
            .addIntParam("k2", giftId)
            .addParam("k3", gift?.name)
            .addIntParam("k4", gift?.categoryId ?: 0)
        ServiceHelper.getBaseService(ReportService::class.java).reportEntry(reportEntry)
    }


}
