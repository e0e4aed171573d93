/*
 * Shows a player's trends as a vertical list paged by pull-up load-more, plus a three-column grid
 * of their groups, and swaps to an empty panel when there is nothing to show. setView builds both
 * lists, and each init clears its backing list and asks the presenter for a page at its cursor.
 * The presenter answers through TrendListView callbacks such as showTrends, which stores the next
 * cursor it is given. A cursor of -1 stops further trend requests and is the no-more-data state.
 * The player id is read from the arguments in onAttach, before setView uses it in every presenter
 * call.
 */
package com.telbenia.telbenia.community.ui.trend.list

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trends.FeedMessages.GroupStat
import app.trends.FeedMessages.Trend
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.b.CommunityDataModels
import com.telbenia.telbenia.community.ui.trend.othertrend.group.GroupAdapter
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportProvider
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.telbenia.app.widgets.refresh.RefreshFooterView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.DensityUtil

//TrendListFragment 显示用户卡片列表，实现 TrendListView 接口。
class TrendListFragment : MVPCacheFragment<TrendListView, TrendListPresenter>(), TrendListView {

    private var smartLayout: SmartRefreshLayout? = null//智能刷新布局
    private var trendRecycler: RecyclerView? = null//卡片列表
    private var emptyLayout: LinearLayout? = null//没有数据时提示区域
    private var emptyTipsView: TextView? = null
    private var trendAdapter: TrendListAdapter? = null
    private var groupRecycler: RecyclerView? = null//显示群组
    private var groupAdapter: GroupAdapter? = null
    private var myGroupText: TextView? = null
    private var myAllText: TextView? = null
    private var myGroupLayout: RelativeLayout? = null
    private var groupStats: MutableList<GroupStat>? = null//群组数据
    private var trends: MutableList<Trend>? = null
    /**
     * Id of the player whose trends are shown, read from the "playerid" argument; it stays 0 until
     * onAttach runs.
     */
    private var playerId = 0L
    /**
     * Paging position for trends: 0 means the next result is the first page, -1 means no more
     * pages, and any other value is the cursor the presenter sent with the last page.
     */
    private var trendCursor = 0
    /**
     * Paging position for groups, with the same 0 and -1 meanings as trendCursor.
     */
    private var groupCursor = 0
    private var layoutManager: LinearLayoutManager? = null

    override fun createPresenter(): TrendListPresenter {
        return newPresenter()
    }

    override fun getContentViewId(): Int {
        // 布局 community_fragment_trend
        return R.layout.community_fragment_trend
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        playerId = arguments?.getLong("playerid") as Long
    }

    override fun initBefore() {}

    protected fun newPresenter(): TrendListPresenter {
        return TrendListPresenter()
    }

    override fun findView() {
        // 什么都没有
        emptyLayout = findViewById(R.id.ll_empty) as LinearLayout
        // 卡片容器
        smartLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        trendRecycler = findViewById(R.id.rv_trend_data) as RecyclerView
        emptyTipsView = findViewById(R.id.tv_empty_tips) as TextView
        groupRecycler = findViewById(R.id.rv_group_data) as RecyclerView
        myGroupText = findViewById(R.id.tv_my_group) as TextView
        myAllText = findViewById(R.id.tv_my_all) as TextView
        myGroupLayout = findViewById(R.id.rl_my_group) as RelativeLayout
    }

    override fun setView() {
        // Starts in the empty state, so the list stays hidden and load-more stays off until
        // showTrends gets a non-empty page.
        showEmptyState()
        initGroupList()
        initTrendList()
        // The header text depends on whether the shown player is the current user.
        if (presenter.isSelfUser(playerId)) {
            myGroupText?.text = getString(R.string.zone_my_join_in_group)
        } else {
            myGroupText?.text = getString(R.string.zone_other_join_in_group)
        }
        presenter.loadTrendDetail(playerId)
    }

    private fun initTrendList() {
        if (trends == null) {
            trends = arrayListOf()
        }
        trends?.clear()
        // Pull-to-refresh is off, so paging happens only through load-more, and the footer follows
        // the content once no more data is flagged.
        smartLayout?.apply {
            setEnableRefresh(false)
            setEnableOverScrollBounce(false)
            setEnableFooterFollowWhenNoMoreData(true)
            // RefreshFooterView 底部上拉加载的
            setRefreshFooter(RefreshFooterView(this@TrendListFragment.context).setNoMoreDataFlag(true))
        }
        layoutManager = LinearLayoutManager(mActivity)
        trendRecycler?.apply {
            layoutManager = this@TrendListFragment.layoutManager
        }
        trendAdapter = TrendListAdapter(context, playerId)
        trendRecycler?.apply {
            adapter = trendAdapter
            // Nested scrolling is off on both lists, so their scroll gestures are not passed to a
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
        }
        // Requests the page at trendCursor, which is 0 on a fresh fragment.
        loadTrends()
    }

    private fun initGroupList() {
        if (groupStats == null) {
            groupStats = arrayListOf()
        }
        groupStats?.clear()
        // Three columns with 8dp gaps converted to pixels for the density of this screen.
        val gridLayoutManager = GridLayoutManager(mActivity, 3)
        val spacing = DensityUtil.dp2px(mActivity, 8f)
        val spaceItemDecoration = GridSpacingItemDecoration(spacing, 0, false)
        groupRecycler?.addItemDecoration(spaceItemDecoration)
        groupRecycler?.layoutManager = gridLayoutManager
        groupAdapter = GroupAdapter(mActivity)
        groupRecycler?.adapter = groupAdapter
        groupRecycler?.isNestedScrollingEnabled = false
        // Requests the first group page at groupCursor, which starts at 0.
        loadGroups()
    }

    override fun setListener() {
        smartLayout?.apply {
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Each pull-up requests the page at the current trendCursor.
                    loadTrends()
                }
            })
        }
        myAllText?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Opens the group screen through ARouter and passes the player id under the
                    // key "playerId".
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/group/MyGroupsActivity")
                            .withLong("playerId", playerId).navigation()
                }
            })
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun refreshTrends() {
        // Going back to 0 makes the next showTrends treat its result as a first page: it replaces
        // the items and sends the report. Clearing the no-more-data flag lets load-more fire
        // again.
        trendCursor = 0
        smartLayout?.setNoMoreData(false)
    }

    override fun refreshGroupTrends() {
        groupCursor = 0
    }

    override fun getUserId(): Long {
        return playerId
    }

    override fun showGroupTrends(groupStats: MutableList<GroupStat>?, cursor: Int) {
    }

    private fun loadTrends() {
        // -1 means the last page has been reached, so the footer is put in no-more-data state and
        // no request is made.
        if (trendCursor == -1) {
            smartLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        // 获取卡片数据
        presenter.loadTrendList(playerId, trendCursor)
    }

    private fun loadGroups() {
        if (groupCursor == -1) return
        presenter.loadGroupTrends(1, playerId, groupCursor)
    }

    override fun showTrends(newTrends: MutableList<Trend>?, cursor: Int) {
        // A null page is ignored, and trendCursor is left unchanged.
        newTrends?.apply {
            // 加载第一页时上报
            if (trendCursor == 0) {
                // The report is sent for every first page, including an empty one.
                reportSelfDynamic()
            }
            // With trendCursor 20, an empty page with cursor -1 sets trendCursor to -1 and shows
            // no-more-data, so the next loadTrends returns early. An empty first page only shows
            // the empty panel.
            if (newTrends.isEmpty()) {
                if (trendCursor == 0) {
                    showEmptyState()
                } else {
                    trendCursor = cursor
                    smartLayout?.finishLoadMoreWithNoMoreData()
                }
                return
            }
            smartLayout?.setEnableLoadMore(true)
            trendRecycler?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
            // 如果是加载第一页数据
            if (trendCursor == 0) {
                //清除getTrendIds列表中的元素。此调用返回后，集合将为空。
                trendAdapter?.getTrendIds()?.apply {
                    // Clearing the ids first means nothing from an earlier load goes to
                    // filterNewTrends along with the new first page.
                    clear()
                }
                trendAdapter?.setItems(
                        presenter.filterNewTrends(
                                trendAdapter?.getTrendIds(),
                                newTrends
                        )
                )
            } else {
                // 加载更多
                view?.apply {
                    // Appended pages are added 1500 ms after they arrive, and only then does the
                    // load-more animation finish.
                    postDelayed({
                        trendAdapter?.addItems(
                                presenter.filterNewTrends(
                                        trendAdapter?.getTrendIds(),
                                        newTrends
                                )
                        )
                        smartLayout?.finishLoadMore()
                    }, 1500)
                }
            }
            // The cursor is saved right away, before the delayed append runs, so another load-more
            // in that gap asks for the following page.
            trendCursor = cursor
        }
    }

    private fun reportSelfDynamic() {
        // The report key is chosen by whether the player is the current user, and it always
        // carries k1 = 0.
        ServiceHelper.getService(ReportProvider::class.java)
                .reportEntry(
                        ReportEntry(
                                if (presenter.isSelfUser(playerId))
                                    "selfDynamic01"
                                else
                                    "selfDynamic02"
                        )
                                .addIntParam("k1", 0)
                )
    }

    override fun removeTrend(trendId: Long) {
        // Ids of zero or below are ignored.
        if (trendId <= 0) return
        // Walks the adapter items and removes each match through the iterator. The index is looked
        // up before removal so notifyItemRemoved gets the old position.
        val iterator = trendAdapter?.getItems()?.iterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val trend = iterator.next() as Trend
                if (trend.id == trendId) {
                    val index = trendAdapter?.getItems()?.indexOf(trend)
                    // Removing the first item of the user's own list posts ChannelFlag(true).
                    if (index != null && index == 0) {
                        if (presenter.isSelfUser(playerId)) {
                            CoreEvents.post(CommunityDataModels.ChannelFlag(true))
                        }
                    }
                    if (index != null && index == -1) {
                        continue
                    }
                    iterator.remove()
                    index?.let { trendAdapter?.notifyItemRemoved(it) }
                    // The detail is reloaded after each removal.
                    presenter.loadTrendDetail(playerId)
                    // If the removal empties the list, the empty panel and its message come back.
                    if (trendAdapter?.getItems()?.size == 0) {
                        showEmptyState()
                    }
                }
            }
        }
    }

    private fun showEmptyState() {
        // Turning off load-more here stops pull-up paging while the empty panel is shown;
        // showTrends turns it on again for a non-empty page.
        smartLayout?.setEnableLoadMore(false)
        emptyLayout?.visibility = View.VISIBLE
        trendRecycler?.visibility = View.GONE
        emptyTipsView?.apply {
            if (presenter.isSelfUser(playerId)) {
                text = getString(R.string.trend_mine_empty)
            } else {
                text = getString(R.string.trend_other_empty)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
