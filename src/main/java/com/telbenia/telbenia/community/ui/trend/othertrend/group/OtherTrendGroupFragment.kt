/*
 * Shows a player's groups in a three-column grid, with load-more paging and no pull-to-refresh.
 * page holds the cursor for the next request: 0 for the first page, then the value the presenter
 * returns, with -1 meaning nothing is left. The first page replaces the grid right away, while
 * later pages are appended after a 1.5 second delay. reload cancels any append still pending, then
 * starts again from page 0. An empty first page switches to a tip that differs depending on
 * whether the player is the current user.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend.group

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.trends.FeedMessages
import com.telbenia.telbenia.community.R
import com.telbenia.app.widgets.refresh.RefreshFooterView
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.DensityUtil

class OtherTrendGroupFragment : MVPCacheFragment<GroupListView, GroupPresenter>(), GroupListView {
    private var emptyTips: TextView? = null
    private var emptyLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: GroupAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var groups: MutableList<FeedMessages.GroupStat>? = null
    private var playerId: Long = 0
    /**
     * 0 makes showGroups replace the grid instead of appending, and -1 makes loadPage stop
     * requesting.
     */
    private var page: Int = 0
    /**
     * The delayed append still queued on the view, kept so reload can remove it before it adds
     * stale rows.
     */
    private var pendingAppend: Runnable? = null

    companion object {
        /**
         * The player id travels in the arguments bundle, so it survives the fragment being
         * recreated; onAttach reads it back.
         */
        fun newInstance(playerId: Long): OtherTrendGroupFragment {
            val bundle = Bundle()
            bundle.putLong("playerId", playerId)
            val fragment = OtherTrendGroupFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    public override fun createPresenter(): GroupPresenter {
        return newPresenter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        playerId = arguments?.getLong("playerId") as Long
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    protected fun newPresenter(): GroupPresenter {
        return GroupPresenter()
    }

    override fun initBefore() {
    }

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_group
    }

    override fun findView() {
        emptyLayout = findViewById(R.id.ll_empty) as LinearLayout
        recyclerView = findViewById(R.id.rv_group_data) as RecyclerView
        refreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        emptyTips = findViewById(R.id.tv_empty_tips) as TextView
    }

    override fun setView() {
        // The empty state shows first and is hidden only once a non-empty page arrives;
        // setupRecycler then requests the first page.
        showEmpty()
        setupRecycler()
    }

    private fun setupRecycler() {
        if (groups == null) {
            groups = ArrayList()
        }
        groups?.clear()
        // Only load-more is used, and the footer stays after the last item when there is no more
        // data.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableFooterFollowWhenNoMoreData(true)
        refreshLayout?.setRefreshFooter(RefreshFooterView(getContext()).setNoMoreDataFlag(true))

        // Three columns, with 8dp and 10dp converted to pixels for the spacing decoration.
        val gridLayoutManager = GridLayoutManager(mActivity, 3)
        val m = DensityUtil.dp2px(mActivity, 8f)
        val marginTB = DensityUtil.dp2px(mActivity, 10f)
        val itemDecoration = GridSpacingItemDecoration(m, marginTB, true)
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.setLayoutManager(gridLayoutManager)
        adapter = GroupAdapter(mActivity!!)
        recyclerView?.setAdapter(adapter)

        loadPage()
    }

    override fun setListener() {
        refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage()
            }

        })
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    fun reload() {
        page = 0
        // Removes a queued append and closes the footer's loading state, so the old page's rows
        // never land after the reload.
        pendingAppend?.let {
            view?.removeCallbacks(it)
            refreshLayout?.finishLoadMore()
        }
        pendingAppend = null
        // Clears the no-more-data state left by an earlier last page, so load-more works again.
        refreshLayout?.setNoMoreData(false)

        val presenter = mPresenter as GroupPresenter?
        presenter?.requestGroups(1, playerId, page)
    }

    private fun loadPage() {
        // -1 is set from newPageParam after the last page; only the footer is updated then.
        if (page == -1) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }

        val presenter = getPresenter() as GroupPresenter
        presenter.requestGroups(1, playerId, page)
    }

    override fun showGroups(newGroups: List<FeedMessages.GroupStat>?, newPageParam: Int) {
        if (newGroups == null) {
            return
        }
        if (newGroups.isEmpty()) {
            // An empty reply on the first page means the player has no groups; on later pages it
            // only stores the returned cursor and ends paging.
            if (page == 0) {
                showEmpty()
            } else {
                page = newPageParam
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            return
        }

        refreshLayout?.setEnableLoadMore(true)
        recyclerView?.setVisibility(View.VISIBLE)
        emptyLayout?.setVisibility(View.GONE)

        if (page == 0) {
            // Clears the adapter's id set before filtering, so ids from the previous load do not
            // hide groups on the new first page.
            adapter?.getGroupIds()?.clear()
            adapter?.setItems((getPresenter() as GroupPresenter).filterNewGroups(adapter?.getGroupIds(), newGroups))
        } else {
            // Appends through the same id filter, so a group already shown on an earlier page is
            // not added twice.
            val append = Runnable {
                pendingAppend = null
                adapter?.addItems((getPresenter() as GroupPresenter).filterNewGroups(adapter?.getGroupIds(), newGroups))
                refreshLayout?.finishLoadMore()
            }
            pendingAppend = append
            view?.postDelayed(append, 1500)
        }
        // Set right away, even while the append is still pending, so the next loadPage asks for
        // the page after this one.
        page = newPageParam
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun showEmpty() {
        refreshLayout?.setEnableLoadMore(false)

        emptyLayout?.setVisibility(View.VISIBLE)
        recyclerView?.setVisibility(View.GONE)

        // Chooses the tip by whether the player being shown is the current user.
        emptyTips?.text = getString(if ((getPresenter() as GroupPresenter).isSelf(playerId)) R.string.group_mine_empty else R.string.group_other_empty)
    }

}
