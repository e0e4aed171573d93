/*
 * Shows the user's balance and a grid of charge options fetched from the wallet service, and lets
 * the user either pick an option or type an amount before starting an Alipay or WeChat payment.
 * onActivityCreated calls loadData, which awaits two service calls in a coroutine, fills the
 * shared wallet and chargeItems fields, and then calls setupViews to bind views and listeners. The
 * typed field and the grid exclude each other: focusing the field clears the grid selection, and
 * tapping a grid item clears the field's focus. The payment buttons read whichever input is active
 * into amount before calling pay, and onChargeSuccess repeats the whole load.
 */
package com.talrelin.miya.charge.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.GameMessages.WalletBalance
import app.room.GameMessages.WalletInfo
import app.room.ImageProtos
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.pay.PayProvider
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.wallet.WalletApi
import com.telbenia.app.common.util.KeyboardUtil
import com.telbenia.app.titlebar.BaseTitleBarFragment
import com.telbenia.app.utils.SoftInputHelper
import com.telbenia.app.utils.ext.isActivityFinishing
import com.telbenia.app.utils.ext.setPreventClickListener
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter
import com.talrelin.miya.charge.R
import com.talrelin.miya.charge.adapter.ChargeAdapter
import com.talrelin.miya.charge.presenter.ChargeResultPresenter
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BasePresenter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Serves as both the view and the owner of ChargeResultPresenter; its fields are written by
 * loadData and the click handlers and read by pay.
 */
class ChargeFragment : BaseTitleBarFragment<ChargeSuccessView, ChargeResultPresenter>(), ChargeSuccessView {
    /**
     * Set by a payment button just before pay: a typed amount is multiplied by 100, while a grid
     * item supplies its gold value unchanged, e.g. typing 5 gives 500.
     */
    private var amount = 0
    /**
     * Stays null until an assets call succeeds; a later failed call keeps the previous value.
     */
    private var wallet: WalletBalance? = null
    private var adapter: ChargeAdapter? = null
    /**
     * The adapter receives this same list, so clearing and refilling it and then notifying the
     * adapter updates the grid.
     */
    private val chargeItems = ArrayList<ImageProtos.ChargeItem>()
    /**
     * Kept so a repeated setupViews can remove the earlier watcher before adding a new one;
     * otherwise each reload would stack another watcher on the field.
     */
    private var textWatcher: TextWatcher? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): ChargeResultPresenter {
        return newPresenter()
    }

    override fun getContentLayoutRes(): Int? {
        return R.layout.fragment_charge
    }

    protected fun newPresenter(): ChargeResultPresenter {
        return ChargeResultPresenter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle(getString(R.string.my_diamond))
        loadData()
    }

    private fun loadData() {
        // The assets call and the charge-list call run one after the other, and setupViews runs
        // once both return, whether they succeed or fail.
        launch(block = {
            var assetsResult = suspendCoroutineUninterceptedOrReturn { SC.get(WalletApi::class.java).getMyAssets(it) }
            if (assetsResult.isSuccess) {
                val walletInfo = assetsResult.res as WalletInfo?
                wallet = walletInfo?.money
            }
            val result = suspendCoroutineUninterceptedOrReturn { SC.get(WalletApi::class.java).getChargeList(11, it) }
            chargeItems.clear()
            if (result.isSuccess) {
                // chargeItems was cleared before this check, so a failed or empty response leaves
                // the grid empty rather than showing old items.
                val chargeList: ImageProtos.ChargeListRes? = result.res
                if (chargeList != null) {
                    if (chargeList.list != null && chargeList.list.isNotEmpty()) {
                        chargeItems.addAll(chargeList.list)
                    }
                }
            }
            setupViews()
        })
    }

    private fun setupViews() {
        // setupViews runs after suspended calls, so by then the fragment may have no activity or
        // view; in that case nothing is bound.
        if (activity == null) {
            return
        }
        val recyclerView = view?.findViewById<View>(R.id.recyclerView)
        if (recyclerView == null) {
            return
        }
        val ctlContainer: ConstraintLayout? = requireView().findViewById(R.id.ctlContainer)
        if (null != ctlContainer) {
            ctlContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (activity != null) {
                        SoftInputHelper.hideKeyboard(requireView().findViewById<ConstraintLayout>(R.id.ctlContainer), activity!!)
                    }
                }
            })
        }
        val selectBalance: TextView? = requireView().findViewById(R.id.textView)
        if (null != selectBalance) {
            // With no wallet data the balance shows 0.
            selectBalance.text = ((if (wallet != null) wallet!!.gold else 0)).toString()
        }
        val diamondNumTv: TextView = requireView().findViewById(R.id.diamondNumTv)
        // Starts at zero; the text watcher below keeps it in step with the typed amount.
        diamondNumTv.text = getString(R.string.charge_record_price2, 0)
        val rcvChargeList: RecyclerView? = requireView().findViewById(R.id.recyclerView)
        // The first call creates the 3-column grid and the adapter. Later calls, such as after
        // onChargeSuccess, only refresh the existing adapter, whose data is already chargeItems.
        if (rcvChargeList == null || rcvChargeList.adapter == null) {
            val manager = GridLayoutManager(requireActivity(), 3)
            val rcv: RecyclerView? = requireView().findViewById(R.id.recyclerView)
            if (rcv != null) {
                rcv.layoutManager = manager
            }
            adapter = ChargeAdapter(context, chargeItems)
            adapter!!.setItemClickListener(object : SimpleRecyclerAdapter.ItemClickListener<ImageProtos.ChargeItem>() {
                override fun onItemClick(chargeItem: ImageProtos.ChargeItem?, position: Int, v: View) {
                    // Ignores clicks whose position is outside the current list, for example after
                    // the list was refilled with fewer items.
                    if (chargeItems.isNotEmpty() && position < chargeItems.size) {
                        val context = context
                        if (null != context && !isActivityFinishing(context)) {
                            adapter?.selectedPosition = position
                            adapter?.notifyDataSetChanged()
                            // Removing focus from the field makes the payment buttons use the grid
                            // selection instead of the typed amount.
                            requireView().findViewById<EditText>(R.id.editText).clearFocus()
                        }
                    }
                }
            })
            val recyclerView1: RecyclerView? = requireView().findViewById(R.id.recyclerView)
            recyclerView1?.adapter = adapter
        } else {
            val recyclerView2: RecyclerView? = requireView().findViewById(R.id.recyclerView)
            recyclerView2?.adapter?.notifyDataSetChanged()
        }
        requireView().findViewById<EditText>(R.id.editText).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Focusing the field deselects any grid item (-1 means none), so the payment
                // buttons use the typed amount.
                adapter?.selectedPosition = -1
                adapter?.notifyDataSetChanged()
            } else {
                KeyboardUtil.toggleKeyboard(requireView().findViewById<EditText>(R.id.editText), false)
            }
        }
        val editTextView = requireView().findViewById<EditText>(R.id.editText)
        textWatcher?.let { editTextView.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = requireView().findViewById<EditText>(R.id.editText)
                val editable = editText.text
                val text = editable.trim().toString()
                if (!TextUtils.isEmpty(text)) {
                    val diamondNumTv = requireView().findViewById<TextView>(R.id.diamondNumTv)
                    // The displayed value is the typed number times 100, e.g. "25" shows 2500.
                    diamondNumTv.setText(getString(R.string.charge_record_price2, text.toLong() * 100))
                    // Values above 100000 are replaced by "100000" and a toast is shown; that
                    // setText fires this watcher again, which then shows 10000000.
                    if (text.toLong() > 100000) {
                        requireView().findViewById<EditText>(R.id.editText).setText("100000")
                        ToastUtil.showToast("金额不能大于10万元")
                    }
                } else {
                    val diamondNumTv = requireView().findViewById<TextView>(R.id.diamondNumTv)
                    diamondNumTv.setText(getString(R.string.charge_record_price2, 0))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        textWatcher = watcher
        editTextView.addTextChangedListener(watcher)
        val rbAliPay = requireView().findViewById<LinearLayout>(R.id.rbAliPay)
        rbAliPay.setPreventClickListener(1000) { v: View ->
            val session = SC.get(UserServiceApi::class.java).userSession
            val id = session.profile.id
            // Focus on the field selects the mode: either the typed amount with product id 0, or
            // the selected grid item's gold and id.
            if (requireView().findViewById<EditText>(R.id.editText).hasFocus()) {
                val editText = requireView().findViewById<EditText>(R.id.editText)
                // An empty field shows a toast and returns without starting a payment.
                if (editText.text == null || editText.text!!.isEmpty()) {
                    ToastUtil.showToast("金额不能为空")
                    return@setPreventClickListener
                }
                amount = requireView().findViewById<EditText>(R.id.editText).text.toString().toInt() * 100
                pay(requireView().findViewById<LinearLayout>(R.id.rbAliPay).id, id, 0)
            } else {
                val selectedPosition = adapter?.selectedPosition ?: -1
                // A selection of -1 or one outside the list means nothing is chosen, so the click
                // does nothing.
                if (selectedPosition > -1 && selectedPosition < chargeItems.size) {
                    amount = chargeItems[selectedPosition].gold
                    val productId = chargeItems[selectedPosition].id
                    pay(requireView().findViewById<LinearLayout>(R.id.rbAliPay).id, id, productId)
                }
            }
        }
        val rbWxPay: LinearLayout = requireView().findViewById(R.id.rbWxPay)
        // Follows the same flow as the Alipay button; only the view id passed to pay differs.
        rbWxPay.setPreventClickListener(1000) { v: View ->
            val session = SC.get(UserServiceApi::class.java).userSession
            val id = session.profile.id
            if (requireView().findViewById<EditText>(R.id.editText).hasFocus()) {
                val editText = requireView().findViewById<EditText>(R.id.editText)
                if (editText.text == null || editText.text!!.isEmpty()) {
                    ToastUtil.showToast("金额不能为空")
                    return@setPreventClickListener
                }
                amount = requireView().findViewById<EditText>(R.id.editText).text.toString().toInt() * 100
                pay(requireView().findViewById<LinearLayout>(R.id.rbWxPay).id, id, 0)
            } else {
                val selectedPosition = adapter?.selectedPosition ?: -1
                if (selectedPosition > -1 && selectedPosition < chargeItems.size) {
                    amount = chargeItems[selectedPosition].gold
                    val productId = chargeItems[selectedPosition].id
                    pay(requireView().findViewById<LinearLayout>(R.id.rbWxPay).id, id, productId)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.chargeRecordBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the charge activity route with KEY_FRAGMENT_TYPE set to 2.
                ARouter.getInstance().build("/charge/charge_activity").withInt("KEY_FRAGMENT_TYPE", 2).navigation()
            }
        })
    }

    // the view id of the clicked payment option selects the payment channel
    private fun pay(payType: Int, userId: Long, productId: Long) {
        // If the id matches neither button, no payment starts. Both calls pass the same 120, the
        // user id as a string, the current amount and the product id.
        if (payType == R.id.rbAliPay) {
            SC.get(PayProvider::class.java).payCtrl.payWithAlipay(120, userId.toString(), amount, productId)
        } else if (payType == R.id.rbWxPay) {
            SC.get(PayProvider::class.java).payCtrl.payWithWechat(120, userId.toString(), amount, productId)
        }
    }

    override fun onChargeSuccess() {
        // Reloads assets and the list so the new balance shows; setupViews then reuses the adapter
        // and swaps in a fresh text watcher.
        loadData()
        ToastUtil.showToast("充值成功")
    }

}
