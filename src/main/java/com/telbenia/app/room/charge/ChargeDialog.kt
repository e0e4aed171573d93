/*
 * Shows a bottom-sliding recharge sheet that lists gold packages fetched from the server and lets
 * the user pick one or type a custom amount, which a pay-type picker then routes to Alipay or
 * WeChat payment. show() registers the dialog on the event bus, and requestChargeInfo calls
 * dialog?.show() once charge data arrives on the main thread. Payment results return as PayEvent
 * and balance changes as GoldEvent through that registration. The registration is dropped on
 * cancel, on a first-charge banner click, or after a successful payment in mode 1. A per-user
 * counter in SharedData rises on each package purchase attempt and is reported and reset on the
 * next success.
 */
package com.telbenia.app.room.charge

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.app.modules.room.R
import com.telbenia.telbenia.pay.PayProvider
import com.telbenia.telbenia.pay.event.PayEvent
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.assets.AssetsEvent
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.activitys.webview.FirstRechargeDialog
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.utils.ext.getSupportFragmentManagerOf
import com.telbenia.app.widgets.dialog.SimpleDialogHelper
import com.telbenia.rpc.UserExtRequest2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsarel.data.SharedData
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.http2.CachePolicy
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.room.ImageProtos.ChargeItem
import app.room.ImageProtos.ChongZhiRequest as ChargeRequest
import app.room.ImageProtos.ChargeListRes as ChargeResponse

class ChargeDialog(activity: Activity, private val currentGold: Long, private val requiredGold: Long,
    private val showFirstCharge: Boolean, private val showCharge: Boolean, private val chargeMode: Int,
    private var onDismiss: (() -> Any)?, private val onChargeSuccess: (gold: Int) -> Int) :
    SimpleDialogHelper(activity), TextWatcher {

  private var chargeResponse: ChargeResponse? = null
  /**
   * Gold still missing, used to preselect a package; e.g. required 500 and current 200 give 300,
   * and if current exceeds required the value goes negative.
   */
  private var goldDiff = requiredGold - currentGold
  /**
   * Set just before each payment call and handed to onChargeSuccess on success, so it always holds
   * the most recent attempt.
   */
  private var selectedGold = 0
  private var customInput: EditText? = null
  private lateinit var firstChargeLayout: ConstraintLayout
  /**
   * Overwritten by every PayEvent, so a failure after a success sets it back to false.
   */
  private var paid = false

  override val animType: SimpleDialogHelper.AnimationType get() {
    return SimpleDialogHelper.AnimationType.BOTTOM_SLID
  }

  override fun getLayoutRes(): Int {
    return R.layout.charge_dialog
  }

  override val width: Int get() {
    return ScreenUtil.getScreenWidth()
  }

  override val gravity: Int get() {
    return Gravity.BOTTOM
  }

  override fun onDialogReady() {
    requestChargeInfo()
    // The !! requires the layout to contain rlFirstCharge.
    firstChargeLayout = findView<ConstraintLayout>(R.id.rlFirstCharge)!!
    if (showFirstCharge) {
      firstChargeLayout.visibility = View.VISIBLE
      findView<TextView>(R.id.tvCharge)?.visibility = View.GONE
    }
    firstChargeLayout.setOnClickListener {
      showFirstChargeDialog()
      // Clearing the callback makes the dismiss listener set in show() invoke nothing for this
      // dismissal.
      onDismiss = null
      CoreEvents.unregister(this)
      dismiss()
    }
    findView<TextView>(R.id.tvAgreement)?.apply {
      // ORs in the underline flag so the paint's existing flags are kept.
      paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
      setOnClickListener {
        ARouter.getInstance().build("/common/webview/XWebViewActivity")
            .withString("url", WebUrlProvider.getRechargeAgreementUrl())
            .navigation(activity)
      }
    }
  }

  private fun showFirstChargeDialog() {
    ReportTracker.INSTANCE.reportRechargeBannerClick()
    val dialog = ARouter.getInstance().build("/common/webview/FirstRechargeDialog")
        .withString("url", WebUrlProvider.getFirstRichUrl())
        .navigation() as FirstRechargeDialog
    // activity!! throws if the dialog has lost its activity.
    dialog.show(activity!!.getSupportFragmentManagerOf(), "FirstRechargeDialog")
  }

  override fun show() {
    ReportTracker.INSTANCE.showHalfRechargePage()
    CoreEvents.register(this)
    // Dismisses any earlier instance before initDialog builds a new one, and only then is the
    // dismiss listener attached.
    dismiss()
    initDialog()
    dialog?.setOnDismissListener { onDismiss?.invoke() }
  }

  override fun onCancel(di: DialogInterface?) {
    // The quit report is skipped only when the last PayEvent was a success.
    if (!paid) {
      ReportTracker.INSTANCE.quitFromHalfRechargePage()
    }
    super.onCancel(di)
    CoreEvents.unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPayResult(event: PayEvent) {
    paid = event.isSuccess
    if (event.isSuccess) {
      val session = SC.get(UserServiceApi::class.java).userSession
      val userId = session.profile.id
      // Reads the per-user attempt count kept by incrementClickCount; e.g. two package taps and
      // then a success report 2 and reset it to 0.
      val days = SharedData.getInstance().getInt(
          KEY_CHARGE_BTN_CLICK_TIME + "_$userId".toString(), 0)
      if (days > 0) {
        ReportTracker.INSTANCE.reportBetween2tRechargeClick(days)
        SharedData.getInstance().putInt(KEY_CHARGE_BTN_CLICK_TIME + "_$userId", 0)
      }
      ToastUtil.showToast(activity?.getString(R.string.charge_success))
      // The Int returned by the callback is ignored.
      onChargeSuccess.invoke(selectedGold)
      // Only mode 1 closes the sheet after a success, and other modes leave it open.
      if (chargeMode == 1) {
        CoreEvents.unregister(this)
        dismiss()
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun changeGold(goldEvent: AssetsEvent.GoldEvent?) {
    goldEvent ?: return
    // Overrides the currentGold text that bindChargeData writes.
    findView<TextView>(R.id.tvMoneyCount)?.text = "${goldEvent.gold}"
  }

  private fun requestChargeInfo() {
    // CacheThenNet can deliver onResponse twice, first the cached and then the network result.
    object : UserExtRequest2.GetChongZhiRequest(ChargeRequest().apply { type = 12 }) {
      override fun onResponse(response: ChargeResponse?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // Posted to the main looper because the callback touches views.
        Handler(Looper.getMainLooper()).post {
          bindChargeData(response)
          // With a cache hit followed by the network result, the cached response is stored and
          // shows the dialog, and the later one only rebinds. Without a cache, the first network
          // response both stores and shows.
          if (fromCache || chargeResponse == null) {
            chargeResponse = response
            dialog?.show()
          }
        }
      }
    }.execute(CachePolicy.CacheThenNet)
  }

  /**
   * Runs on every response, so the balance text is reset to currentGold each time.
   */
  private fun bindChargeData(response: ChargeResponse?) {
    findView<TextView>(R.id.tvMoneyCount)?.text = "$currentGold"
    customInput = findView(R.id.etCusCharge)
    customInput?.setOnEditorActionListener { v, actionId, event ->
      when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          val input = customInput?.text?.toString()
          if (!TextUtils.isEmpty(input)) {
            // Reached only with non-empty text.
            val coins = input!!.toInt()
            // Values up to CHARGE_MAX open the payment picker, and larger ones only show a toast.
            if (coins <= CHARGE_MAX) {
              PayTypeDialog(activity!!, coins).setCallback { checkedBtn ->
                chargeByAmount(coins, checkedBtn)
              }.show()
            } else {
              ToastUtil.showToast(activity!!.getString(R.string.charge_over_10_thousand))
            }
          }
        }
      }
      // Returning false leaves the IME's default handling of the action in place.
      false
    }
    customInput?.addTextChangedListener(this)
    response ?: return
    var rcvChargeList = findView<RecyclerView>(R.id.rcvChargeList)
    // An existing adapter means a second response, so only its items are replaced. The first bind
    // sets up a three-column grid and the preselection.
    if (rcvChargeList != null && rcvChargeList.adapter != null) {
      (rcvChargeList.adapter as ChargeAdapter).setItems(
          response.list?.toList() ?: ArrayList<ChargeItem>())
      rcvChargeList.adapter?.notifyDataSetChanged()
    } else {
      rcvChargeList?.setLayoutManager(GridLayoutManager(activity, 3))
      var selectPosition = -1
      var isInsert = false
      var items = response.list.toList()
      // No preselection (-1) when nothing is required; e.g. goldDiff 300 over golds [100, 500,
      // 1000] selects index 1, while goldDiff 2000 finds none and falls back to index 2.
      if (requiredGold != 0L) {
        // preselect the first item that covers the missing gold, else the last one
        items.forEach { item ->
          if (!isInsert) {
            if (item.gold >= goldDiff) {
              selectPosition = items.indexOf(item)
              isInsert = true
            }
          }
        }
        if (selectPosition == -1) {
          selectPosition = items.size - 1
        }
      }
      rcvChargeList?.setAdapter(ChargeAdapter(response.list.toList(), requiredGold, goldDiff,
          selectPosition) { item: ChargeItem? ->
        item?.let {
          ReportTracker.INSTANCE.reportHalfRechargeOptionClick(item.gold)
          // The picker gets item.amount, while the payment later uses item.gold and item.id.
          PayTypeDialog(activity!!, item.amount).setCallback { checkedBtn ->
            chargeWithGold(item, checkedBtn)
          }.show()
        }
      })
    }
  }

  /**
   * Counts package purchase attempts per user, and onPayResult clears the count on success.
   */
  private fun incrementClickCount() {
    val session = SC.get(UserServiceApi::class.java).userSession
    val userId = session.profile.id
    val days = SharedData.getInstance().getInt(
        KEY_CHARGE_BTN_CLICK_TIME + "_$userId".toString(), 0) + 1
    SharedData.getInstance().putInt(KEY_CHARGE_BTN_CLICK_TIME + "_$userId", days)
  }

  private fun chargeWithGold(item: ChargeItem,
      checkedBtn: Int) {
    incrementClickCount()
    val session = SC.get(UserServiceApi::class.java).userSession
    val userId = session.profile.id
    selectedGold = item.gold
    payByChannel(checkedBtn, userId, item.id)
  }

  private fun chargeByAmount(coins: Int, checkedBtn: Int) {
    val session = SC.get(UserServiceApi::class.java).userSession
    val userId = session.profile.id
    // Custom input is scaled by 100; e.g. 50 gives 5000, and item id 0 is passed.
    selectedGold = coins * 100
    payByChannel(checkedBtn, userId, 0)
  }

  private fun payByChannel(checkedBtn: Int, userId: Long, itemId: Long) {
    // checkedBtn is a radio button id, and any id other than the two below starts no payment.
    when (checkedBtn) {
      R.id.rbAliPay -> {
        SC.get(PayProvider::class.java).getPayCtrl().payWithAlipay(120, "$userId", selectedGold,
            itemId)
      }
      R.id.rbWxPay -> {
        SC.get(PayProvider::class.java).getPayCtrl().payWithWechat(120, "$userId", selectedGold,
            itemId)
      }
    }
  }

  override fun afterTextChanged(s: Editable?) {
    val input = customInput?.text?.toString()
    if (!TextUtils.isEmpty(input)) {
      // Text that does not parse as Int counts as Int.MAX_VALUE, so it is clamped as well.
      val coins = input!!.toIntOrNull() ?: Int.MAX_VALUE
      if (coins > CHARGE_MAX) {
        ToastUtil.showToast(activity!!.getString(R.string.charge_over_10_thousand))
        // The listener is detached while the text is rewritten, so the rewrite does not re-enter
        // this method; e.g. "100001" becomes "100000" with the cursor at the end.
        customInput?.removeTextChangedListener(this)
        customInput?.setText("")
        customInput?.append(CHARGE_MAX_STRING)
        customInput?.addTextChangedListener(this)
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }

  companion object {
    private const val KEY_CHARGE_BTN_CLICK_TIME = "KEY_CHARGE_BTN_CLICK_TIME"
    /**
     * CHARGE_MAX_STRING must spell out the same number, since it is written into the field when
     * clamping.
     */
    private const val CHARGE_MAX = 100000
    private const val CHARGE_MAX_STRING = "100000"
  }
}
