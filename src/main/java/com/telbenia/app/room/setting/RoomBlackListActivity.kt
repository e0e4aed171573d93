/*
 * Lists the players on a black list, one page of twenty at a time, with pull-to-refresh and
 * load-more. The refresh listener sets page and isRefresh before each initData call. initData
 * awaits RoomApi.getBlackList inside launch, then either fills blackList through showBlackList or
 * settles the empty and end-of-list states. Every page builds a new BlackListAdapter over the same
 * blackList. Each row's cancel button sends that player's id to RoomApi.setRoomAdmin and, on
 * success, drops the row.
 */
package com.telbenia.app.room.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.room.RoomMessages3
import com.telbenia.app.egg.data.RoomApi
import com.telbenia.app.common.SwipeMenuItemFactory
import com.telbenia.app.modules.room.R
import com.telbenia.app.widgets.base.BindingAdapter
import com.telbenia.app.widgets.base.ViewHolder
import com.telbenia.app.widgets.refresh.RefreshFooterView
import com.telbenia.app.widgets.refresh.RefreshHeaderView
import com.telbenia.app.widgets.swipemenu.SwipeMenuCreator
import com.telbenia.app.widgets.swipemenu.SwipeMenuItem
import com.lansabex.utils.ActivityStatusBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import kotlinx.android.synthetic.main.black_list.*
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RoomBlackListActivity : MVPBaseActivity<Any, PlaceholderPresenter>() {
    private var adapter: BindingAdapter<RoomMessages3.PlayerInfo3>? = null
    private var pageSize = 20
    /**
     * One-based; reset to 1 on refresh and raised by one before each load-more request.
     */
    private var page = 1
    /**
     * True means the next result replaces blackList; false means it is appended.
     */
    private var isRefresh = true
    private val blackList = ArrayList<RoomMessages3.PlayerInfo3>()

    override fun createPresenter(): PlaceholderPresenter {
        return PlaceholderPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initData()
    }

    private fun initData() {
        launch {

            // The continuation goes to getBlackList as its callback. Whatever the call returns is
            // used as the result unless it is the suspension marker; in that case the coroutine
            // waits until the continuation is resumed.
            val result = suspendCoroutineUninterceptedOrReturn { RoomApi.INSTANCE.getBlackList(page, pageSize, it) }
            val msg = result.res

            // Only a successful, non-empty page ends the refresh and load-more animations on this
            // branch and hides the empty text.
            if (result.isSuccess && msg != null && msg.value != null && msg.value.isNotEmpty()) {
                layoutRefresh.finishRefresh()
                layoutRefresh.finishLoadMore()
                showBlackList(msg)
                tvEmpty.visibility = View.GONE
            } else {
                // A successful refresh with no rows clears the list, so the empty text shows. A
                // later empty or failed page, or a failed refresh, keeps the rows already shown.
                if (isRefresh && result.isSuccess) {
                    blackList.clear()
                    adapter = BlackListAdapter(this@RoomBlackListActivity, R.layout.black_item, blackList)
                    lv_black_list!!.adapter = adapter
                }
                if (blackList.isEmpty()) {
                    tvEmpty.visibility = View.VISIBLE
                } else {
                    // Rows are already shown but this page added none, so the footer is told there
                    // is nothing more to load.
                    layoutRefresh.finishLoadMoreWithNoMoreData()
                    layoutRefresh.setNoMoreData(true)
                }
                layoutRefresh.finishRefresh()
                layoutRefresh.finishLoadMore()
            }
        }
    }

    private fun initToolbar() {
        ActivityStatusBar.setStatusBarColor(this, com.telbenia.app.R.color.color_FFFFFF)
        val toolbar = ibt_black_back
        toolbar.setOnClickListener { view -> finish() }
    }

    override fun getContentViewId(): Int {
        return R.layout.black_list
    }

    override fun findView() {
        ActivityStatusBar.setDefaultStatusBar(this)
    }

    override fun setView() {
        lv_black_list!!.setMenuCreator(DeleteMenuCreator)
        layoutRefresh.setRefreshHeader(RefreshHeaderView(this))
        layoutRefresh.setRefreshFooter(RefreshFooterView(this))
    }

    override fun setListener() {

        layoutRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                isRefresh = true
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                isRefresh = false
                initData()
            }
        })
    }

    private fun showBlackList(playerListRes: RoomMessages3.VipRoomList) {

        // Example: after pages 1 and 2 the list holds up to 40 rows; a refresh clears it back to
        // page 1's rows.
        if (isRefresh) {
            blackList.clear()
        }

        blackList.addAll(playerListRes.value)
        // A fresh adapter is bound for every page rather than notifying the old one.
        adapter = BlackListAdapter(this, R.layout.black_item, blackList)
        lv_black_list!!.adapter = adapter
    }

    private object DeleteMenuCreator : SwipeMenuCreator {
        override fun createMenu(menu: SwipeMenuItem) {
            menu.addMenuItem(SwipeMenuItemFactory.createDefaultItem("删除"))
        }
    }

    private inner class BlackListAdapter(context: Context, layoutId: Int, items: List<RoomMessages3.PlayerInfo3>) :
            BindingAdapter<RoomMessages3.PlayerInfo3>(context, layoutId, items) {

        override fun bind(holder: ViewHolder?, item: RoomMessages3.PlayerInfo3?, position: Int) {
            holder?.setText(R.id.tvName, item?.name)
            val tvCancel = holder?.getView(R.id.tvCancel) as TextView?
            tvCancel?.setOnClickListener { v ->
                // Takes the player off the black list, then drops the row locally
                launch {
                    // position was captured when the row was bound; if it no longer maps to an
                    // item, id 0 is sent.
                    val target = getItem(position)
                    val id = target?.id ?: 0L
                    val result = suspendCoroutineUninterceptedOrReturn { RoomApi.INSTANCE.setRoomAdmin(id, it) }
                    if (result.isSuccess) {
                        adapter?.removeItem(item)
                        // The size check keeps removeAt from throwing IndexOutOfBoundsException
                        // when the list has already shrunk.
                        if (blackList.size > position) {
                            blackList.removeAt(position)
                        }
                        if (blackList.isEmpty()) {
                            tvEmpty.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }
    }
}
