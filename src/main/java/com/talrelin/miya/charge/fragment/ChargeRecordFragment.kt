/*
 * Shows the user's charge history as a paged list. Once the activity is created, the fragment sets
 * the title and requests the first page. That reply fills chargeList, and only then is the
 * RecyclerView built over that list. Later pages come from the adapter's load-more callback, which
 * moves the shared page counter and appends rows. Each row shows the amount, the time of day and a
 * status label mapped from a numeric code.
 */
package com.talrelin.miya.charge.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.EffectGroup
import com.telbenia.app.titlebar.BaseTitleBarFragment
import com.telbenia.telbenia.service.wallet.WalletApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.util.TimeUtils
import com.talrelin.miya.charge.R
import com.talrelin.miya.charge.presenter.ChargeSuccessPresenter
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChargeRecordFragment : BaseTitleBarFragment<ChargeSuccessCallback, ChargeSuccessPresenter>(), ChargeSuccessCallback {

    /**
     * Delegates to createRecordPresenter, so the base class gets a new ChargeSuccessPresenter on
     * each call.
     */
    override fun createPresenter(): ChargeSuccessPresenter {
        return createRecordPresenter()
    }

    override fun getContentLayoutRes(): Int? {
        return R.layout.fragment_charge_record
    }

    protected fun createRecordPresenter(): ChargeSuccessPresenter{
        return ChargeSuccessPresenter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle(getString(R.string.charge_record))
        // The list view is set up inside this call's coroutine after the first response arrives,
        // so the screen has no adapter until then.
        loadChargeHistory()
    }

    /**
     * 当前页码
     */
    private var page = 1
    /**
     * 充值记录列表
     */
    private val chargeList = ArrayList<EffectGroup.ChargeLog>()

    /**
     * 获取充值记录
     */
    private fun loadChargeHistory() {
        launch {
            // Passes the coroutine's continuation as the callback of getChargeHistory, turning
            // that callback call into a suspending one for the current page, which is 1 on first
            // load.
            val res = suspendCoroutineUninterceptedOrReturn { ServiceHelper.getService(WalletApi::class.java).getChargeHistory(page, it) }
            // The list is cleared before the result is checked, so a failed first request leaves
            // it empty.
            chargeList.clear()
            if (res.isSuccess) {
                val list = res.getRes()?.logChargeList
                if (list?.isNotEmpty() == true) {
                    chargeList.addAll(list)
                }
            }
            // Runs on success and on failure alike, so a failed first request still sets up an
            // empty list with load-more handling.
            initRecyclerView()
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // Does nothing if the fragment has no view or no mRecyclerView. The adapter is built over
        // chargeList, and the load-more listener holds both this adapter and the fragment's page
        // field.
        view?.findViewById<RecyclerView?>(R.id.mRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(this@ChargeRecordFragment.context)

            val adapter = ChargeRecordAdapter(chargeList)
            adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // The page number goes up before the request and is rolled back when the
                    // request fails, so a failed page is asked for again on the next load.
                    page = page + 1
                    launch {
                        val res = suspendCoroutineUninterceptedOrReturn { ServiceHelper.getService(WalletApi::class.java).getChargeHistory(page, it) }
                        val list = res.getRes()?.logChargeList
                        // New rows are appended only when the request succeeded and returned at
                        // least one item. A failed request or a null or empty page takes the
                        // other branches.
                        if (res.isSuccess && list?.isNotEmpty() == true) {
                            adapter.addData(list.asList())
                            adapter.loadMoreModule.loadMoreComplete()
                        } else if (!res.isSuccess) {
                            // Example: a failed request for page 3 sets page back to 2, so the
                            // next load-more asks for page 3 again.
                            page = page - 1
                            adapter.loadMoreModule.loadMoreFail()
                        } else {
                            // A successful reply with a null or empty list tells the load-more
                            // module that no pages remain.
                            adapter.loadMoreModule.loadMoreEnd()
                        }

                    }
                }
            })

            // Looks up the RecyclerView again through the fragment's view and attaches the adapter
            // after its listener is registered.
            view?.findViewById<RecyclerView?>(R.id.mRecyclerView)?.adapter = adapter
        }
    }

    class ChargeRecordAdapter(list: MutableList<EffectGroup.ChargeLog>?) : BaseQuickAdapter<EffectGroup.ChargeLog, BaseViewHolder>(R.layout.item_charge_record_item, list), LoadMoreModule, UpFetchModule {
        override fun convert(helper: BaseViewHolder, item: EffectGroup.ChargeLog) {
            helper.getView<TextView>(R.id.priceTv)?.apply {
                text = context.resources.getString(R.string.charge_record_price, item.gold.toString())
            }
            helper.getView<TextView>(R.id.timeTv)?.apply {
                // createTime is treated as seconds and multiplied by 1000 to give the milliseconds
                // the formatter takes. Only the hour and minute are shown.
                text = TimeUtils.formatMillisWithPattern(item.createTime.toLong() * 1000, "HH:mm")
            }
            helper.getView<TextView>(R.id.chargeTypeTv)?.apply {
                text = getStatusText(item.status)
            }
        }

        /**
         * 充值状态
         * 0:充值中 1:未付款 2:充值中 3:已到账 4:充值失败
         */
        private fun getStatusText(status: Int) = when (status) {
            // Codes 0 and 2, and any code outside 0 to 4, all show the same in-progress label.
            0 -> "充值中"
            1 -> "未付款"
            2 -> "充值中"
            3 -> "已到账"
            4 -> "充值失败"
            else -> "充值中"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onChargeSuccess() {

    }
}
