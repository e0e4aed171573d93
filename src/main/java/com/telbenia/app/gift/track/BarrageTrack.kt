/*
 * Shows queued fly-screen barrages by sliding them across one of two stacked BarrageView slots.
 * bindData appends an item and tryShowNext starts it when fewer than two are on screen, the queue
 * is non-empty and no slide-in is running. Each barrage gets its own AnimatorSet: a 4000 ms slide
 * in from the right edge, then a 3000 ms slide out to the left by its measured width. When a
 * slide-in ends, the next item can start in the other slot. When a whole set ends,
 * BarrageEndListener frees the slot and either shows the next item or reports completion to the
 * track listener.
 */
package com.telbenia.app.gift.track

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportProvider
import com.telbenia.app.common.data.FlyScreenBean
import com.telbenia.app.common.util.ColorUtil
import com.telbenia.app.gift.R
import com.telbenia.app.gift.view.BarrageView
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil

/**
 * 这里会添加飘屏
 */
class BarrageTrack : BaseTrackView {
    /**
     * Created fresh for each barrage placed in the top view; its isRunning state is what decides
     * whether the top slot is free.
     */
    private var topAnimatorSet : AnimatorSet? = null
    private var bottomAnimatorSet : AnimatorSet? = null

    @BindView(R.id.gift_barrage_top_track_view)
    lateinit var mBarrageTopView : BarrageView

    @BindView(R.id.gift_barrage_bottom_track_view)
    lateinit var mBarrageBottomView : BarrageView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.gift_barrage_track, this)
        ButterKnife.bind(this)
    }


    /**
     * Pending barrages in display order: bindData appends, enqueueFirst inserts at the head, and
     * showNextBarrage takes index 0.
     */
    private val queue = mutableListOf<FlyScreenBean>()

    //前进动画是否进行中
    private var frontAnimating = false

    override fun bindData(flyScreenBean: FlyScreenBean) {
        queue.add(flyScreenBean)

        tryShowNext()
    }

    /**
     * Only inserts at the head. The item waits for the next tryShowNext, which runs on bindData or
     * when a slide-in or a whole set ends.
     */
    fun enqueueFirst(flyScreenBean: FlyScreenBean) {
        queue.add(0, flyScreenBean)
    }

    private fun showNextBarrage() {
        // Reached only after canShowNext, so the queue is non-empty here.
        val barrage = queue.removeAt(0)

        //选择一个可用的BarrageView
        val topSet = topAnimatorSet
        // The bottom slot is taken only while the top set is running. Together with the limit of
        // two in canShowNext, this puts two overlapping barrages in separate views.
        val barrageView = if (topSet != null && topSet.isRunning) {
            bottomAnimatorSet = AnimatorSet()
            mBarrageBottomView
        } else {
            topAnimatorSet = AnimatorSet()
            mBarrageTopView
        }

        //绑定数据
        bindBarrageView(barrageView, barrage)


        //从屏幕右侧滑入
        val startWidth = DensityUtil.screenWidth(context)
        val forwardAnim = ObjectAnimator.ofFloat(barrageView, "translationX", startWidth.toFloat(), 0F)
        forwardAnim.duration = 4000
        // Clearing frontAnimating when the slide-in ends lets the next barrage enter while this
        // one is still sliding out.
        forwardAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                frontAnimating = false
                tryShowNext()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                frontAnimating = true
            }
        })

        //开启view尺寸测量， 以便于有一个WRAP_CONTENT宽度
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // An UNSPECIFIED measure gives the content's natural width. That width becomes the layout
        // width and the exit distance, e.g. 340 measured, padding included, so it leaves to
        // -340.
        barrageView.measure(measureSpec, measureSpec)
        val width = barrageView.measuredWidth
        val layoutParams = barrageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        barrageView.layoutParams = layoutParams

        //向左滑出
        val secondAnimVale = -width.toFloat()
        // Starts from the resting position and moves left by the full measured width, so the view
        // clears the left edge over 3000 ms.
        val endAnim = ObjectAnimator.ofFloat(barrageView, "translationX", 0F, secondAnimVale)
        endAnim.duration = 3000

        //组合动画
        val animatorSet = if (barrageView == mBarrageBottomView) bottomAnimatorSet else topAnimatorSet
        // The set was created just above, so it carries exactly one end listener, bound to this
        // view.
        animatorSet?.addListener(BarrageEndListener(barrageView, this))
        // Runs the two animations in sequence, 4000 + 3000 = 7000 ms in total.
        animatorSet?.play(forwardAnim)?.before(endAnim)
        barrageView.visibility = VISIBLE
        animatorSet?.start()

        // Lowered again in BarrageEndListener.onAnimationEnd.
        activeCount++

        //上报
        reportGiftShown(barrage.giftId)
    }

    /**
     * Rebinds the view only when both the gift and its noticeData are found; otherwise the view
     * keeps its previous content and background.
     */
    private fun bindBarrageView(barrageView : BarrageView, flyScreenBean: FlyScreenBean) {
        val giftService = ServiceHelper.getService(GiftService2::class.java)
        val giftBean = giftService.getIdGiftBean(flyScreenBean.giftId)

        giftBean?.let {
            val noticeData = giftBean.noticeData
            noticeData?.let {
                val startColor = ColorUtil.parseColor(noticeData.barrageGraduateColorStart, R.color.room_talk_start)
                val endColor =  ColorUtil.parseColor(noticeData.barrageGraduateColorEnd, R.color.room_talk_start)
                // Alpha 229 at the left fading to 0 at the right, so the background dissolves
                // toward its right end.
                val colors = IntArray(2).apply { set(0, ColorUtil.applyAlpha(startColor, 229)) }
                    .apply { set(1, ColorUtil.applyAlpha(endColor, 0)) }

                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                val r = DensityUtil.dp2px(barrageView.context, 17.5F).toFloat()
                // The radius pairs run top-left, top-right, bottom-right, bottom-left, so only the
                // left end is rounded, by 17.5 dp.
                gd.cornerRadii = floatArrayOf(r, r, 0F, 0F, 0F, 0F, r, r)
                barrageView.background = gd

                val fromUid = flyScreenBean.senderId
                val toUid = flyScreenBean.toId
                val senderIcon = flyScreenBean.senderIconUrl
                val receiverIcon = flyScreenBean.receive_icon
                val authorName = flyScreenBean.noticeContent
                barrageView.show(fromUid, toUid,senderIcon, receiverIcon, authorName, noticeData)
            }
        }
    }

    private fun reportGiftShown(giftId : Int) {
        val service = ServiceHelper.getService(GiftService2::class.java)
        val giftBean = service.getIdGiftBean(giftId)
        // Sends the gift id, plus the name and category when the gift is known. For an unknown
        // gift, the name is null and the category is 0.
        val reportEntry = ReportEntry("gift0308").addIntParam("k2", giftId)
        reportEntry.addParam("k3", giftBean?.name)
        reportEntry.addIntParam("k4", giftBean?.categoryId ?:0)
        val reportProvider = ServiceHelper.getService(ReportProvider::class.java)
        reportProvider.reportEntry(reportEntry)
    }

    private fun canShowNext() : Boolean {
        // All three must hold: fewer than two sets running, something queued, and no slide-in in
        // progress.
        return (activeCount < 2 && queue.size > 0 && !frontAnimating)
    }

    private fun isFinished() : Boolean {
        // True once nothing is queued and neither slot's set is animating.
        return queue.size == 0 && !isTrackActive()
    }

    private fun tryShowNext() {
        if (canShowNext()) {
            showNextBarrage()
        }
    }

    override fun isTrackActive() : Boolean {
        // Reflects the flags that BarrageEndListener sets on start and clears on end.
        return topAnimating || bottomAnimating
    }

    /**
     * Top margin is 250 dp when isMic is true, otherwise 214.5 dp.
     */
    override fun setTrackVisible(isMic: Boolean) {
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        if (isMic) {
            layoutParams.setMargins(0,  DensityUtil.dp2px(context, 250F), 0 , 0)
        } else {
            layoutParams.setMargins(0,  DensityUtil.dp2px(context, 214.5F), 0 , 0)
        }
        this.layoutParams = layoutParams
    }

    /**
     * Number of barrage sets that have been started and not yet ended; canShowNext caps it at 2.
     */
    private var activeCount = 0

    private var topAnimating = false
    private var bottomAnimating = false
    /**
     * Owns the per-set lifecycle. The start marks the slot busy; the end hides the view, frees the
     * slot, then either chains the next barrage or fires onTrack when everything is done.
     */
    class BarrageEndListener(private val view : BarrageView, private val track : BarrageTrack) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            view.visibility = View.INVISIBLE
            // The count and flag are updated before the checks below, so isFinished already treats
            // this slot as idle.
            track.activeCount--

            if (view == track.mBarrageTopView) track.topAnimating = false else track.bottomAnimating = false
            //尝试播放下一条飘屏
            if (track.canShowNext()) {
                track.showNextBarrage()
            } else if (track.isFinished()) {
                track.mTrackListener?.onTrack()
            }
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }

        /**
         * Only hides the view; the count and flag bookkeeping lives in onAnimationEnd.
         */
        override fun onAnimationCancel(animation: Animator?) {
            view.visibility = View.INVISIBLE
        }

        override fun onAnimationStart(animation: Animator?) {
            if (view == track.mBarrageTopView) track.topAnimating = true else track.bottomAnimating = true
        }
    }
}
