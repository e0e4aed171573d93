/*
 * Draws a draggable, collapsible room PK panel that moves between idle, outgoing invite, incoming
 * invite and playing states, fed by PkInfo updates from its presenter and by a toolbox bus event.
 * setView sets up text, animators, countdowns and listeners, then asks the presenter for PK config
 * (owner or super admin) or the channel's PK info. Results come back through updatePkInfo, which
 * stores pkData on the main thread, and refreshPkInfo maps its status onto setState, expandPanel
 * and refreshRoomData. setState chooses which sub-panel is visible and records state, which
 * expandPanel, collapsePanel, the buttons and the animator listeners then read. The fields state,
 * expanded, pkData, lastInviteId and the top-three uid arrays carry data between calls, and reset
 * clears pkData and the countdowns when the panel is hidden.
 */
package com.telbenia.app.room.home.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.ImageProtos
import app.room.PkMessages
import com.telbenia.app.common.util.KeyboardUtil
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.room.events.toolbox.ToolboxEvents
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.telbenia.app.utils.ext.isActivityFinishing
import com.telbenia.app.utils.ext.isGone
import com.telbenia.app.utils.ext.show
import com.telbenia.app.utils.ext.runOnMainThread
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.nineoldandroids.animation.ValueAnimator
import com.nineoldandroids.view.ViewHelper
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryEnvironment
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseView
import com.dalvenix.core.util.DensityUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList

/**
 * 房间pk面板
 */
class RoomGamePKView : MVPBaseView<RoomPkView, RoomPkPresenter>, RoomPkView {

    /**
     * Raw screen coordinates of the previous touch event on stateView. They are updated after
     * every event, so each ACTION_MOVE applies only the distance moved since the event before it.
     */
    private var lastTouchX: Int = 0
    private var lastTouchY: Int = 0
    /**
     * Set on each ACTION_MOVE to whether the move came more than 200 ms after the press. On
     * ACTION_UP a true value suppresses the expand/collapse toggle, so a plain tap or a quick move
     * still toggles the panel.
     */
    var isClick: kotlin.Boolean = false
    var downTime: kotlin.Long = 0
    var moveTime: kotlin.Long = 0
    /**
     * Display size in pixels, filled in findView; deviceHeight sets the lower drag limit.
     */
    private var deviceWidth: kotlin.Int = 0
    private var deviceHeight: kotlin.Int = 0
    /**
     * Screen position of the view, captured once at its first size change; both vertical drag
     * limits are computed from it.
     */
    var originLocation: kotlin.IntArray = IntArray(2)
    var screenWidth: kotlin.Int = 0
    var screenHeight: kotlin.Int = 0
    var drag: kotlin.Boolean = false
    /**
     * Every event asks the parent not to intercept, so a scrolling or gesture-handling parent
     * can't take over a drag of the panel partway through.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Both animate playingStateChildView's height in the playing state. expandAnimator shrinks it
     * from 241dp to 78dp and is run by collapsePanel; collapseAnimator grows it from 78dp to 241dp
     * and is run by expandPanel.
     */
    private var expandAnimator: ValueAnimator?= null
    private var collapseAnimator: ValueAnimator?= null
    /**
     * Confirmation dialog shown when the right avatar is tapped; confirming enters the other
     * side's room.
     */
    private var inviteDialog: CertificationDialog?= null
    interface PkVisibilityListener {
        fun onVisibilityChanged(isPkVisibility: Boolean)
    }
    /**
     * Called with true when setState makes a gone panel visible, and with false when reset hides a
     * visible one.
     */
    var onPkVisibilityChangeListener: PkVisibilityListener?= null

    /**
     * translationY animators that move explainChildLayout between -131dp and 0.
     */
    private var explainHideAnimator: ObjectAnimator?= null
    private var explainShowAnimator: ObjectAnimator?= null
    /**
     * Scratch fields that formatTime overwrites on every call.
     */
    private var seconds: kotlin.Long = 0
    private var minutes: kotlin.Long = 0

    constructor(context: Context) : super(context) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate2()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: kotlin.Int) : super(context, attrs, defStyleAttr) {
        onCreate2()
    }
    override fun initLifecycle(): RoomPkPresenter {
        return createPresenter()
    }
    /**
     * Creates both countdowns. They must exist before setState(STATE_RECEIVE) or refreshRoomData
     * start them; otherwise the ?. calls there do nothing.
     */
    private fun initCountDowns() {
        inviteCountDown = CountDownHelper()
        inviteCountDown?.setListener(object : CountDownHelper.CountDownListener {
            // The tick value goes straight into the room_game_pk_end_time format string shown in
            // rejectTipsTv.
            override fun onTick(millisUntilFinished: kotlin.Long?) {
                if (findViewById<TextView>(R.id.rejectTipsTv) != null) {
                    findViewById<TextView>(R.id.rejectTipsTv).setText(
                        context.getString(
                            R.string.room_game_pk_end_time,
                            millisUntilFinished
                        )
                    )
                }
            }

            override fun onFinish() {
                // When the reply window runs out while the panel still shows the incoming invite,
                // it returns to idle. If the state has already moved on, nothing changes.
                if (STATE_RECEIVE == state) {
                    setState(STATE_UNSTART)
                }
            }
        })
        pkCountDown = CountDownHelper()
        pkCountDown?.setListener(object : CountDownHelper.CountDownListener {
            override fun onTick(millisUntilFinished: kotlin.Long?) {
                // The text is set through runOnMainThread and only while the state is still
                // playing and the activity is alive, so a late tick after the PK has ended doesn't
                // overwrite the state text.
                runOnMainThread {
                    if (findViewById<TextView>(R.id.stateTv) != null && millisUntilFinished != null  && !isActivityFinishing(context) && STATE_PLAYING == state) {
                        findViewById<TextView>(R.id.stateTv).setText(formatTime(millisUntilFinished))
                    }
                }
            }

            override fun onFinish() {
                runOnMainThread {
                    if (findViewById<TextView>(R.id.stateTv) != null && !isActivityFinishing(context) && STATE_PLAYING == state) {
                        // formatTime(0) gives "00:00".
                        findViewById<TextView>(R.id.stateTv).setText(formatTime(0))
                    }
                }
            }

        })
    }

    /**
     * Sticky events are removed and the view is unregistered here. The registration is made in
     * setView and made again in onAttachedToWindow after a detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreEvents.removeSticky(this)
        CoreEvents.unregister(this)
        // Records that the bus registration was dropped, so onAttachedToWindow knows it has to
        // register again.
        busDetached = true
    }
    private var busDetached = false
    /**
     * Reassigned in initTextViews with RoundingMode.DOWN, so formatCount truncates instead of
     * rounding: 1.29 is shown as "1.2".
     */
    private var decimalFormat = DecimalFormat("#.0")
    /**
     * Groups digits in threes for formatNumber; for example 1234567 gives "1,234,567".
     */
    private val thousandsFormat = DecimalFormat("###,###,###")
    /**
     * Parses the score string in formatNumber; it stays null until initTextViews runs.
     */
    private var numberFormat: NumberFormat?= null
    private fun initTextViews() {
        decimalFormat = DecimalFormat("#.0")
        decimalFormat.roundingMode = RoundingMode.DOWN
        numberFormat = NumberFormat.getInstance()
        //底部滑动时间选择
        timeOptions.add(10)
        timeOptions.add(30)
        timeOptions.add(60)
        selectedDuration = timeOptions[0]
        val typeface = Typeface.createFromAsset(context.assets, "Arial Bold.ttf")
        findViewById<TextView>(R.id.leftPkValeTv).setTypeface(typeface)
        findViewById<TextView>(R.id.rightPkValeTv).setTypeface(typeface)
        //PK规则说明
        findViewById<TextView>(R.id.explainTv).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(context.getString(R.string.room_game_pk_explain_text),Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(context.getString(R.string.room_game_pk_explain_text))
        }


        inviteDialog = CertificationDialog(context)
        inviteDialog?.setMessage("是否进入对方房间")
        inviteDialog?.setOnConfirmListener(object : SecondaryActionCallback{
            override fun onAction() {
                // The confirm action works out which side is the opponent: if this room is the
                // inviter it goes to the target room, otherwise to the inviter room.
                if(pkData != null){
                    val roomSession =
                        ServiceHelper.getService(RoomServiceApi::class.java).roomSession
                    val currentRoomId = roomSession.roomBaseInfo.roomId;
                    val b = pkData?.inviterRoomInfo != null && pkData!!.inviterRoomInfo.roomInfoExt != null && currentRoomId == pkData!!.inviterRoomInfo.roomInfoExt.roomId;
                    val roomInfo = if(b)  pkData?.targetRoomInfo else pkData?.inviterRoomInfo;
                    val roomId = roomInfo?.roomInfoExt?.roomId

                    // Navigation happens only when the chosen side has roomInfoExt.
                    if(roomId.toString().isNotEmpty() && roomInfo?.roomInfoExt != null) {
                        ServiceHelper.getService(RoomNavigator::class.java)
                            .enterRoom(roomInfo.roomInfoExt.roomId);
                    }
                }
            }
        })


    }


    private fun initAnimators() {

        // Shared by every non-playing expansion; expandPanel adds the content slide animator to it
        // the first time it runs.
        expandSet = AnimatorSet()
        expandSet?.duration = 300
        expandSet?.addListener(object : Animator.AnimatorListener {
            // Shows the sub-panel for the current state before the slide starts, so the content is
            // visible while it moves in.
            override fun onAnimationStart(animation: Animator?) {
                when (state) {
                    STATE_UNSTART ->  findViewById<ConstraintLayout>(R.id.readyPlayStateView).show()
                    STATE_INVITE -> findViewById<ConstraintLayout>(R.id.receivePlayStateView).show()
                    STATE_RECEIVE -> findViewById<ConstraintLayout>(R.id.receivePlayStateView).show()
                }
            }

            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })

        collapseSet = AnimatorSet()
        collapseSet?.duration = 300
        collapseSet?.addListener(object : Animator.AnimatorListener {
            // Hides the sub-panel only after the slide-out has finished, so it stays visible
            // during the animation.
            override fun onAnimationEnd(animation: Animator?) {
               when (state) {
                    STATE_UNSTART -> {
                        findViewById<ConstraintLayout>(R.id.readyPlayStateView).isGone()
                        refreshStateOnAnimationEnd()
                    }
                    STATE_INVITE -> {
                        findViewById<ConstraintLayout>(R.id.receivePlayStateView).isGone()
                        refreshStateOnAnimationEnd()
                    }
                    STATE_RECEIVE -> {
                        findViewById<ConstraintLayout>(R.id.receivePlayStateView).isGone()
                        refreshStateOnAnimationEnd()
                    }
                }
            }
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        // Slides the explanation block down from 131dp above its resting place; its start listener
        // makes the explanation views visible first.
        explainShowAnimator = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(R.id.explainChildLayout),
            "translationY",
            DisplayUtils.dp2px(context, -131f).toFloat(), 0f
        )
        explainShowAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                findViewById<TextView>(R.id.explainTv).show()
                findViewById<ConstraintLayout>(R.id.pkExplainLayout).show()
           }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })

        // The reverse of the show animator; when it ends, the explanation views are hidden.
        explainHideAnimator = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(R.id.explainChildLayout),
            "translationY",
            0f, DisplayUtils.dp2px(context, -131f).toFloat()
        )
        explainHideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                findViewById<TextView>(R.id.explainTv).isGone()
                findViewById<ConstraintLayout>(R.id.pkExplainLayout).isGone()
                refreshStateOnAnimationEnd()
            }

            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        // Short (78dp) and tall (241dp) heights of playingStateChildView in the playing view.
        val startHeight = DisplayUtils .dp2px(context, 78f);
        val endHeight = DisplayUtils .dp2px(context, 241f);
        val midHeight = DisplayUtils .dp2px(context, 20f);
        //更新布局
        expandAnimator = ValueAnimator.ofInt(endHeight, startHeight)
        expandAnimator?.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                findViewById<LinearLayout>(R.id.playingStateChildView).layoutParams.height = valueAnimator.animatedValue as Int
                findViewById<LinearLayout>(R.id.playingStateChildView).requestLayout()
                findViewById<ConstraintLayout>(R.id.playRankingLayout).requestLayout()
                findViewById<ConstraintLayout>(R.id.roomPkInfoLayout).requestLayout()
            }
        })

        expandAnimator?.setDuration(300)

        // Goes from the short height to the tall one, with the same per-frame layout requests.
        collapseAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        collapseAnimator?.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                findViewById<LinearLayout>(R.id.playingStateChildView).layoutParams.height = valueAnimator.animatedValue as Int
                findViewById<LinearLayout>(R.id.playingStateChildView).requestLayout()
                findViewById<ConstraintLayout>(R.id.playRankingLayout).requestLayout()
                findViewById<ConstraintLayout>(R.id.roomPkInfoLayout).requestLayout()
            }
        })
        collapseAnimator?.setDuration(300)
    }

    /**
     * Holds one of STATE_UNSTART to STATE_PLAYING (1 to 4), or the literal 5 that setState also
     * accepts. expandPanel, collapsePanel, the button handlers and the animator listeners branch
     * on it.
     */
    private var state: Int = STATE_UNSTART
    /**
     * Switches the visible sub-panels for the new state, then records the state, refreshes the
     * arrow and the state text, and makes the panel visible if it was gone.
     */
    fun setState(state: Int) {
        when (state) {
            STATE_UNSTART -> {
                // Only the room owner or a super admin keeps an idle panel. Anyone else gets
                // reset(), which hides the panel; the early return leaves state, arrow and text
                // unchanged.
                val presenter = presenter as RoomPkPresenter?
                if (presenter != null && (presenter.isMeRoomOwner() || presenter.isSuperRoomAdmin())) {
                    findViewById<ConstraintLayout>(R.id.readyPlayStateView).isGone()
                    findViewById<ConstraintLayout>(R.id.receivePlayStateView).isGone()
                    findViewById<ConstraintLayout>(R.id.pkExplainLayout).isGone()
                    findViewById<FrameLayout>(R.id.playingStateView).isGone()
                    findViewById<EditText>(R.id.messageEt).setText("")
                    // performClick runs timeTv1's listener, so the first duration option becomes
                    // selected again.
                    findViewById<TextView>(R.id.timeTv1).performClick()
                    expanded = false
                    refreshStateOnAnimationEnd()
                }
                else{
                    reset()
                    return
                }
            }
            STATE_INVITE -> {
                // Outgoing invite: the reply buttons and tips are hidden, allTimeTv is shown, and
                // the reject button is relabelled as cancel, which rejectBtn's handler turns into
                // reply code 2.
                findViewById<ConstraintLayout>(R.id.readyPlayStateView).isGone()
                findViewById<ConstraintLayout>(R.id.receivePlayStateView).show()
                findViewById<ConstraintLayout>(R.id.pkExplainLayout).isGone()
                findViewById<FrameLayout>(R.id.playingStateView).isGone()
                findViewById<TextView>(R.id.allTimeTv).show()
                findViewById<TextView>(R.id.receiveMessageTv).isGone()
                findViewById<TextView>(R.id.agreeBtn).isGone()
                findViewById<TextView>(R.id.rejectTipsTv).isGone()
                findViewById<TextView>(R.id.agreeTipsTv).isGone()
                findViewById<TextView>(R.id.rejectBtn).text = context.getString(R.string.room_game_pk_cancel)
            }
            STATE_RECEIVE -> {
                // Incoming invite: agree, reject tips and agree tips are shown, the total time is
                // hidden, and the reject button gets its reject label.
                findViewById<ConstraintLayout>(R.id.readyPlayStateView).isGone()
                findViewById<ConstraintLayout>(R.id.receivePlayStateView).show()
                findViewById<ConstraintLayout>(R.id.pkExplainLayout).isGone()
                findViewById<FrameLayout>(R.id.playingStateView).isGone()
                findViewById<TextView>(R.id.receiveMessageTv).isGone()
                findViewById<TextView>(R.id.allTimeTv).isGone()
                findViewById<TextView>(R.id.agreeBtn).show()
                findViewById<TextView>(R.id.rejectTipsTv).show()
                findViewById<TextView>(R.id.agreeTipsTv).show()
                findViewById<TextView>(R.id.rejectBtn).text = context.getString(R.string.room_game_pk_reject)
                // For example, serverTime 1000, inviteStartTime 990 and inviteEndTime 1030 give
                // latestTime 1000, so the countdown is started with 30 × 1000 = 30000 and a 1000
                // interval.
                if (pkData != null) {
                    //更新拒绝计时
                    val latestTime = latestTime(
                        pkData?.serverTime,
                        pkData?.inviteStartTime
                    )
                    val endTime = pkData?.inviteEndTime
                    if (latestTime != null && endTime != null) {
                        inviteCountDown?.init(
                            (endTime - latestTime) * 1000,
                            1000L
                        )
                        inviteCountDown?.start()
                    }
                    // The inviter's optional message is shown only when it is non-empty.
                    if (pkData?.dirtyMessage.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.receiveMessageTv).isGone()
                    } else {
                        findViewById<TextView>(R.id.receiveMessageTv).show()
                        findViewById<TextView>(R.id.receiveMessageTv).text = pkData?.dirtyMessage
                    }

                }
            }
            STATE_PLAYING -> {
                findViewById<ConstraintLayout>(R.id.readyPlayStateView).isGone()
                findViewById<ConstraintLayout>(R.id.receivePlayStateView).isGone()
                findViewById<ConstraintLayout>(R.id.pkExplainLayout).isGone()
                findViewById<FrameLayout>(R.id.playingStateView).show()
                // A collapsed non-playing panel has been slid up through translationY; this puts
                // the content back at 0 so the playing view is on screen.
                if (!expanded) {
                    findViewById<ConstraintLayout>(R.id.pkContentLayout).translationY=0f;
                    findViewById<ConstraintLayout>(R.id.pkContentLayout).requestLayout();
                }
                // Entering the playing state from any other state opens it at the tall height
                // straight away, without animation, and marks it expanded. Repeated STATE_PLAYING
                // updates skip this and keep whatever expanded or collapsed state the user chose.
                if (STATE_RECEIVE == this.state || STATE_INVITE == this.state || STATE_UNSTART == this.state) {
                    expanded = true
                        findViewById<LinearLayout>(R.id.playingStateChildView).layoutParams.height =
                            DisplayUtils.dp2px(context, 241f)
                        findViewById<LinearLayout>(R.id.playingStateChildView).requestLayout()
                    findViewById<TextView>(R.id.pkCenterTv2).isGone()
                    findViewById<ConstraintLayout>(R.id.playRankingLayout).show()
                    findViewById<ConstraintLayout>(R.id.roomPkInfoLayout).show()
                }
            }
            // The literal 5 shows only the receive sub-panel.
            5 -> {
                findViewById<ConstraintLayout>(R.id.readyPlayStateView).isGone()
                findViewById<ConstraintLayout>(R.id.receivePlayStateView).show()
                findViewById<ConstraintLayout>(R.id.pkExplainLayout).isGone()
                findViewById<FrameLayout>(R.id.playingStateView).isGone()
            }
        }
        // Stored only after the switch, so the branches above can still compare against the
        // previous value in this.state, as the playing branch does.
        this.state = state
        updateArrowIcon()
        updateStateText(state)
        // This runs for every state that gets this far, so any such state change brings a hidden
        // panel back and tells the listener.
        if(getVisibility()==View.GONE) {
            Logger.info("pk初始化：show")
            show()
            onPkVisibilityChangeListener?.onVisibilityChanged(true);
        }

    }

    /**
     * True while the panel is open. expandPanel and entering the playing state set it;
     * collapsePanel and the owner's setState(STATE_UNSTART) clear it.
     */
    private var expanded: Boolean = false
    private var firstLayout = true
    private var tag = "RoomGamePKView"
    private var timeText = "00:00"
    internal fun refreshStateOnAnimationEnd() {
        if(!expanded && !collapsePending && STATE_PLAYING != this.state){
            expanded = false;
            collapsePending = false;
        }
    }

    /**
     * Returns the later of two times, falling back to whichever one is non-null: (1000, 990) gives
     * 1000, (null, 990) gives 990, (null, null) gives null. The countdowns measure from this
     * value, so the remaining time never exceeds end minus start.
     */
    private fun latestTime(t1: kotlin.Long?, t2: kotlin.Long?): kotlin.Long? {
        return if (t1 != null && (t2 == null || t1 > t2!!)) {
            t1
        } else {
            t2
        }
    }

    /**
     * In the playing state only the visibility is set; the text comes from pkCountDown's ticks.
     */
    internal fun updateStateText(state: Int) {
        when (state) {
            STATE_UNSTART -> {
                findViewById<TextView>(R.id.stateTv).show()
                findViewById<TextView>(R.id.stateTv).text =
                    context.getString(R.string.room_game_pk_unstart)
            }
            STATE_RECEIVE -> {
                findViewById<TextView>(R.id.stateTv).show()
                findViewById<TextView>(R.id.stateTv).text =
                    context.getString(R.string.room_game_pk_receiver)
            }
            STATE_PLAYING -> {
                findViewById<TextView>(R.id.stateTv).show()
            }
            STATE_INVITE -> {
                findViewById<TextView>(R.id.stateTv).show()
                findViewById<TextView>(R.id.stateTv).text =
                    context.getString(R.string.room_game_pk_invite)
            }
        }
    }

    /**
     * Hides the panel and notifies the listener only when it was visible. It then stops both
     * countdowns, clears Glide's memory cache and drops pkData. lastInviteId is zeroed so the next
     * PK reloads avatars and the timer in refreshRoomData.
     */
    fun reset() {
        if(getVisibility()==View.VISIBLE) {
            onPkVisibilityChangeListener?.onVisibilityChanged(false);
            isGone();
        }
        inviteCountDown?.cancel()
        pkCountDown?.cancel()
        Glide.get(context).clearMemory();
        pkData = null
        lastInviteId = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again only after onDetachedFromWindow has unregistered, because setView
        // already registered for the first attachment.
        if (busDetached) {
            CoreEvents.register(this)
            busDetached = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // An empty click listener makes pkContentLayout clickable, so taps on it are consumed
        // instead of falling through to the views behind the panel.
        findViewById<ConstraintLayout>(R.id.pkContentLayout).setOnClickListener { }
        findViewById<ConstraintLayout>(R.id.stateView).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // rawX and rawY are screen coordinates, so the deltas don't change as the view
                // itself moves under the finger.
                val x = event!!.rawX.toInt()
                val y = event.rawY.toInt()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //记录按下时间
                        isClick = false
                        downTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //算出从手指开始移动到移动结束的位置的距离
                        moveTime = System.currentTimeMillis()
                        isClick = moveTime - downTime > 200
                        val totalX = x - lastTouchX
                        val totalY = y - lastTouchY

                        //获取边界
                        var l = (totalX + ViewHelper.getX(this@RoomGamePKView)).toInt()
                        var t = (totalY + ViewHelper.getY(this@RoomGamePKView)).toInt()
                        // The top limit is -originLocation[1] + 25dp + 55dp. With
                        // originLocation[1] = 600 px and 80dp = 240 px, t can't go below -360.
                        if(t < -originLocation.get(1) + KerryEnvironment.dp2px(25f) + KerryEnvironment.dp2px(55f)){
                            t = -originLocation.get(1)+ KerryEnvironment.dp2px(25f)+ KerryEnvironment.dp2px(55f);
                        }
                        // The bottom limit keeps the whole measured height on the display. With
                        // deviceHeight 2400, originLocation[1] 600 and a measured height of 500, t
                        // is capped at 1300.
                        if(t > deviceHeight - originLocation.get(1) - this@RoomGamePKView.getMeasuredHeight()){
                            t = deviceHeight - originLocation.get(1) - this@RoomGamePKView.getMeasuredHeight();
                        }
                        //新的偏移位置
                        ViewHelper.setX(this@RoomGamePKView, l.toFloat())
                        ViewHelper.setY(this@RoomGamePKView, t.toFloat())
                    }

                    // A release without a late move toggles the panel: it collapses if expanded
                    // and expands otherwise.
                    MotionEvent.ACTION_UP -> {
                        if (!isClick) {
                            if (expanded) {
                                collapsePanel()
                            } else {
                                expandPanel()
                            }
                        }

                    }
                }
                //重置初始坐标
                lastTouchX = x
                lastTouchY = y
                // Returning true consumes the whole gesture, so stateView's own click handling
                // never runs.
                return true
            }
        })
        // Each duration button selects itself, deselects the other two and copies its slot of
        // timeOptions into selectedDuration.
        findViewById<TextView>(R.id.timeTv1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<TextView>(R.id.timeTv1).setSelected(true)
                findViewById<TextView>(R.id.timeTv2).setSelected(false)
                findViewById<TextView>(R.id.timeTv3).setSelected(false)
                selectedDuration = timeOptions.get(0)
            }

        })
        findViewById<TextView>(R.id.timeTv2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<TextView>(R.id.timeTv1).setSelected(false)
                findViewById<TextView>(R.id.timeTv2).setSelected(true)
                findViewById<TextView>(R.id.timeTv3).setSelected(false)
                selectedDuration = timeOptions.get(1)
            }

        })
        findViewById<TextView>(R.id.timeTv3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<TextView>(R.id.timeTv1).setSelected(false)
                findViewById<TextView>(R.id.timeTv2).setSelected(false)
                findViewById<TextView>(R.id.timeTv3).setSelected(true)
                selectedDuration = timeOptions.get(2)
            }

        })
        // Collapses the panel, reports the click and hides the keyboard, then launches the search
        // screen 200 ms later with the chosen duration and the trimmed message. handler is null
        // while the view is detached, and then nothing is posted.
        findViewById<TextView>(R.id.playBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                collapsePanel()
                ReportTracker.INSTANCE.reportPkBtnClick(selectedDuration)
                KeyboardUtil.toggleKeyboard(
                    findViewById<EditText>(R.id.messageEt),
                    false
                )//关闭输入框
                //延后跳转activity
                handler?.postDelayed(object : Runnable {
                    override fun run() {
                        if (context != null && !isActivityFinishing(context) && findViewById<EditText>(R.id.messageEt) != null) {
                            RoomPkSearchActivity.start(
                                context,
                                selectedDuration,
                                findViewById<EditText>(R.id.messageEt).text.toString().trim()
                            )
                        }
                    }

                }, 200)
            }

        })
        findViewById<TextView>(R.id.rejectBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // While an outgoing invite is shown, the button cancels with code 2. On an
                // incoming invite it rejects with code 0 and reports status 1. In other states the
                // click is ignored.
                when (state) {
                    STATE_INVITE -> {
                        respondInvite(2)
                    }
                    STATE_RECEIVE -> {
                        respondInvite(0)
                        ReportTracker.INSTANCE.reportPkStatus(1)
                    }
                }

            }

        })

        findViewById<TextView>(R.id.playRandomBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtil.toggleKeyboard(
                    findViewById<EditText>(R.id.messageEt),
                    false
                )//关闭输入框
                // Sends an invite with the selected duration and trimmed message; the toast is
                // shown only for a non-null result, on the main thread, and while the activity is
                // alive.
                val presenter = presenter as RoomPkPresenter?
                presenter?.inviteRoomToPk(
                    0,
                    selectedDuration,
                    findViewById<EditText>(R.id.messageEt).text.toString().trim(),
                    1
                ) { result ->
                    if (null != result) {
                        runOnMainThread {
                            if (context != null && !isActivityFinishing(context)) {
                                ToastUtil.showToast("已成功发送邀请，请准备PK")
                            }
                        }
                    }
                }
            }

        })

        findViewById<TextView>(R.id.agreeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Accepting replies with code 1 and reports status 0.
                respondInvite(1)
                ReportTracker.INSTANCE.reportPkStatus(0)
            }
        })

        findViewById<ImageView>(R.id.explainIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both rule icons open the same rule page in the web view activity through the
                // router path.
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", WebUrlProvider.getPkRuleDetailUrl()).navigation(context)
            }
        })

        findViewById<ImageView>(R.id.explainIv3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", WebUrlProvider.getPkRuleDetailUrl()).navigation(context)
            }
        })


        findViewById<TextView>(R.id.explainIv2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Hides the explanation block and opens the panel.
                playHideExplainAnimator()
                expandPanel()
            }
        })

        findViewById<ImageView>(R.id.rightUserIconIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                inviteDialog?.show();
            }

        })
    }

    /**
     * Sends the reply for pkData's inviteId and does nothing without pkData. On success the panel
     * collapses 300 ms later unless the reply was 1, so an accepted invite stays open for the
     * playing view. A null result puts the panel back to idle.
     */
    private fun respondInvite(response: Int) {
        if (pkData != null) {
            val inviteId = pkData!!.inviteId
            val presenter = presenter as RoomPkPresenter?
            presenter?.setChannelToPkAction(inviteId, response) { result ->
                if (null != result) {
                    runOnMainThread {
                        handler?.postDelayed(object: Runnable{
                            override fun run() {
                                if (!isActivityFinishing(context) && findViewById<ConstraintLayout>(
                                        R.id.pkContentLayout
                                    ) != null
                                ) {
                                    if (1 != response) {
                                        collapsePanel()
                                    }
                                }
                            }

                        },300)
                    }
                }
                if (result == null) {
                    setState(STATE_UNSTART)
                }
            }
        }
    }

    //展开面板
    private var expandSet: AnimatorSet?= null
    private var collapseSet: AnimatorSet?= null
    private var contentShowAnimator: ObjectAnimator?= null
    private var contentHideAnimator: ObjectAnimator?= null
    /**
     * Picks the slide distance by state: -150dp for both invite states, -183dp for playing, -239dp
     * for idle and -189dp otherwise. It then slides pkContentLayout from there to 0; in the
     * playing state it grows playingStateChildView instead.
     */
    private fun expandPanel() {
        val endValue: Float
            when (state) {
                STATE_RECEIVE -> endValue = DisplayUtils.dp2px(context, -150f).toFloat()
                STATE_INVITE -> endValue = DisplayUtils.dp2px(context, -150f).toFloat()
                STATE_PLAYING -> endValue = DisplayUtils.dp2px(context, -183f).toFloat()
                STATE_UNSTART -> endValue = DisplayUtils.dp2px(context, -239f).toFloat()
                else ->  endValue = DisplayUtils.dp2px(context, -189f).toFloat()
            }
        // The playing view opens by showing the ranking and room info blocks, hiding the compact
        // centre score and growing the child view to 241dp.
        if (STATE_PLAYING == state) {
            findViewById<ConstraintLayout>(R.id.playRankingLayout).show()
            findViewById<ConstraintLayout>(R.id.roomPkInfoLayout).show()
            findViewById<TextView>(R.id.pkCenterTv2).isGone()
            collapseAnimator?.start()
        } else {
            // The content animator is created once and added to expandSet. Later calls only change
            // its start value, because the set keeps the same child animator.
            if (contentShowAnimator == null) {
                contentShowAnimator = ObjectAnimator.ofFloat(
                    findViewById<ConstraintLayout>(R.id.pkContentLayout),
                    "translationY",
                    endValue, 0f
                )
                expandSet?.playTogether(contentShowAnimator)
            } else {
                contentShowAnimator?.setFloatValues(endValue, 0f)
            }
            // expandSet must already exist from initAnimators, or the !! throws. Ending a running
            // set jumps it to its final values before the restart, so two slides don't overlap.
            if (expandSet?.isRunning!!) {
                expandSet?.end()
            }
            expandSet?.start()
        }

        // Set whichever branch ran, so the next tap on stateView collapses the panel.
        expanded = true
        updateArrowIcon()
    }

    private fun updateArrowIcon() {
        if (expanded) {
            findViewById<ImageView>(R.id.stateArrowIv).setImageResource(R.drawable.icon_play_up)
        } else {
            findViewById<ImageView>(R.id.stateArrowIv).setImageResource(R.drawable.icon_play_down)
        }

    }

    /**
     * Starts the hide animation unless it is already running, and clears collapsePending.
     */
    private fun playHideExplainAnimator() {
        if (explainHideAnimator == null || !explainHideAnimator!!.isRunning) {
            explainHideAnimator?.start()
            collapsePending = false
        }
    }

    //收起面板
    private fun collapsePanel() {
        // Cleared first, so the arrow and any further taps see the panel as collapsed while the
        // animation is still running.
        expanded = false
        val endValue: Float
       when (state) {
            STATE_RECEIVE -> endValue = DisplayUtils.dp2px(context, -150f).toFloat()
            STATE_INVITE -> endValue = DisplayUtils.dp2px(context, -150f).toFloat()
            STATE_PLAYING ->  endValue = DisplayUtils.dp2px(context, -183f).toFloat()
            STATE_UNSTART ->  endValue = DisplayUtils.dp2px(context, -239f).toFloat()
            else ->  endValue = DisplayUtils.dp2px(context, -189f).toFloat()
        }
        // While collapsePending is set, the explanation-hide animation runs instead of a content
        // collapse.
        if (collapsePending) {
            //说明在等待说明动画结束
            playHideExplainAnimator()
        } else {
            // In the playing state the child view shrinks to 78dp, the room info block is hidden
            // and the compact centre score is shown; the ranking block stays visible.
            if (STATE_PLAYING == state) {
                expandAnimator?.start()
                findViewById<ConstraintLayout>(R.id.roomPkInfoLayout).isGone()
                findViewById<TextView>(R.id.pkCenterTv2).show()
            } else {
                // Uses the same create-once, retarget-later pattern as expandPanel, sliding from 0
                // to the distance for the current state.
                if (contentHideAnimator == null) {
                    contentHideAnimator = ObjectAnimator.ofFloat(
                        findViewById<ConstraintLayout>(R.id.pkContentLayout),
                        "translationY",
                        0f, endValue
                    )
                    collapseSet?.playTogether(contentHideAnimator)
                } else {
                    contentHideAnimator?.setFloatValues(0f, endValue)
                }
                // collapseSet must exist from initAnimators; a running collapse is ended before it
                // restarts.
                if (collapseSet?.isRunning!!) {
                    collapseSet?.end()
                }
                collapseSet?.start()
            }
        }


        updateArrowIcon()
    }

    /**
     * Owners and super admins fetch the PK config; everyone else fetches the channel's current PK
     * info. In both cases the presenter gets a callback object that wraps this view.
     */
    private fun getPKConfigFromUid() {
        val presenter = presenter as RoomPkPresenter?
        if(presenter!=null && (presenter.isMeRoomOwner() || presenter.isSuperRoomAdmin())) {
            presenter.getPkConfigInfo(RoomGamePKViewD(this))
        }else{
            presenter?.getChannelPkInfo(RoomGamePKViewE(this))
        }
    }

    /**
     * Fills the three durations from the server array and uses 10, 30 and 60 for missing slots:
     * [15] gives 15, 30, 60, and null gives 10, 30, 60. The selection resets to the first option.
     * timeOptions must already hold three entries, because ArrayList.set throws on a missing
     * index.
     */
    internal fun applyTimeOptions(options: IntArray?) {
        timeOptions[0] = if (options != null && options.isNotEmpty()) options[0] else 10
        timeOptions[1] = if (options != null && options.size > 1) options[1] else 30
        timeOptions[2] = if (options != null && options.size > 2) options[2] else 60
        findViewById<TextView>(R.id.timeTv1).text = context.getString(R.string.room_game_pk_time, timeOptions[0])
        findViewById<TextView>(R.id.timeTv2).text = context.getString(R.string.room_game_pk_time, timeOptions[1])
        findViewById<TextView>(R.id.timeTv3).text = context.getString(R.string.room_game_pk_time, timeOptions[2])
        selectedDuration = timeOptions[0]
        findViewById<TextView>(R.id.timeTv1).isSelected = true

    }

    /**
     * Both storing and refreshing are posted through runOnMainThread, so the views are only
     * touched from the main thread.
     */
    override fun updatePkInfo(pkData: PkMessages.PkInfo?) {
        runOnMainThread {
            this@RoomGamePKView.pkData = pkData
            refreshPkInfo()
        }

    }

    override fun refreshPkView() {
        getPKConfigFromUid()
    }

    /**
     * The toolbox's PK tool (RoomToolsView, case 9): the idle panel opens for the owner or a super
     * admin, while no invite or PK is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolNineClick(event: ToolboxEvents.ToolNineClickEvent) {
        // Opens the idle panel unless pkData has status 0 or 1; with no pkData it always opens.
        // For users who are neither owner nor super admin, setState(STATE_UNSTART) resets and
        // hides the panel instead.
        if (pkData == null || pkData?.status != 0 && pkData?.status != 1) {
            setState(STATE_UNSTART)
            if (!expanded) {
                expandPanel()
            }
        }
    }

    /**
     * The owner and admin block handles status 0 (pending invite, which leads to the invite or
     * receive state, the tips and an expand), 2 and 3 (back to idle with a rejection tip for the
     * inviter) and 5 (back to idle with a cancel toast). Status 1 (playing) and 4 (result) are
     * handled for every viewer. Both duration labels are refreshed last from selectedDuration.
     */
    internal fun refreshPkInfo() {
        if (presenter != null) {
            val presenter = presenter as RoomPkPresenter?

            if (presenter != null && (presenter.isMeRoomOwner() || presenter.isSuperRoomAdmin())) {
                val status = pkData?.status
                if (status == 0) {
                    // A pending invite carries its own duration, which the labels at the end then
                    // show.
                    if (pkData?.duration != null) {
                        selectedDuration = pkData!!.duration
                    }
                    //判断当前房间是发起方还是接收方
                    val roomSession = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
                    val currentRoomId = roomSession.roomBaseInfo.roomId
                    // The same currentRoomId against inviter roomId test decides the side: match
                    // means this room sent the invite, anything else means it received it.
                    if (pkData != null && pkData!!.inviterRoomInfo != null && pkData!!.inviterRoomInfo.roomInfoExt != null && currentRoomId == pkData!!.inviterRoomInfo.roomInfoExt.roomId) {
                        setState(STATE_INVITE)
                    } else {
                        setState(STATE_RECEIVE)
                    }
                    showInviteTips()
                    if (!expanded) {
                        expandPanel()
                    }
                } else if (status == 2 || status == 3) {
                    setState(STATE_UNSTART)
                    showInviteRejectedTip()
                } else if (status == 5) {
                    setState(STATE_UNSTART)
                    ToastUtil.showToast("本场对战已取消")
                }
            }
        }
        val status = pkData?.status
        // Playing: the state switches first so the playing view is visible, and then
        // refreshRoomData fills it.
        if (status == 1) {
            setState(STATE_PLAYING)
            if (pkData != null) {
                if (pkData?.duration != null) {
                    selectedDuration = pkData!!.duration
                }
                // Negative durations are clamped to 0 before the labels use them.
                if (selectedDuration < 0) {
                    selectedDuration = 0
                }
            }
            refreshRoomData()
        } else if (status == 4) {
            //显示结果
            if (resultView == null) {
                resultView = PkResultView(context, null)
            }
            resultView?.showResult(pkData)
            setState(STATE_UNSTART)
        }
        // Here selectedDuration is the invite or PK duration when pkData carried one; otherwise it
        // is the last option the user chose.
        findViewById<TextView>(R.id.allTimeTv).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(context.getString(R.string.room_game_pk_all_time, selectedDuration),Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(context.getString(R.string.room_game_pk_all_time, selectedDuration))
        }
        findViewById<TextView>(R.id.agreeTipsTv).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(context.getString(R.string.room_game_pk_all_time, selectedDuration),Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(context.getString(R.string.room_game_pk_all_time, selectedDuration))
        }
    }

    /**
     * Only the inviting room sees the rejection toast; the receiving side just returns to idle.
     */
    private fun showInviteRejectedTip() {
        val roomSession = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
        val currentRoomId = roomSession.roomBaseInfo.roomId
        if (pkData != null && pkData!!.inviterRoomInfo != null && pkData!!.inviterRoomInfo.roomInfoExt != null && currentRoomId == pkData!!.inviterRoomInfo.roomInfoExt.roomId) {
            ToastUtil.showToast("对方拒绝了你的邀请")
        }
    }

    /**
     * inviteId whose avatars, record text and PK countdown were last loaded. It is 0 after reset,
     * which forces a reload for the next PK.
     */
    private var lastInviteId = 0
    private var collapsePending = false
    /**
     * Fills the playing view with this room on the left and the opponent on the right. Names,
     * counts, seek bar, centre score and top-three lists are updated on every call. Avatars,
     * record text and the countdown are updated only when inviteId differs from lastInviteId.
     */
    private fun refreshRoomData() {
        if (pkData != null) {
            val roomSession =
                ServiceHelper.getService(RoomServiceApi::class.java).roomSession
            val currentRoomId = roomSession.roomBaseInfo.roomId
            val roomLeft: PkMessages.PkRoomInfo?
            val roomRight: PkMessages.PkRoomInfo?
            if (pkData?.inviterRoomInfo?.roomInfoExt != null && currentRoomId == pkData!!.inviterRoomInfo.roomInfoExt.roomId) {
                roomLeft = pkData?.inviterRoomInfo
                roomRight = pkData?.targetRoomInfo
            } else {
                roomLeft = pkData?.targetRoomInfo
                roomRight = pkData?.inviterRoomInfo
            }
            findViewById<TextView>(R.id.leftRoomNameTv).text = roomLeft?.roomInfoExt?.name
            findViewById<TextView>(R.id.rightRoomNameTv).text = roomRight?.roomInfoExt?.name
            if (pkData == null || pkData!!.inviteId != lastInviteId) {
                //新的邀请时刷新房间头像、战绩和计时
                if (!isActivityFinishing(context)) {
                    ImageLoaderHolder.getInstance().loadCroppedImage(findViewById<ImageView>(R.id.leftUserIconIv),DensityUtil.dp2px(context, 37f),DensityUtil.dp2px(context, 37f),DensityUtil.dp2px(context, 5f),R.drawable.skin_ic_default_rectangle_dark_placeholder,toImageUrl(roomLeft?.roomInfoExt?.roomImage))
                    ImageLoaderHolder.getInstance().loadCroppedImage(findViewById<ImageView>(R.id.rightUserIconIv),DensityUtil.dp2px(context, 37f),DensityUtil.dp2px(context, 37f),DensityUtil.dp2px(context, 5f),R.drawable.skin_ic_default_rectangle_dark_placeholder,toImageUrl(roomRight?.roomInfoExt?.roomImage))
                    findViewById<TextView>(R.id.leftRoomInfoTv).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(context.getString(R.string.room_game_pk_info_text, roomLeft?.totalScore, roomLeft?.totalRank),Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        Html.fromHtml(context.getString(R.string.room_game_pk_info_text, roomLeft?.totalScore, roomLeft?.totalRank))
                    }
                    findViewById<TextView>(R.id.rightRoomInfoTv).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(context.getString(R.string.room_game_pk_info_text, roomRight?.totalScore, roomRight?.totalRank),Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        Html.fromHtml(context.getString(R.string.room_game_pk_info_text, roomRight?.totalScore, roomRight?.totalRank))
                    }
                    //更新PK计时
                    val latestTime = latestTime(
                        pkData?.serverTime,
                        pkData?.pkStartTime
                    )
                    val endTime = pkData?.pkEndTime
                    // Uses the same formula as the invite countdown: pkEndTime minus the later of
                    // serverTime and pkStartTime, times 1000.
                    if (latestTime != null && endTime  != null) {
                        pkCountDown?.init(
                            (endTime - latestTime) * 1000,
                            1000L
                        )
                        pkCountDown?.start()
                    }
                    // Remembering the id stops the next update for the same PK from restarting the
                    // countdown or reloading the avatars.
                    lastInviteId = pkData!!.inviteId
                }

            }
            //更新人数
            findViewById<TextView>(R.id.leftPkValeTv).text = formatCount(roomLeft?.pkNum)
            findViewById<TextView>(R.id.rightPkValeTv).text = formatCount(roomRight?.pkNum)
            findViewById<RoomPkSeekBar>(R.id.gameSeekBar).setLeftValue(formatCount(roomLeft?.pkNum))
            findViewById<RoomPkSeekBar>(R.id.gameSeekBar).setRightValue(formatCount(roomRight?.pkNum))
            findViewById<RoomPkRankingView>(R.id.playRankingView1).setRankingStyle(R.drawable.room_pk_icon_blue, true)
            findViewById<RoomPkRankingView>(R.id.playRankingView2).setRankingStyle(R.drawable.room_pk_icon_purple, false)
            // When pkData has no score, score.toString() gives "null", which fails to parse and
            // leaves the text empty.
            findViewById<TextView>(R.id.pkCenterTv).text = formatNumber(pkData?.score.toString())
            findViewById<TextView>(R.id.pkCenterTv2).text = formatNumber(pkData?.score.toString())
            //更新百分比
            var needUpdateLeft = false
            var needUpdateRight = false
            var needUpdateAcceptLeft = false
            var needUpdateAcceptRight = false
            if (roomLeft != null && roomRight != null) {
                val total = roomLeft.pkNum + roomRight.pkNum
                val v = findViewById<RoomPkSeekBar>(R.id.gameSeekBar);
                if (roomLeft.pkNum == 0 && roomRight.pkNum==0) {
                    v.progress = v.max / 2
                } else {
                    // Example with a max of 100: left 30 and right 10 give 0.75, so progress is
                    // 75. Left 95 and right 5 give 95, which is then capped at 80. When both are
                    // zero, progress is half of max.
                    val percent = roomLeft.pkNum.toFloat() / total.toFloat()
                    v.progress = (v.max * percent).toInt()
                }
                // The fixed limits 20 and 80 keep both sides visible on the bar.
                if (v.progress > 80) {
                    v.progress = 80
                } else if (v.progress < 20) {
                    v.progress = 20
                }
                // Secondary progress takes the remainder; for example, 75 leaves 25.
                v.secondaryProgress = v.max - v.progress
                // Compares each of the three top-consumer uids with the last ones seen, writing 0
                // for missing slots, and any difference marks the list for a redraw. The arrays
                // start at -1, so the first pass counts as a change unless a uid is itself -1.
                for (i in 0..2) {
                    val newId: kotlin.Long
                    if (roomLeft.topConsume.size > i) {
                        if (consumeIdsLeft[i] != roomLeft.topConsume[i].uid) {
                            needUpdateLeft = true
                        }
                        newId = roomLeft.topConsume[i].uid
                    } else {
                        if (consumeIdsLeft[i] != 0L) {
                            needUpdateLeft = true
                        }
                        newId = 0L
                    }
                    consumeIdsLeft[i] = newId
                }
                needUpdateRight = false
                // The same per-slot check for the right room's top consumers.
                for (i in 0..2) {
                    val newId: kotlin.Long
                    if (roomRight.topConsume.size > i) {
                        if (consumeIdsRight[i] != roomRight.topConsume[i].uid) {
                            needUpdateRight = true
                        }
                        newId = roomRight.topConsume[i].uid
                    } else {
                        if (consumeIdsRight[i] != 0L) {
                            needUpdateRight = true
                        }
                        newId = 0L
                    }
                    consumeIdsRight[i] = newId
                }
                needUpdateAcceptLeft = false
                // The same per-slot check for each room's top receivers, left first and then
                // right.
                for (i in 0..2) {
                    var newId: kotlin.Long
                    if (roomLeft.topAccept.size > i) {
                        if (acceptIdsLeft[i] != roomLeft.topAccept[i].uid) {
                            needUpdateAcceptLeft = true
                        }
                        newId = roomLeft.topAccept[i].uid
                    } else {
                        if (acceptIdsLeft[i] != 0L) {
                            needUpdateAcceptLeft = true
                        }
                        newId = 0L
                    }
                    acceptIdsLeft[i] = newId
                }
                needUpdateAcceptRight = false
                for (i in 0..2) {
                    var newId: kotlin.Long
                    if (roomRight.topAccept.size > i) {
                        if (acceptIdsRight[i] != roomRight.topAccept[i].uid) {
                            needUpdateAcceptRight = true
                        }
                        newId = roomRight.topAccept[i].uid
                    } else {
                        if (acceptIdsRight[i] != 0L) {
                            needUpdateAcceptRight = true
                        }
                        newId = 0L
                    }
                    acceptIdsRight[i] = newId
                }
            }
            // Only the lists that changed are passed on: playRankingView1 shows both rooms'
            // consumers and playRankingView2 both rooms' receivers.
            if (needUpdateLeft) {
                val request: ImageProtos.GetPlayerInfoListReq = ImageProtos.GetPlayerInfoListReq()
                request.ids = consumeIdsLeft
                findViewById<RoomPkRankingView>(R.id.playRankingView1).setLeftData(roomLeft?.topConsume)
            }
            if (needUpdateRight) {
                val request: ImageProtos.GetPlayerInfoListReq = ImageProtos.GetPlayerInfoListReq()
                request.ids = consumeIdsRight
                findViewById<RoomPkRankingView>(R.id.playRankingView1).setRightData(roomRight?.topConsume)
            }
            if (needUpdateAcceptLeft) {
                val request: ImageProtos.GetPlayerInfoListReq = ImageProtos.GetPlayerInfoListReq()
                request.ids = acceptIdsLeft
                findViewById<RoomPkRankingView>(R.id.playRankingView2).setLeftData(roomLeft?.topAccept)
            }
            if (needUpdateAcceptRight) {
                val request: ImageProtos.GetPlayerInfoListReq = ImageProtos.GetPlayerInfoListReq()
                request.ids = acceptIdsRight
                findViewById<RoomPkRankingView>(R.id.playRankingView2).setRightData(roomRight?.topAccept)
            }
        }
    }


    /**
     * 显示邀请提示
     */
    private fun showInviteTips() {
        // The inviting room fetches player info for the inviter's operator through
        // RoomGamePKViewAc. The receiving room instead shows the tip text with the inviter room's
        // name.
        val roomSession = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
        val currentRoomId = roomSession.roomBaseInfo.roomId
        if (pkData != null && pkData!!.inviterRoomInfo != null && pkData!!.inviterRoomInfo.roomInfoExt != null && currentRoomId == pkData!!.inviterRoomInfo.roomInfoExt.roomId) {
            if (pkData != null && pkData!!.inviterRoomInfo != null) {
                val uid = pkData!!.inviterRoomInfo.opUserId
                var request: ImageProtos.GetPlayerInfoListReq = ImageProtos.GetPlayerInfoListReq()
                request.ids = longArrayOf(uid)
                RoomGamePKViewAc(request, this).execute()
            }
        } else {
            findViewById<TextView>(R.id.receiveContentTv).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        context.getString(R.string.room_game_pk_invite_tips2, pkData?.inviterRoomInfo?.roomInfoExt?.name),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    Html.fromHtml(
                        context.getString(R.string.room_game_pk_invite_tips2, pkData?.inviterRoomInfo?.roomInfoExt?.name)
                    )
                }

        }
    }

    /**
     * Latest PK info from the presenter; set on the main thread and cleared by reset.
     */
    internal var pkData: PkMessages.PkInfo?= null
    /**
     * The three duration options shown on timeTv1 to timeTv3.
     */
    private val timeOptions = ArrayList<Int>()
    /**
     * The duration sent with invites and shown in the labels. It starts at 10, then follows the
     * selected button or the current PK's duration.
     */
    private var selectedDuration = 10
    private var inviteCountDown: CountDownHelper?= null
    private var pkCountDown: CountDownHelper?= null
    /**
     * Splits a count of seconds into hours, minutes and seconds and drops the hour part when it is
     * zero: 3725 gives "01:02:05", 95 gives "01:35" and 0 gives "00:00".
     */
    private fun formatTime(time: kotlin.Long): String {
        seconds = time
        val hours = seconds / 3600
        seconds = seconds % 3600
        minutes = seconds / 60
        seconds = seconds % 60;
        return if(hours>0) {
            (padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(
                seconds
            ))
        }else{
            (padTwoDigits(minutes) + ":" + padTwoDigits(
                seconds
            ))
        }
    }

    /**
     * Pads 0 to 9 with a leading zero; 10 and above and negative values are printed as they are,
     * so -5 stays "-5".
     */
    private fun padTwoDigits(time: kotlin.Long): String {
        return StringBuilder().append(
            if (0L > time || 9 < time) {
                ""
            } else {
                '0'
            }
        ).append(time).toString()
    }

    private fun toImageUrl(url: String?): String {
        return ImageUrls.buildThumbnailUrl(url, 0)
    }

    /**
     * Below 10000 the number is shown as it is. From 10000 it is divided by 10000 with the suffix
     * W, and from 1000000 by 1000000 with the suffix M, truncated to one decimal: 12345 gives
     * "1.2W", 1500000 gives "1.5M", 9999 gives "9999" and null gives "0".
     */
    private fun formatCount(count: Int?): String {
        var count = count
        if (count == null) {
            count = 0
        }
        var result: String
        if (count >= 10000) {
            if (count >= 1000000) {
                result = decimalFormat.format(count / 1000000.0) + "M"
            } else {
                result = decimalFormat.format(count / 10000.0) + "W"
            }
        } else {
            result = count.toString()
        }
        return result
    }

    /**
     * Parses the string with the locale's NumberFormat and reformats it with thousands separators;
     * null, empty or unparsable input gives "".
     */
    private fun formatNumber(format: String?): String {
        if (format != null && !format.isEmpty()) {
            return try {
                thousandsFormat.format(numberFormat?.parse(format))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }
        return ""
    }

    private var resultView: PkResultView?= null
    /**
     * Last seen top-three uids for each room and list, compared in refreshRoomData.
     */
    private val consumeIdsLeft = longArrayOf(-1, -1, -1)
    private val consumeIdsRight = longArrayOf(-1, -1, -1)
    private val acceptIdsLeft = longArrayOf(-1, -1, -1)
    private val acceptIdsRight = longArrayOf(-1, -1, -1)

    protected fun createPresenter(): RoomPkPresenter {
        return RoomPkPresenter()
    }

    override fun findView() {
        // Full display metrics in pixels, read once when the views are looked up.
        deviceHeight = context.getResources().getDisplayMetrics().heightPixels;
        deviceWidth =  context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The order matters: the listeners and the config request come after the text views, animators
     * and countdowns they use, and the request is last so that its callback finds everything
     * ready. onDetachedFromWindow undoes the registration made here.
     */
    override fun setView() {
        CoreEvents.register(this)
        initTextViews()
        initAnimators()
        initCountDowns()
        bindClickListeners()
        getPKConfigFromUid()
    }


    override fun setListener() {
    }

    override fun getContentViewId(): Int {
        return R.layout.room_game_pk_layout
    }

    /**
     * Panel states stored in state and compared throughout the view.
     */
    companion object {
        private val STATE_UNSTART = 1
        private val STATE_INVITE = 2
        private val STATE_RECEIVE = 3
        private val STATE_PLAYING = 4
    }

    override fun onSizeChanged(w: kotlin.Int, h: kotlin.Int, oldw: kotlin.Int, oldh: kotlin.Int) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change records the screen position, so later resizes or drags don't
        // move the reference point that the drag limits use.
        if(firstLayout){
            getLocationOnScreen(originLocation);
            screenWidth = DisplayUtils.getScreenWidth(context);
            screenHeight = DisplayUtils.getScreenHeight(context) - getStatusBarHeight();//屏幕坐标;
            firstLayout = false;

        }
    }
    /**
     * Reads the framework's status_bar_height dimen, which is subtracted from the screen height to
     * give screenHeight.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId: Int = getResources()
            .getIdentifier("status_bar_height", "dimen", "android")
        return getResources().getDimensionPixelSize(resourceId)
    }

}
