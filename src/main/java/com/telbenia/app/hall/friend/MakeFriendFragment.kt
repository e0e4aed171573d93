/*
 * Drives the make-friend hall screen, where typed broadcast text is trimmed and passed to the hall
 * manager, and buttons open a help web dialog and a headline dialog. The fragment is also the
 * HallFriendView that TopLinePresenter calls back into, and it routes results to the headline
 * dialog, the charge dialog or toasts. The three dialogs are created on first use and kept in
 * fields, so later taps reuse the same instance. Sending shares the global
 * CountdownTimer.isRunning flag: both send paths skip while it is set, and a failed send clears
 * it.
 */
package com.telbenia.app.hall.friend

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.app.AppDataHolder
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.pay.PayProvider
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.common.MessageDialog
import com.telbenia.app.hall.friend.broadcast.BroadcastFragment
import com.telbenia.app.modules.hall.R
import com.telbenia.app.timer.CountdownTimer
import com.telbenia.app.widgets.view.AppFloatingGroup
import com.telbenia.serviceapi.hall.HallService
import com.telbenia.serviceapi.hall.model.HallEvents
import com.dalsarel.KerryEnvironment
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import app.room.RoomMessages3.GoldReward
import app.room.RoomMessages3.GoldRewardResult

class MakeFriendFragment : MVPCacheFragment<HallFriendView, TopLinePresenter>(), HallFriendView {

    /**
     * Charge prompt built on the first showChargeDialog call and reused afterwards.
     */
    private var commonDialog: MessageDialog? = null
    /**
     * Help dialog obtained from ARouter on the first help tap; whether it is added decides if the
     * next tap shows or dismisses it.
     */
    private var helpDialog: DialogFragment? = null
    /**
     * Headline dialog created on the first headline tap; showTopLineInfo and showHeadLine act on
     * it only while it is showing.
     */
    private var broadcastDialog: TopLineDialog? = null

    override fun createPresenter(): TopLinePresenter {
        return buildPresenter()
    }

    override fun findView() {
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.hall_fragment_make_friend
    }

    override fun initBefore() {
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setView() {
        // The broadcast list is hosted as a child fragment, and commitAllowingStateLoss lets the
        // add go through even after state was saved, at the cost of that add being lost on
        // restore.
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.add(R.id.fragmentContainer, BroadcastFragment())
        beginTransaction.commitAllowingStateLoss()
        val g = BaseApp.gStack
        // The back button is shown only when the top context of the app stack is a
        // MakeFriendActivity; in any other host it is hidden.
        if (g.topContext is MakeFriendActivity) {
            this.requireView().findViewById<ImageButton>(R.id.btnBack).setVisibility(View.VISIBLE)
        } else {
            this.requireView().findViewById<ImageButton>(R.id.btnBack).setVisibility(View.GONE)
        }
    }

    open protected fun buildPresenter(): TopLinePresenter {
        return TopLinePresenter()
    }

    override fun setListener() {
        // Back finishes the host activity; once the fragment is detached getActivity is null and
        // the tap does nothing.
        this.requireView().findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val mActivity: FragmentActivity? = getActivity()
                if (mActivity != null) {
                    mActivity.finish()
                }
            }
        })
        this.requireView().findViewById<AppFloatingGroup>(R.id.float_view_friend).setOnFloatClickListener(FloatClickListener())
        this.requireView().findViewById<EditText>(R.id.friend_text).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Only action id 6 sends; other ids return false so the field keeps its default
                // handling, and during a running countdown the action is consumed without sending.
                if (actionId != 6) {
                    return false
                }
                if (CountdownTimer.isRunning) {
                    return true
                }
                sendBroadcast(0)
                return true
            }
        })
        this.requireView().findViewById<EditText>(R.id.friend_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The toast fires on every change while the trimmed text is 18 or more characters.
                // The length itself is held at 18 by the field's maxLength (hall_fragment_make_friend.xml).
                if (requireView().findViewById<EditText>(R.id.friend_text).text.trim().length >= 18) {
                    ToastUtil.showShort("\u60a8\u5df2\u8f93\u5165\u6700\u5927\u5b57\u6570")
                }
            }
        })
        // Same send path as the editor action, but a tap while the countdown flag is set is
        // ignored.
        this.requireView().findViewById<TextView>(R.id.bSendBroadcast).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (CountdownTimer.isRunning) {
                    return
                }
                sendBroadcast(0)
            }
        })
        this.requireView().findViewById<ImageButton>(R.id.btnHelp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Built once through the router with a title, toolbar flags and the make-friends
                // page URL, then cast to DialogFragment and cached.
                if (helpDialog == null) {
                    val obj: Any? = ARouter.getInstance().build("/hall/BroadCastDialog")
                            .withString("title", KerryEnvironment.getString(R.string.friend_help))
                            .withBoolean("isShowBackBtn", true)
                            .withInt("moreRes", 0)
                            .withBoolean("isShowToolbarBackground", true)
                            .withString("url", WebUrlProvider.getMakeFriendsUrl())
                            .withBoolean("isShowToolbar", true)
                            .navigation(getActivity())
                    helpDialog = obj as DialogFragment
                }
                // The same button toggles: an added dialog is dismissed, otherwise it is shown on
                // the activity's fragment manager under the broadCastDialog tag.
                if (helpDialog!!.isAdded()) {
                    helpDialog!!.dismiss()
                } else {
                    if (getActivity() == null) {
                        return
                    }
                    // For a WebViewFriendDialog the dismiss listener is ExplainDialogCallback,
                    // whose onCancel posts an enter-flow ErrorState.
                    if (helpDialog is WebViewFriendDialog) {
                        var dialogFragment: DialogFragment? = helpDialog
                        (dialogFragment as WebViewFriendDialog).setDismissListener(ExplainDialogCallback)
                    }
                    CoreEvents.post(HallEvents.ResumeEvent())
                    helpDialog!!.show(getActivity()!!.supportFragmentManager, "broadCastDialog")
                }
            }
        })
        this.requireView().findViewById<TextView>(R.id.btnSendHeadline).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val pResp = SC.get(UserServiceApi::class.java).userSession.profile
                // The headline is allowed when either level reaches 10; the toast and early return
                // happen only when both are below 10, so wealth 3 with charm 12 passes while
                // wealth 3 with charm 9 is refused.
                if (pResp.wealthLevel.toInt() < 10) {
                    val pResp2 = SC.get(UserServiceApi::class.java).userSession.profile
                    if (pResp2.charmLevel.toInt() < 10) {
                        ToastUtil.showToast("\u8d22\u5bcc\u6216\u9b45\u529b\u7b49\u7ea7\u5927\u4e8e\u7b49\u4e8e10\u7ea7\u624d\u53ef\u4f7f\u7528")
                        return
                    }
                }
                // The dialog is built once on the resumed activity and reused; every tap reapplies
                // the 0.8 width ratio, shows it and asks the hall manager to refresh.
                if (broadcastDialog == null) {
                    val activity = BaseApp.gStack.resumedActivity as Context
                    broadcastDialog = TopLineDialog(activity)
                }
                broadcastDialog?.setWidthRatio(0.8f)
                broadcastDialog?.show()
                SC.get(HallService::class.java).getHallManager().refresh()
            }
        })
    }

    /**
     * Only logs the next allowed send time under the HallService_ tag; nothing is scheduled from
     * it.
     */
    private fun logNextSendTime(time: Int) {
        val accessTag = "HallService_"
        Logger.i(accessTag, "next send broadcast time = %d", time)
    }

    /**
     * Type 1 sends with mode 1, while 0 and any other value send with mode 0; the keyboard is
     * hidden first when the input method is active, and activity!! requires the fragment to be
     * attached.
     */
    private fun sendBroadcast(type: Int) {
        val inputMethodManager = this.activity!!.getSystemService("input_method") as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(
                this.requireView().findViewById<EditText>(R.id.friend_text).getWindowToken(),
                0
            )
        }
        if (this.requireView().findViewById<EditText>(R.id.friend_text).getText() != null) {
            val text = this.requireView().findViewById<EditText>(R.id.friend_text).text.toString()
            // Trim characters <= ' ' from both ends
            val length = text.length
            var startIndex = 0
            var endIndex = length - 1
            var startFound = false
            while (startIndex <= endIndex) {
                var index = if (!startFound) {
                    startIndex
                } else {
                    endIndex
                }
                val match = text[index] <= ' '
                if (!startFound) {
                    if (match) {
                        startIndex += 1
                    } else {
                        startFound = true
                    }
                } else if (!match) {
                    break
                } else {
                    endIndex -= 1
                }
            }
            val trimmed = text.subSequence(startIndex, endIndex + 1).toString()
            // Empty or whitespace-only input sends nothing.
            if (trimmed != "") {
                if (type == 0) {
                    SC.get(HallService::class.java).getHallManager().sendText(trimmed, 0)
                } else if (type != 1) {
                    SC.get(HallService::class.java).getHallManager().sendText(trimmed, 0)
                } else {
                    SC.get(HallService::class.java).getHallManager().sendText(trimmed, 1)
                }
            }
        }
        // The field is cleared after every send attempt, including when nothing was sent.
        this.requireView().findViewById<EditText>(R.id.friend_text).setText("")
    }

    override fun showTopLineInfo(res: GoldReward) {
        var dialog: TopLineDialog? = broadcastDialog
        // Reward info is forwarded only while the headline dialog exists and is showing; otherwise
        // it is dropped.
        if (dialog == null || !dialog.isShowing()) return
        broadcastDialog?.showTopLineInfo(res)
    }

    override fun showChargeDialog() {
        // Built once and made non-cancelable by back press or outside touch, so it closes only
        // through one of its two buttons.
        if (commonDialog == null) {
            val messageDialog = MessageDialog(getActivity(), object : com.telbenia.app.common.MessageDialog.Listener {
                // The negative button opens the pay manager's charge flow with the application
                // context; the positive button only dismisses the cached dialog when it is
                // showing.
                override fun onNegativeClick() {
                    SC.get(PayProvider::class.java).getPayManager().goCharge(BaseApp.gContext)
                }

                override fun onPositiveClick() {
                    val instance = commonDialog ?: return
                    if (instance != null && instance.isShowing()) {
                        instance.dismiss()
                        return
                    }
                }
            })
            messageDialog.setCanceledOnTouchOutside(false)
            messageDialog.setCancelable(false)
            messageDialog.setNegativeText("\u53d6\u6d88")
            messageDialog.setPositiveText("\u5145\u503c")
            messageDialog.setMessage("\u4f59\u989d\u4e0d\u8db3")
            commonDialog = messageDialog
        }
        commonDialog!!.show()
    }

    override fun showSpeak(type: Int, time: Int) {
        // Only type 0 has an effect, and that effect is just logging the time.
        if (type == 0) {
            logNextSendTime(time)
        }
    }

    override fun showTopLineResult(str: String?) {
        // A null result is ignored; otherwise it is toasted and the hall data is refreshed.
        if (str == null) {
            return
        }
        ToastUtil.showToast(str)
        SC.get(HallService::class.java).getHallManager().refresh()
    }

    override fun showHeadLine(res: GoldRewardResult) {
        var dialog: TopLineDialog? = broadcastDialog
        // A headline result closes the headline dialog when it is open.
        if (dialog == null || !dialog.isShowing()) return
        broadcastDialog!!.dismiss()
    }

    override fun showSendFailed() {
        // Clearing the shared flag reopens both send paths, which return early while it is set.
        CountdownTimer.isRunning = false
    }

    override fun startCountDown(time: Long) {
    }

    override fun updateOnOffStatus(res: AppDataHolder.CountHolder) {
    }

    override fun countDownFinish() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
