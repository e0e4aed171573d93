/*
 * Shows one shared chair for a room PK link as an avatar with a mic label, an SVGA link animation
 * and a speaking ripple, all driven by state read from ChairSharePresenter. setView positions the
 * view and then calls stopSharing, which refreshes it: it is hidden unless the presenter's
 * firstChair has a player, and otherwise shows the avatar and picks the idle, calling or sharing
 * state. onDismissed attaches click handlers that route through handleMicClick or the enter-room
 * dialog. Each dialog calls one presenter action (togglePk, joinPkRoom or jumpToPkRoom), while a
 * click during the preparing state calls exitPk directly.
 */
package com.telbenia.app.room.home.chair.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.room.RoomMessages3
import com.telbenia.app.image.IconLoader
import com.telbenia.app.modules.room.R
import com.telbenia.app.utils.ActivityStateUtil
import com.telbenia.app.widgets.dialog.ActionCallback
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.telbenia.app.widgets.view.RippleBackground
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.mvp.MVPBaseLayout
import com.dalvenix.core.util.DensityUtil

class ShareChairView : MVPBaseLayout<ChairShareView, ChairSharePresenter>, ChairShareView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Creates a new presenter on each call, so the presenter holds no state from earlier calls.
     */
    override fun bindContent(): ChairSharePresenter {
        return ChairSharePresenter()
    }

    protected override fun initDelegate() {}
    /**
     * Margin placement runs before the refresh, so the view is positioned before it is shown or
     * hidden.
     */
    protected override fun setView() {
        hideLoading()
        stopSharing()
    }

    // Places the chair just right of the screen's horizontal center.
    private fun hideLoading() {
        // The cast requires this view's layout params to be non-null MarginLayoutParams, as given
        // by a margin-aware parent; otherwise it throws. Example: on a 1080px-wide screen where
        // dpToPx returns 87 for 29dp, leftMargin is 540 + 87 = 627.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = DensityUtil.getScreenWidth(getContext()) / 2 + DensityUtil.dpToPx(getContext(), 29f)
    }

    private fun playSvgaAnim(s: String) {
        // The animation name is passed straight to SVGAParser, which reports through the callback;
        // each state change parses the file again rather than reusing an earlier result.
        SVGAParser(context).parse(s, object : SVGAParser.ParseCompletion {
            override fun onError() {
                Logger.error("ShareChairView", "parser link anim error!")
            }

            // The parsed entity is attached to vMicLinkAnim and started here, so playback begins
            // only once parsing succeeds; on failure the view keeps whatever it showed before.
            override fun onComplete(videoItem: SVGAVideoEntity) {
                (findViewById(R.id.vMicLinkAnim) as SVGAImageView).setVideoItem(videoItem)
                (findViewById(R.id.vMicLinkAnim) as SVGAImageView).startAnimation()
            }
        })
    }

    /**
     * Refreshes the whole view from the presenter: a null presenter, a null firstChair or a chair
     * without a player all lead to GONE.
     */
    override fun stopSharing() {
        var chair: RoomMessages3.ChairInfo? = null
        val chairPresenter: ChairSharePresenter? = presenter
        if (chairPresenter != null) chair = chairPresenter.firstChair
        var playerInfo3: RoomMessages3.PlayerInfo3? = null
        if (chair != null) playerInfo3 = chair.player
        if (playerInfo3 != null) {
            visibility = VISIBLE
            // The non-null assertion holds because playerInfo3 can only be non-null when chair was
            // non-null.
            loadHeadImage(chair!!.player)
            updateMicStatus()
        } else {
            visibility = GONE
        }
        // The speaking ripple is cleared on every refresh, whether the chair is shown or hidden.
        setIsSpeaking(false)
    }

    private fun updateMicStatus() {
        // The mic label is shown only while the presenter reports the master on the chair, but its
        // text is still updated in every case below.
        if ((presenter as ChairSharePresenter).isMasterOnChair()) {
            (findViewById(R.id.vMicStatus) as TextView).visibility = VISIBLE
        } else {
            (findViewById(R.id.vMicStatus) as TextView).visibility = GONE
        }
        // Running is checked before preparing, so if both report true the sharing state wins.
        if ((presenter as ChairSharePresenter).isPkRunning()) {
            showSharingState()
        } else if ((presenter as ChairSharePresenter).isPkPreparing()) {
            showCallingState()
        } else {
            showIdleState()
        }
    }

    private fun loadHeadImage(playerInfo: RoomMessages3.PlayerInfo3) {
        val ivHead: ImageView? = (findViewById(R.id.vHeadImg) as ImageView?)
        if (ivHead != null) {
            IconLoader.loadAvatar(getContext(), playerInfo.icon, ivHead, false)
        }
    }

    /**
     * Click handlers are set here rather than in setView, so the label and chair do nothing on
     * click until this is called.
     */
    override fun onDismissed() {
        (findViewById(R.id.vMicStatus) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                handleMicClick()
            }
        })
        (findViewById(R.id.vChairItemView) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // For the master a chair tap acts like a label tap; anyone else is offered the
                // jump to the other room instead.
                if ((presenter as ChairSharePresenter).isMasterOnChair()) {
                    handleMicClick()
                } else {
                    showEnterRoomDialog()
                }
            }
        })
    }

    private fun handleMicClick() {
        val chairPresenter: ChairSharePresenter? = presenter
        if (chairPresenter != null) {
            // Leaving a running PK needs confirmation, but leaving a preparing one calls exitPk at
            // once without a dialog.
            if (chairPresenter.isPkRunning()) {
                showDisconnectDialog()
            } else if (chairPresenter.isPkPreparing()) {
                val presenter1: ChairSharePresenter? = presenter
                if (presenter1 != null) {
                    presenter1.exitPk()
                }
            } else {
                showLinkDialog()
            }
        }
    }

    private fun showEnterRoomDialog() {
        // Dialogs attach to the resumed activity from the app stack, not to this view's context;
        // nothing is shown if that activity is destroyed.
        val topActivity = BaseApp.gStack.getResumedActivity()
        if (ActivityStateUtil.isActivityDestroyed(topActivity)) return
        val dialog = CertificationDialog(topActivity)
        dialog.setMessage("是否进入对方房间")
        dialog.setOnConfirmListener(object : SecondaryActionCallback {
            override fun onAction() {
                // The presenter is read at click time; if it is null the action is skipped but the
                // dialog still closes.
                val chairPresenter: ChairSharePresenter? = presenter
                chairPresenter?.jumpToPkRoom()
                dialog.dismiss()
            }
        })
        dialog.setPositiveText("进入")
        dialog.setNegativeText("取消")
        dialog.setOnCancelListener(object : ActionCallback {
            override fun onAction() {
                dialog.dismiss()
            }
        })
        // Back presses and outside touches cannot close the dialog, so only its two buttons
        // dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showDisconnectDialog() {
        val topActivity = BaseApp.gStack.getResumedActivity()
        if (ActivityStateUtil.isActivityDestroyed(topActivity)) return
        val dialog = CertificationDialog(topActivity)
        dialog.setMessage("断开后你们之间的连接将断开")
        dialog.setOnConfirmListener(object : SecondaryActionCallback {
            override fun onAction() {
                val chairPresenter: ChairSharePresenter? = presenter
                // Disconnecting goes through togglePk, the same call that would switch the PK
                // state.
                chairPresenter?.togglePk()
                dialog.dismiss()
            }
        })
        dialog.setPositiveText("断开")
        dialog.setNegativeText("取消")
        dialog.setOnCancelListener(object : ActionCallback {
            override fun onAction() {
                dialog.dismiss()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showLinkDialog() {
        val topActivity = BaseApp.gStack.getResumedActivity()
        if (ActivityStateUtil.isActivityDestroyed(topActivity)) return
        val dialog = CertificationDialog(topActivity)
        dialog.setMessage("是否与对方连麦？")
        dialog.setOnConfirmListener(object : SecondaryActionCallback {
            override fun onAction() {
                val chairPresenter: ChairSharePresenter? = presenter
                // Confirming this dialog is the only path here that calls joinPkRoom, and it is
                // reached only in the idle state.
                chairPresenter?.joinPkRoom()
                dialog.dismiss()
            }
        })
        dialog.setPositiveText("连麦")
        dialog.setNegativeText("再考虑下")
        dialog.setOnCancelListener(object : ActionCallback {
            override fun onAction() {
                dialog.dismiss()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun getContentViewId(): Int {
        return R.layout.pk_share_mic
    }

    private fun showSharingState() {
        // The label text is written only when the view exists, whereas the animation view below is
        // always expected to be present.
        if ((findViewById(R.id.vMicStatus) as TextView?) != null) {
            (findViewById(R.id.vMicStatus) as TextView).setText("断麦")
        }
        (findViewById(R.id.vMicLinkAnim) as SVGAImageView).visibility = VISIBLE
        playSvgaAnim("room_sharing_anim.svga")
    }

    private fun showCallingState() {
        if ((findViewById(R.id.vMicStatus) as TextView?) != null) {
            (findViewById(R.id.vMicStatus) as TextView).setText("连接中")
        }
        (findViewById(R.id.vMicLinkAnim) as SVGAImageView).visibility = VISIBLE
        playSvgaAnim("room_share_calling_anim.svga")
    }

    private fun showIdleState() {
        if ((findViewById(R.id.vMicStatus) as TextView?) != null) {
            (findViewById(R.id.vMicStatus) as TextView).setText("连麦")
        }
        (findViewById(R.id.vMicLinkAnim) as SVGAImageView).visibility = INVISIBLE
        (findViewById(R.id.vMicLinkAnim) as SVGAImageView).stopAnimation()
    }

    /**
     * Every view here is looked up as nullable, so a layout without the ripple or ring views is
     * silently skipped in both branches.
     */
    override fun setIsSpeaking(isSpeaking: Boolean) {
        if (isSpeaking) {
            if ((findViewById(R.id.vSpeakingRipple) as RippleBackground?) != null) {
                (findViewById(R.id.vSpeakingRipple) as RippleBackground).startRipple()
            }
            (findViewById(R.id.vSpeakingRipple) as RippleBackground?)?.visibility = VISIBLE
            (findViewById(R.id.ivSpeakingRing) as ImageView?)?.visibility = VISIBLE
        } else {
            (findViewById(R.id.vSpeakingRipple) as RippleBackground?)?.stopRipple()
            (findViewById(R.id.vSpeakingRipple) as RippleBackground?)?.visibility = GONE
            (findViewById(R.id.ivSpeakingRing) as ImageView?)?.visibility = GONE
        }
    }
}
