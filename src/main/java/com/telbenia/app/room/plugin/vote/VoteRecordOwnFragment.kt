/*
 * Shows the user's own vote records as a paged list that grows through load-more, and switches to
 * an empty-state text when the first page comes back empty. setView calls setupList, which
 * configures the SmartRefreshLayout and adapter and requests page 1 through the presenter. The
 * load-more listener bumps the page field before asking for the next page. The presenter answers
 * through showOwnRecords, which replaces the list on page 1 and appends otherwise, or through
 * clear, which steps the page back.
 */
package com.telbenia.app.room.plugin.vote

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.plugin.vote.adapter.VoteRecordOwnAdapter
import com.telbenia.app.widgets.refresh.RefreshFooterView
import com.telbenia.app.widgets.refresh.RefreshHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPCacheFragment

class VoteRecordOwnFragment : MVPCacheFragment<VoteOwnRecordView, VoteRecordPresenter>(), VoteOwnRecordView {

    private var adapter: VoteRecordOwnAdapter? = null
    /**
     * Page most recently requested, starting at 1. It is raised before the request is sent, so
     * showOwnRecords and clear read it as the page being answered.
     */
    private var page = 1
    private lateinit var mRvData : RecyclerView
    private lateinit var mRefreshLayout : SmartRefreshLayout
    private var noVoteRecordView : TextView? = null
    override fun createPresenter(): VoteRecordPresenter = newPresenter()
    
    override fun getContentViewId(): Int = R.layout.room_vote_own_record_fragment

    override fun initBefore() {
    }

    override fun findView() {
        mRefreshLayout = findViewById(R.id.refreshLayout_lattest) as SmartRefreshLayout
        mRvData = findViewById(R.id.rv_data) as RecyclerView
        noVoteRecordView = findViewById(R.id.tv_no_vote_record) as TextView
        val tv = findViewById(R.id.tv_tip) as TextView
        val color = context?.resources?.getColor(R.color.COLOR_DT10)
        // The tip is built as HTML whose font tag takes its color attribute from the COLOR_DT10
        // resource, then rendered with Html.fromHtml.
        val text = "投票记录仅保存<font color='%s'>最新7日</font>的信息".format(color)
        tv.text = Html.fromHtml(text)
    }

    override fun getContainerViewId(): Int = 0

    override fun setView() {
        setupList()
    }

    override fun setListener() {
        mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            // Loads the next page of records
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so showOwnRecords sees the page it answers; clear
                // steps it back again.
                page++
                loadPage(page)
            }
        })
    }

    fun setupList() {
        mRefreshLayout.setEnableOverScrollBounce(true)
        // Pull-to-refresh is switched off here and below, leaving only the load-more footer; the
        // 0.3f drag rates limit how far header and footer can be overscrolled.
        mRefreshLayout.setRefreshHeader(RefreshHeaderView(mActivity).setPullEnabled(false))
        mRefreshLayout.setRefreshFooter(RefreshFooterView(mActivity).setNoMoreDataFlag(true))
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setHeaderMaxDragRate(0.3f)
        mRefreshLayout.setFooterMaxDragRate(0.3f)
        mRvData.layoutManager = LinearLayoutManager(mActivity)
        adapter = VoteRecordOwnAdapter(mActivity)
        mRvData.adapter = adapter
        loadPage(page)
    }

    /**
     * Every request asks for 10 records of the given page.
     */
    private fun loadPage(page:Int) {
        (presenter as VoteRecordPresenter).loadVoteRecord(page,10)
    }
    protected fun newPresenter() = VoteRecordPresenter()
    override fun needCacheInMemory(): Boolean = false

    override fun showOwnRecords(voteList: List<VoteRecordOwnItemBean>) {
        if(voteList.isEmpty()) {
            // An empty first page means there are no records, so the list is hidden and the empty
            // text shown; an empty later page only marks the footer as having no more data.
            if(page == 1) {
                mRefreshLayout.visibility = View.GONE
                noVoteRecordView?.visibility = View.VISIBLE
            }else {
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            return
        }
        noVoteRecordView?.visibility = View.GONE
        mRefreshLayout.visibility = View.VISIBLE

        // Page 1 replaces whatever the adapter held, while later pages are appended after it.
        if(page == 1) {
            adapter?.clear()
            adapter?.setItems(voteList)
        }else {
            adapter?.addItems(voteList)
        }
        mRefreshLayout.finishLoadMore()
    }

    override fun onBackPressed(): Boolean  = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clear() {
        // Steps back so the next load-more asks for the same page again; it never drops below 1,
        // e.g. page 3 becomes 2, page 1 stays 1.
        if (page > 1) page--
        mRefreshLayout.finishLoadMore()
    }
}
