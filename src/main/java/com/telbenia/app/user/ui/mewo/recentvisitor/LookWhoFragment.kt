/*
 * Shows a paged list of visitor records for the user id passed in the arguments, loading pages
 * through a RecentVisitorPresenter into a RecyclerView inside a SmartRefreshLayout. The retry
 * button, refreshPage and loadNextPage set the page counter and the isRefresh flag before each
 * presenter request. When results arrive, showVisitors reads those two fields to decide whether to
 * replace the list, append to it, or show the empty view. Tapping an item's more button opens a
 * dialog whose hide and remove choices either show a level warning or send an operation to the
 * presenter. onVisitorOpt applies the result to the adapter only while the fragment is visible.
 */
package com.telbenia.app.user.ui.mewo.recentvisitor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.room.EffectGroup
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.ui.mewo.adapter.VisitorAdapter
import com.telbenia.app.user.ui.mewo.view.dialog.VisitorMoreDialog
import com.telbenia.app.user.ui.mewo.view.dialog.VisitorWarningDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalvenix.core.service.SC

class LookWhoFragment : AbstractVisitorFragment(), VisitorAdapter.OnMoreClickListener {
    private var page = 1
    private var isShowing = false
    private var isRefresh = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val playerId = arguments?.getLong("myOwnerId")
        // newInstance supplies the id; getLong returns 0 for a missing key, and the cast throws
        // only when arguments itself is null.
        setUserId(playerId as Long)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        reportPageEntry("2")
        // isShowing gates onVisitorOpt, so operation results that arrive while this page is hidden
        // do not touch the list.
        isShowing = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isShowing = false
    }

    override fun getLayoutId() = R.layout.user_zone_visitor_look_who_layout

    override fun findView() {
        super.findView()
        refreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        recyclerView = findViewById(R.id.rv_data) as RecyclerView
        // The adapter stays null when there is no context, and every later adapter call is
        // null-safe.
        visitorAdapter = context?.let {
            VisitorAdapter(it, this, 2)
        }
    }

    override fun setListener() {
        retryButton?.setOnClickListener {
            if (isNetworkAvailable()) {
                // Retry restarts from the first page and restores the list layout that
                // loadFirstPage's offline branch hid.
                page = 1
                refreshLayout?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.GONE
                loadFirstPage()
            } else {
                onLoadFailed()
            }
        }
    }

    override fun refreshPage() {
        if (isNetworkAvailable()) {
            // isRefresh makes showVisitors finish the refresh animation instead of load-more, and
            // setNoMoreData(false) re-enables load-more after an earlier end of list.
            isRefresh = true
            page = 1
            refreshLayout?.setNoMoreData(false)
            (presenter as RecentVisitorPresenter).loadVisitorPage(page)
        } else {
            onLoadFailed()
        }
    }

    override fun loadNextPage() {
        if (isNetworkAvailable()) {
            // page is pre-incremented so that showVisitors sees the requested page; for example, 2
            // becomes 3 before the request goes out.
            isRefresh = false
            (presenter as RecentVisitorPresenter).loadVisitorPage(++page)
        } else {
            onLoadFailed()
        }
    }

    override fun loadFirstPage() {
        if (isNetworkAvailable()) {
            (presenter as RecentVisitorPresenter).loadVisitorPage(page)
        } else {
            // An offline first load swaps the list for the network-error state and leaves the
            // retry button visible.
            retryButton?.visibility = View.VISIBLE
            refreshLayout?.visibility = View.GONE
            backgroundLayout?.setBackgroundResource(R.drawable.bg_vistor_net_error)
            tipsView?.text = context?.getString(R.string.user_zone_network_error)
            emptyLayout?.visibility = View.VISIBLE
        }
    }

    override fun onMoreClick(position: Int, visitorItem: EffectGroup.VisitorInfo) {
        // visitState 2 is the value updateVisitState writes after a successful op 3, so this marks
        // the record as currently visited.
        val visited = visitorItem.visitState == 2
        //拜访取消拜访操作
        reportAction(0, "2", "4")

        val hideProfile =
            SC.get(UserServiceApi::class.java).userBasicMgr.statsReporter.reportData

        VisitorMoreDialog(
            context,
            hideProfile?.invisibleDescribe,
            false,
            false,
            visited
        ).apply {

            setListener(object : VisitorMoreDialog.VisitorMoreListener {
                // Hide toggles the visit: it sends op 4 when already visited and 3 otherwise, and
                // onVisitorOpt maps these to visitState 0 and 2 at the same position.
                override fun onHideRecord() {

                    val invisibleDescribe = hideProfile?.invisibleDescribe

                    val charm = SC.get(UserServiceApi::class.java).userSession.profile.charmLevel
                    val wealth = SC.get(UserServiceApi::class.java).userSession.profile.wealthLevel

                    // true when the current level is not high enough to hide the record
                    val unHideLimited = when (hideProfile?.invisible) {
                        // Example: with limit 5, wealth 5 and charm 7, type 3 gives true && false
                        // = false so hiding proceeds, while type 4 gives true and shows the
                        // warning. A null hideProfile or an unknown type falls to else and always
                        // blocks.
                        2 -> charm <= hideProfile!!.invisibleLimitLv
                        1 -> wealth <= hideProfile!!.invisibleLimitLv
                        3 -> (wealth <= hideProfile!!.invisibleLimitLv && charm <= hideProfile!!.invisibleLimitLv)
                        4 -> (wealth <= hideProfile!!.invisibleLimitLv || charm <= hideProfile!!.invisibleLimitLv)
                        else -> true
                    }

                    if (unHideLimited) {
                        VisitorWarningDialog(this@LookWhoFragment.context, invisibleDescribe).show()
                        reportAction(0, "2", "6")
                        // This return leaves only onHideRecord, so no operation is sent.
                        return
                    }

                    (mPresenter as RecentVisitorPresenter?)?.sendVisitorOperation(
                        visitorItem.playerId, visitorItem.id,
                        if (visited) 4 else 3, page, visitorItem.visitorId, position
                    )
                }

                override fun onRemoveRecord() {
                    (mPresenter as RecentVisitorPresenter?)?.sendVisitorOperation(
                        visitorItem.playerId, visitorItem.id, 5, page, visitorItem.visitorId,
                        position
                    )
                }

                override fun onCancel() {
                    reportAction(0, "2", "3")
                }

            })

            show()
        }
    }

    override fun showVisitors(list: MutableList<EffectGroup.VisitorInfo>?) {
        // A null list is ignored without finishing a pending refresh or load-more.
        if (list == null) return
        val size = list.size
        // An empty first page shows the empty view, while an empty later page marks the end of
        // data.
        if (size == 0) {
            if (page == 1) {
                if (isRefresh) refreshLayout?.finishRefresh()
                showEmptyView()
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            return
        }
        refreshLayout?.visibility = View.VISIBLE
        emptyLayout?.visibility = View.GONE
        if (page == 1) {
            // The selected ids are cleared before the items are replaced, so removeDuplicates
            // starts from an empty set on page 1. Later pages pass the adapter's current set.
            visitorAdapter?.getSelectedIds()?.clear()
            visitorAdapter?.items =
                (presenter as RecentVisitorPresenter).removeDuplicates(
                    visitorAdapter?.getSelectedIds(),
                    list
                )

        } else {
            visitorAdapter?.addItems(
                (presenter as RecentVisitorPresenter).removeDuplicates(
                    visitorAdapter?.getSelectedIds(),
                    list
                )
            )
        }
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            // The title is hidden only after a successful refresh that returned items.
            titleView?.visibility = View.GONE
        } else {
            refreshLayout?.finishLoadMore()
        }
    }

    override fun onVisitorOpt(code: Int, op: Int, position: Int) {
        // Results arriving while hidden are dropped entirely, including their report.
        if (isShowing) {
            showOperationResult(code, op)
            when (op) {
                3 -> {//添加拜访人
                    updateVisitState(code, position, 2)
                }
                4 -> {//取消拜访
                    updateVisitState(code, position, 0)
                }
                5 -> {//移除足迹
                    removeVisitor(code, position)
                }
            }
        }
    }

    private fun updateVisitState(code: Int, position: Int, visitState: Int) {
        // Only code 0 updates the row, but reportAction runs for every code.
        if (code == 0) {
            visitorAdapter?.items?.let {
                it[position].visitState = visitState
            }
            visitorAdapter?.notifyItemChanged(position)
        }
        when (visitState) {
            2 -> reportAction(code, "2", "2")//拜访
            0 -> reportAction(code, "2", "5")//取消拜访
        }
    }

    private fun removeVisitor(code: Int, position: Int) {
        if (code == 0) {
            visitorAdapter?.notifyItemRemoved(position)
            visitorAdapter?.items?.removeAt(position)
            val items = visitorAdapter?.items
            items?.let {
                val size = it.size
                // Removing the last remaining item switches to the empty view.
                if (size == 0) {
                    showEmptyView()
                }
            }
        }
        reportAction(code, "2", "1")
    }

    /**
     * The retry button is hidden because an empty list is not a network error.
     */
    private fun showEmptyView() {
        refreshLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.VISIBLE
        tipsView?.text = getString(R.string.user_zone_self_empty)
        backgroundLayout?.setBackgroundResource(R.drawable.bg_vistor_empty)
        retryButton?.visibility = View.GONE
    }

    companion object {
        /**
         * The id is stored under the same "myOwnerId" key that onAttach reads.
         */
        fun newInstance(userId: Long): LookWhoFragment {
            val args = Bundle()
            args.putLong("myOwnerId", userId)
            val fragment = LookWhoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
