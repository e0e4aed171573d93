/*
 * Shows a room's vote records as expandable groups in a paged ExpandableListView; clicking a child
 * posts an EnterRoomKit.EnterOptions event built from that child's playerId. findView renders the
 * tip and configures the refresh layout for load-more only. setupList creates the adapter once,
 * wires the child click and requests page 1. loadPage records requestedPage before calling the
 * presenter, and showRoomRecords copies it into page only when an answer arrives, so page advances
 * only on a response. clear just ends the footer animation and leaves page unchanged, so the next
 * load-more asks for the same page.
 */
package com.telbenia.app.room.plugin.vote

import android.text.Html
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.widgets.refresh.RefreshFooterView
import com.telbenia.app.widgets.refresh.RefreshHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPCacheFragment

class VoteRoomRecordFragment : MVPCacheFragment<VoteRoomRecordView, RoomVoteRecordPresenter>(), VoteRoomRecordView {

    private var adapter: VoteExpandAdapter? = null
    /**
     * Last page that was answered; load-more requests the one after it.
     */
    private var page = 1
    /**
     * Page of the request in flight, adopted into page by showRoomRecords.
     */
    private var requestedPage = 1
    override fun createPresenter(): RoomVoteRecordPresenter = newPresenter()
    private lateinit var mRefreshLayout : SmartRefreshLayout
    private lateinit var mListView : ExpandableListView

    private var noVoteRecordView : TextView? = null

    protected fun newPresenter() = RoomVoteRecordPresenter()

    override fun getContentViewId(): Int = R.layout.room_vote_room_record_fragment

    override fun initBefore() {
    }

    override fun findView() {
        val tv = findViewById(R.id.tv_tip) as TextView
        val color = context?.resources?.getColor(R.color.COLOR_DT10)
        // HTML tip whose font color comes from the COLOR_DT10 resource, rendered through
        // Html.fromHtml.
        val text = "投票记录仅保存<font color='%s'>最新7日</font>的信息".format(color)
        tv.text = Html.fromHtml(text)

        mRefreshLayout = findViewById(R.id.refreshLayout_lattest) as SmartRefreshLayout
        mListView = findViewById(R.id.ev_view) as ExpandableListView
        noVoteRecordView = findViewById(R.id.tv_no_vote_record) as TextView
        mRefreshLayout.setEnableOverScrollBounce(true)
        mRefreshLayout.setRefreshHeader(RefreshHeaderView(mActivity).setPullEnabled(false))
        mRefreshLayout.setRefreshFooter(RefreshFooterView(mActivity).setNoMoreDataFlag(true))
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setHeaderMaxDragRate(0.3f)
        mRefreshLayout.setFooterMaxDragRate(0.3f)
        // Header dividers and the default group indicator arrow are switched off.
        mListView.setHeaderDividersEnabled(false)
        mListView.setGroupIndicator(null)
    }

    override fun getContainerViewId(): Int = 0

    override fun setView() {
        setupList()
    }

    override fun setListener() {
        mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            // Loads the next page of records
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The field is advanced when the page is answered, so showRoomRecords compares against
                // the page being answered.
                loadPage(page + 1)
            }
        })

    }

    fun setupList() {
        // An existing adapter instance is kept, so calling setupList again does not create a new
        // one.
        if(adapter == null) {
            adapter = VoteExpandAdapter(mActivity)
        }
        // The child is looked up in the adapter and cast to VoteExpandlistChildBean; returning
        // true marks the click as handled.
        mListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val child = adapter!!.getChild(groupPosition, childPosition) as VoteExpandlistChildBean
            CoreEvents.post(EnterRoomKit.EnterOptions(child.playerId, true))
            true
        }
        mListView.setAdapter(adapter)
        loadPage(page)
    }
    private fun loadPage(page:Int) {
        // Stored before the request so the answer can be matched to the page it was asked for.
        requestedPage = page
        (presenter as RoomVoteRecordPresenter).fetchRoomVoteRecord(page,10)
    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showRoomRecords(voteList: List<VoteExpandlistGroupBean>) {
        // Adopts the requested page once results arrive, e.g. page 1 answered, load-more requests
        // 2, and an answer for 2 sets page to 2, so the next load-more asks for 3.
        page = requestedPage
        if (voteList.isEmpty()) {
            // An empty first page hides the list and shows the empty text; an empty later page
            // marks the footer as having no more data.
            if (page == 1) {
                mRefreshLayout.visibility = View.GONE
                noVoteRecordView?.visibility = View.VISIBLE
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            return
        }
        noVoteRecordView?.visibility = View.GONE
        mRefreshLayout.visibility = View.VISIBLE
        // Groups are always appended, page 1 included; the list view is passed along with them.
        adapter?.addGroups(mListView, voteList)
        mRefreshLayout.finishLoadMore()
    }

    override fun clear() {
        // Only the footer animation is ended; page stays at the last answered value, so a retry
        // re-requests the following page.
        mRefreshLayout.finishLoadMore()
    }
}
