/*
 * The room screen fragment. It wires a presenter-managed room template, a music player view,
 * keyboard events and several buttons that act mostly by posting CoreEvents. The presenter
 * attaches the template into three containers when the view is found and detaches it in
 * onDestroyView. Keyboard visibility from KeyboardHelper is rebroadcast as RoomBeans.FlagCount
 * events. The music view is shown or hidden from the room session's seat index. The change button
 * is shown only for muted users and leaves the room, throttled per button id.
 */
package com.telbenia.app.room.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.egg.serviceapi.EggDialogs
import com.telbenia.app.modules.room.R
import com.telbenia.app.music.api.MusicViewFactory
import com.telbenia.app.room.common.RoomBaseFragment
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.room.enter.flow.FlowResults
import com.telbenia.app.room.user.RoomUserListDialog
import com.telbenia.app.widgets.button.GradientButton
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.KeyboardHelper
import com.dalvenix.core.util.ThrottleHelper

open class RoomHomeFragment : RoomBaseFragment<RoomHomeView, RoomHomePresenter>(), KeyboardUtil.OnKeyboardShowingListener, RoomHomeView {
	private var roomContainer: ViewGroup? = null
	private var changeButton: GradientButton? = null
	private var clickFilter: ThrottleHelper? = null
	private var userInfoDialog: RoomUserListDialog? = null

	private var playerContainer: FrameLayout? = null

	/**
	 * Delegates to the open newPresenter so a subclass can supply its own RoomHomePresenter.
	 */
	override fun createPresenter(): RoomHomePresenter = newPresenter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Keeps this fragment instance across configuration changes instead of recreating it.
		retainInstance = true
	}

	protected open fun newPresenter(): RoomHomePresenter = RoomHomePresenter()

	override fun getContentViewId(): Int = R.layout.room_home_fragment

	override fun getContainerViewId(): Int = 0

	override fun isCanBackDrawView(): Boolean = false

	override fun onBackPressed(): Boolean {
		return false
	}

	override fun needCacheInMemory(): Boolean {
		return false
	}

	/**
	 * The keyboard helper and its listener live for the whole fragment and are attached to the
	 * activity in initBefore.
	 */
	private val helper = KeyboardHelper()
	private val stateListener = RoomStateListener()
	override fun initBefore() {
		helper.attach(activity)
		helper.setListener(stateListener)
	}

	override fun findView() {
		roomContainer = findViewById(R.id.containerRoomView) as ViewGroup
		changeButton = findViewById(R.id.room_change_btn) as GradientButton
		playerContainer = findViewById(R.id.room_player_contanier) as FrameLayout
		// The template is attached here and again on any later refreshRoomView call. Nothing is
		// attached until all three containers can be found in the view.
		refreshRoomView()
	}

	override fun setView() {
		val roomService = ServiceHelper.getService(UserServiceApi::class.java)
		val flagInfo = roomService.userSession.flags
		// The room-change button is visible only when the user session's flags report isMuted.
		if(flagInfo.isMuted) changeButton?.visibility = View.VISIBLE else changeButton?.visibility = View.GONE
		clickFilter = ThrottleHelper()
		// Runs before the music view is added, so on first setup the container has no child and
		// nothing changes.
		onMasterChairChanged()
		val musicView = ServiceHelper.getService(MusicViewFactory::class.java).createMusicView(context)
		// Clearing first keeps exactly one child, which onMasterChairChanged reaches at index 0.
		playerContainer?.removeAllViews()
		playerContainer?.addView(musicView)
		// The player starts hidden, and onMasterChairChanged shows it only when seatIndex is 0 or
		// more.
		musicView?.visibility = View.GONE
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun setListener() {
		// The touch listener returns false, so touches are still handled normally after the event
		// is posted.
		roomContainer?.setOnTouchListener(TouchListener)
		view?.findViewById<ImageView>(R.id.ivRank)?.setOnClickListener(RankClickListener)
		changeButton?.setOnClickListener {
			changeRoom()
		}
		view?.findViewById<ImageView>(R.id.ivRoomOwner)?.setOnClickListener(RoomOwnerClickListener)
	}

	/**
	 * Pairs with attachRoomTemplate in refreshRoomView so the template is released with the view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		(mPresenter as RoomHomePresenter?)?.detachRoomTemplate()
	}

	override fun showEgg() {
		ServiceHelper.getService(EggDialogs::class.java).showEggDialog(context)
	}

	override fun hideEgg() {
		ServiceHelper.getService(EggDialogs::class.java).hideEggDialog()
	}

	/**
	 * Each call builds a new dialog and replaces the stored reference.
	 */
	override fun showUserListDialog(chairId: Int) {
		userInfoDialog = RoomUserListDialog(context!!)
		userInfoDialog?.showWithAnimation(chairId)
	}

	override fun onKeyboardShowing(enabled: Boolean) {
	}

	override fun setFeatureEnabled(enabled: Boolean) {}

	/** to change room. */
	private fun changeRoom() {
		// A null clickFilter makes this check false, so the leave call still runs before setView
		// has created it.
		if (clickFilter?.isThrottled(R.id.room_change_btn) == true) {
			return
		}
		ServiceHelper.getService(RoomServiceApi::class.java).roomBasicMgr.onLeave()
	}

	override fun onMasterChairChanged() {
		val roomV2Service = ServiceHelper.getService(RoomServiceApi::class.java).roomSession
		// A negative seatIndex hides the player, and any index of 0 or more shows it. Both
		// branches do nothing while the container is empty.
		if (roomV2Service.roomStatus.seatIndex < 0) {
			if ((playerContainer?.childCount ?: 0) > 0) playerContainer?.getChildAt(0)?.visibility = View.GONE
		} else {
			if ((playerContainer?.childCount ?: 0) > 0) playerContainer?.getChildAt(0)?.visibility = View.VISIBLE
		}
	}

	override fun showForcedOnMicDialog(chairId: Int, uid: Long) {
		val activity = activity
		// The dialog is shown only while the activity is attached and not finishing.
		if (activity != null && !activity.isFinishing) {
			val context = context
			val dialog = com.telbenia.app.widgets.dialog.CertificationDialog(context)
			dialog.setMessage(context?.getString(R.string.had_hold_to_chair))
			dialog.setPositiveText(context?.getString(R.string.button_sure_default))
			dialog.setNegativeText(context?.getString(R.string.leave_chair))
			dialog.setCancelable2(false)
			// The callback registered as the cancel listener forwards the chair id and uid to the
			// presenter's applyRoomBasicOption.
			dialog.setOnCancelListener(object : com.telbenia.app.widgets.dialog.ActionCallback{
				override fun onAction() {
					(this@RoomHomeFragment.mPresenter as RoomHomePresenter).applyRoomBasicOption(chairId, uid)
				}
			})
			dialog.show()
		}
	}

	override fun refreshRoomView() {
		val backgroundContainer = view?.findViewById<FrameLayout>(R.id.layoutRoomTemplateBackgroundContainer)
		val templateContainer = view?.findViewById<LinearLayout>(R.id.layoutRoomTemplateContainer)
		val foregroundContainer = view?.findViewById<FrameLayout>(R.id.layoutRoomTemplateForegroundContainer)
		if (backgroundContainer != null && templateContainer != null && foregroundContainer != null) {
			(mPresenter as RoomHomePresenter?)?.attachRoomTemplate(backgroundContainer, templateContainer, foregroundContainer)
		}
	}

	/**
	 * Posts FlagCount(true, height) when the keyboard opens and FlagCount(false, 0) when it
	 * closes.
	 */
	class RoomStateListener : KeyboardHelper.KeyboardListener {
		override fun onKeyboardShown(height: Int) {
			CoreEvents.post(RoomBeans.FlagCount(true, height))
		}
		override fun onKeyboardHidden() {
			CoreEvents.post(RoomBeans.FlagCount(false, 0))
		}
	}

	/**
	 * The listeners are stateless singletons, and each click or touch only posts an event.
	 */
	private object TouchListener : View.OnTouchListener {
		override fun onTouch(v: View?, event: MotionEvent?): Boolean {
			CoreEvents.post(FlowResults.PendingResult())
			return false
		}
	}

	private object RankClickListener : View.OnClickListener {
		override fun onClick(v: View?) {
			// Posts a StepCounter event carrying 2 and does nothing else locally.
			CoreEvents.post(FlowResults.StepCounter(2))
		}
	}

	private object RoomOwnerClickListener : View.OnClickListener {
		override fun onClick(v: View?) {
			val roomService = ServiceHelper.getService(RoomServiceApi::class.java)
			val ownerInfo = roomService.roomSession.roomSeatInfo
			// Reads the seat info from the current room session and posts EnterOptions with its
			// uid and true.
			CoreEvents.post(EnterRoomKit.EnterOptions(ownerInfo.uid, true))

		}
	}
}
