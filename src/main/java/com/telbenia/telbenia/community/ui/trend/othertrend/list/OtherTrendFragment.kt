/*
 * Shows one player's trends page by page, with an empty-state panel when there is nothing to show.
 * setupList builds the adapter and requests page 0, and each load-more requests the stored page.
 * The presenter answers through showTrends, which replaces the rows for page 0, appends later
 * pages after a 1500 ms delay, and then stores nextPage as the page to request next. A page value
 * of -1 stops further requests. reloadTrends restarts from page 0 and cancels any pending append,
 * and removeTrend drops a deleted trend from the adapter.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trends.FeedMessages
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.b.CommunityDataModels
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportProvider
import com.telbenia.app.widgets.refresh.RefreshFooterView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.MVPCacheFragment

class OtherTrendFragment: MVPCacheFragment<TrendListView, TrendPresenter>(), TrendListView {


    private var emptyLayout: LinearLayout? = null
    private var listView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var emptyTipsView : TextView? = null

    private var adapter: OtherTrendAdapter? = null

    private var layoutManager: LinearLayoutManager? = null


    private var trends: MutableList<FeedMessages.Trend>? = null
    private var playerId: Long = 0;
    /**
     * The page to request next: 0 means the first load or a reload, and -1 makes loadPage stop
     * without a request.
     */
    private var page = 0
    /**
     * Holds the delayed append that is waiting to run, so reloadTrends can cancel it before a
     * fresh page 0 replaces the rows.
     */
    private var pendingAppend: Runnable? = null


    companion object {
        fun newInstance(playerId: Long): OtherTrendFragment {
            val arg = Bundle()
            arg.putLong("playerId", playerId)
            val fragment = OtherTrendFragment()
            fragment.arguments = arg
            return fragment

        }
    }

    override fun createPresenter(): TrendPresenter = newPresenter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The player id comes only from the arguments set by newInstance.
        playerId = arguments?.getLong("playerId") as Long
    }

    protected fun newPresenter() = TrendPresenter()

    override fun needCacheInMemory() = false

    override fun initBefore() {

    }

    override fun getContainerViewId() = 0


    override fun onBackPressed(): Boolean = false

    override fun getContentViewId() = R.layout.community_fragment_trend

    override fun findView() {
        emptyLayout = findViewById(R.id.ll_empty) as LinearLayout
        refreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        listView= findViewById(R.id.rv_trend_data) as RecyclerView
        emptyTipsView = findViewById(R.id.tv_empty_tips) as TextView
    }

    override fun setView() {
        showEmpty()
        setupList()
    }

    private fun setupList() {
        if (trends == null) {
            trends = ArrayList()
        }
        // Cleared even when the list already exists, so calling setView again starts from an empty
        // list.
        trends?.clear()

        // Pull-to-refresh is off; only the load-more footer drives paging, and it stays visible
        // after the last page.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableFooterFollowWhenNoMoreData(true)
        refreshLayout?.setRefreshFooter(RefreshFooterView(context).setNoMoreDataFlag(true))

        layoutManager = LinearLayoutManager(mActivity)
        listView?.layoutManager = layoutManager

        adapter = OtherTrendAdapter(context, playerId)
        listView?.adapter = adapter

        loadPage()
    }

    override fun setListener() {
            refreshLayout?.setOnLoadMoreListener(OnLoadMoreListener{
                loadPage()
            })
    }


    fun reloadTrends() {
        page = 0
        // If an append is cancelled, the loading footer is finished here, because the cancelled
        // runnable will never finish it.
        pendingAppend?.let {
            this.view?.removeCallbacks(it)
            refreshLayout?.finishLoadMore()
        }
        pendingAppend = null
        // Clears the no-more-data state left by an earlier last page, so loading more works again
        // after the reload.
        refreshLayout?.setNoMoreData(false)
        mPresenter?.requestTrends(playerId, page)
    }

    private fun loadPage(){
        // Example: a response with nextPage -1 stores -1 in page, so the next load-more only shows
        // the no-more-data footer.
        if (page == -1) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        presenter.requestTrends(this.playerId, page)

    }

    override fun showTrends(list: MutableList<FeedMessages.Trend>?, nextPage: Int) {

        // A null list is ignored, so page is not advanced and the footer is not finished.
        list ?: return

        // The page-entry report is sent for every page 0 response, including after reloadTrends.
        if (page == 0) {
            reportPageEntry()
        }


        // An empty first page shows the empty panel. An empty later page stores nextPage and marks
        // the footer as having no more data.
        if (list.isEmpty()) {
            if (page == 0) {
                //没数据
                showEmpty()
            } else {
                page = nextPage
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            return
        }
        refreshLayout?.setEnableLoadMore(true)
        listView?.visibility = View.VISIBLE
        emptyLayout?.visibility = View.GONE

        // Page 0 clears seenIds before filtering, so ids from before a reload do not hide rows in
        // the new list.
        if (page == 0) {
            adapter?.seenIds?.clear()
            adapter?.items = presenter.filterNewTrends(adapter?.seenIds, list)
        } else {
            // Later pages are added only after 1500 ms. The runnable clears pendingAppend itself,
            // so reloadTrends cancels only an append that has not run yet.
            val append = Runnable {
                    pendingAppend = null
                    adapter?.addItems(presenter.filterNewTrends(adapter?.seenIds, list))
                    refreshLayout?.finishLoadMore()
            }
            pendingAppend = append
            this.view?.postDelayed(append, 1500L)

        }

        // Stored right away, before the delayed append runs, so the next load-more already uses
        // the new page.
        page = nextPage.toInt()

    }

    private fun reportPageEntry() {
        // The report id depends on whether the player is the current user.
        SC.get(ReportProvider::class.java).reportEntry(ReportEntry(if (presenter.isSelf(playerId)) "selfDynamic01" else "selfDynamic02").addIntParam("k1", 0))

    }

    override fun removeTrend(trendId: Long) {
        if (trendId > 0) {
            // Walks adapter.items and removes each match through the iterator.
            val each = adapter?.items?.iterator()
            while (each?.hasNext() == true) {
                val au = each.next()
                if (au.id == trendId) {
                    val idx = adapter?.items?.indexOf(au)
                    // If the current user's newest trend (index 0) is removed, a ChannelFlag(true)
                    // event is posted.
                    if (idx == 0 && presenter.isSelf(playerId)) {
                        //删除了自己最新的一条动态，发送通知
                        CoreEvents.post(CommunityDataModels.ChannelFlag(true))
                    }
                    if (idx != -1) {
                        each.remove()
                        if (idx != null) {
                            // notifyItemRemoved uses the index found before the removal, so the
                            // row animates out from its old position.
                            adapter?.notifyItemRemoved(idx)
                        }
                        presenter.deleteTrend(playerId)
                        // Removing the last row switches to the empty panel, which also turns off
                        // load-more.
                        if (adapter?.items?.size == 0) {
                            showEmpty()
                        }
                    }
                }
            }
        }
    }

    private fun showEmpty() {
        refreshLayout?.setEnableLoadMore(false)
        emptyLayout?.visibility = View.VISIBLE
        listView?.visibility = View.GONE
        // The empty text depends on whether the player is the current user.
        emptyTipsView?.text = getString(if (presenter.isSelf(playerId)) R.string.trend_mine_empty else R.string.trend_other_empty)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
