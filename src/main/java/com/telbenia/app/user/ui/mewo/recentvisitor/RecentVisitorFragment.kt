/*
 * Shows the visitors of one user's profile as a paged list under a header of visit counts, and
 * lets the viewer hide, show again or remove a single visit record from a row menu. Loading starts
 * in loadFirstPage or refreshPage, which call the presenter. showVisitorNum fills the header and,
 * when there are any visits, resets pageIndex to 1 and asks for the first page. showVisitorPage
 * then fills or extends the adapter and closes the matching spinner. Row operations go to the
 * presenter with the row position, and onVisitorOpt applies the reply to the adapter only while
 * the fragment is visible.
 */
package com.telbenia.app.user.ui.mewo.recentvisitor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.EffectGroup
import app.room.ImageProtos
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.ui.mewo.adapter.VisitorAdapter
import com.telbenia.app.user.ui.mewo.view.dialog.VisitorMoreDialog
import com.telbenia.app.user.ui.mewo.view.dialog.VisitorWarningDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalvenix.core.service.ServiceHelper

/**
 * The adapter is built with this fragment as its listener, so onMoreClick receives each tapped row
 * together with its position.
 */
class RecentVisitorFragment : AbstractVisitorFragment(), VisitorAdapter.OnMoreClickListener {

    /**
     * Wraps the list; it is hidden whenever the empty or network-error layout is shown in its
     * place.
     */
    private var contentLayout: LinearLayout? = null

    /**
     * One-based page number sent with every status and operation request; reloadFirstPage resets
     * it and loadNextPage increments it.
     */
    private var pageIndex = 1

    /**
     * Tells showVisitorPage whether to finish a pull-to-refresh (true) or a load-more (false).
     */
    private var refreshing = false

    /**
     * True between onSupportVisible and onSupportInvisible; onVisitorOpt ignores replies that
     * arrive while it is false.
     */
    private var visibleToUser = false


    companion object {
        /**
         * The owner id travels in the arguments under the key that onAttach reads back.
         */
        fun newInstance(userId: Long): RecentVisitorFragment {
            val args = Bundle()
            args.putLong("myOwnerId", userId)
            val fragment = RecentVisitorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments the cast throws; if the key is missing, getLong yields 0.
        userId = arguments?.getLong("myOwnerId") as Long
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The page entry is reported each time the fragment becomes visible, not only on first
        // load.
        reportPageEntry("1")
        visibleToUser = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        visibleToUser = false
    }

    override fun getLayoutId(): Int {
        return R.layout.user_zone_visitor_look_me_layout

    }

    override fun findView() {
        super.findView()
        contentLayout = findViewById(R.id.ll_view) as LinearLayout?
        titleView = findViewById(R.id.tv_increase_num) as TextView?
        subtitleView = findViewById(R.id.tv_all_browse) as TextView?
        noticeView = findViewById(R.id.tv_browse_people_count) as TextView?
        countView = findViewById(R.id.tv_browse_count) as TextView?
        refreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        recyclerView = findViewById(R.id.rv_data) as RecyclerView
        // The adapter is created only when a context exists; otherwise visitorAdapter stays null
        // and every later safe call on it does nothing.
        visitorAdapter = context?.let { VisitorAdapter(it, this, 1) }
    }

    override fun setListener() {
        // Retry is only visible after a network failure; with the network back it restores the
        // list and restarts loading, otherwise it reports the failure again.
        retryButton?.setOnClickListener {
            if (isNetworkAvailable()) {
                contentLayout?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.GONE
                loadFirstPage()
            } else {
                onLoadFailed()
            }
        }
    }

    override fun onMoreClick(position: Int, visitorItem: EffectGroup.VisitorInfo) {
        reportAction(0, "1", "4")
        // visitState 1 marks a record that is already hidden; this flag later chooses operation 2
        // over operation 1.
        val hide = visitorItem.visitState == 1
        val userBasicMgr = ServiceHelper.getService(UserServiceApi::class.java).userBasicMgr
        // Read with safe calls because it can be null.
        val hideProfile = userBasicMgr.statsReporter.reportData
        val moreDialog =
            VisitorMoreDialog(context, hideProfile?.hideDescribe, true, hide, false)
        moreDialog.setListener(object : VisitorMoreDialog.VisitorMoreListener {

            override fun onHideRecord() {
                var shouldHide = false
                // The block runs whether or not hideDescribe is null, and `it` is the text passed
                // to the warning dialog.
                hideProfile?.hideDescribe.also {
                    val myCharm = ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.charmLevel
                    val myWealth = ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.wealthLevel
                    // Type 1 checks wealth, 2 charm, 3 either, 4 both, each strictly above
                    // hideLimitLv. For example, with a limit of 10, wealth 11 and charm 5 pass
                    // type 3 but fail type 4. Any other type, or a null profile, refuses.
                    shouldHide = when (hideProfile?.hideLimitType) {
                        2 -> myCharm > hideProfile?.hideLimitLv!!
                        1 -> myWealth > hideProfile?.hideLimitLv!!
                        3 -> myWealth > hideProfile?.hideLimitLv!! || myCharm > hideProfile?.hideLimitLv!!
                        4 -> myWealth > hideProfile?.hideLimitLv!! && myCharm > hideProfile?.hideLimitLv!!
                        else -> false
                    }

                    // The current page and row position go with the request so the reply can be
                    // mapped back to the row in onVisitorOpt.
                    if (shouldHide) {
                        // 2 shows a hidden record again, 1 hides it
                        (mPresenter as RecentVisitorPresenter?)?.sendVisitorOperation(
                            userId,
                            visitorItem.id,
                            if (hide) 2 else 1,
                            pageIndex, visitorItem.visitorId, position
                        )
                    } else {
                        // When the level check fails, nothing is sent to the presenter.
                        VisitorWarningDialog(context, it).show()
                        reportAction(0, "1", "6")
                    }
                }
            }

            // Removal uses operation 5 and, unlike hiding, needs no level check.
            override fun onRemoveRecord() {
                (mPresenter as RecentVisitorPresenter?)?.sendVisitorOperation(
                    userId,
                    visitorItem.id,
                    5,
                    pageIndex,
                    visitorItem.visitorId,
                    position
                )
            }

            override fun onCancel() {
                reportAction(0, "1", "3")
            }

        })
        moreDialog.show()
    }


    /**
     * Restarts paging and re-enables load-more, which finishLoadMoreWithNoMoreData may have turned
     * off.
     */
    private fun reloadFirstPage() {
        pageIndex = 1
        refreshLayout?.setNoMoreData(false)
        (presenter as RecentVisitorPresenter).updateVisitorStatus(userId, pageIndex)
    }

    /**
     * Setting refreshing makes showVisitorPage close the pull-to-refresh header; without a network
     * it falls back to onLoadFailed.
     */
    override fun refreshPage() {
        if (isNetworkAvailable()) {
            refreshing = true
            (presenter as RecentVisitorPresenter).loadVisitors()
        } else {
            onLoadFailed()
        }
    }

    override fun loadFirstPage() {
        if (isNetworkAvailable()) {
            // the limits the row menus and their warning read (both visitor pages)
            (presenter as RecentVisitorPresenter).loadNextVisitorPage()
            // Shows the refresh header after a 300 ms delay.
            refreshLayout?.autoRefresh(300)
        } else {
            // When offline at start, the list is replaced by the error layout with a retry button,
            // which setListener handles.
            contentLayout?.visibility = View.GONE
            backgroundLayout?.setBackgroundResource(R.drawable.bg_vistor_net_error)
            tipsView?.text = context?.getString(R.string.user_zone_network_error)
            emptyLayout?.visibility = View.VISIBLE
            retryButton?.visibility = View.VISIBLE
        }
    }

    override fun loadNextPage() {
        if (isNetworkAvailable()) {
            refreshing = false
            // The page index is raised before the request and refreshing is cleared, so the reply
            // is appended and closes load-more.
            pageIndex++
            (presenter as RecentVisitorPresenter).updateVisitorStatus(userId, pageIndex)
        } else {
            onLoadFailed()
        }
    }

    override fun showVisitorNum(stats: ImageProtos.VisitStats?) {
        // A null reply leaves the header and the list unchanged.
        if (stats == null) {
            return
        }
        subtitleView?.text = stats.totalVisitNum.toString()
        // The new-visits badge shows only for a positive count.
        titleView?.visibility = if (stats.addNum > 0) View.VISIBLE else View.GONE
        titleView?.text = stats.addNum.toString()
        noticeView?.text = stats.todayVisitor.toString()
        countView?.text = stats.todayVisitNum.toString()
        if (stats.totalVisitNum == 0L) {//空界面
            contentLayout?.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
            tipsView?.text = context?.getString(R.string.user_zone_empty)
            retryButton?.visibility = View.GONE
            backgroundLayout?.setBackgroundResource(R.drawable.bg_vistor_empty)
        } else {
            contentLayout?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
            // Rows are fetched only for a non-zero total; a zero total shows the empty state
            // without any list request.
            reloadFirstPage()
        }
    }

    override fun showVisitorPage(visitorInfoList: List<EffectGroup.VisitorInfo>?, ownerId: Long) {
        // Replies with no list or for another owner are dropped.
        if (visitorInfoList == null || userId != ownerId) {
            return
        }
        // An empty first page only ends the refresh; an empty later page marks the end, so
        // load-more is no longer offered.
        if (visitorInfoList.size == 0) {
            if (pageIndex == 1) {
                refreshLayout?.finishRefresh()
                titleView?.visibility = View.GONE
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            return
        }
        if (pageIndex == 1) {
            // The selected-id set is cleared first so page 1 is deduplicated from scratch; later
            // pages pass the same set, still holding earlier entries, and are appended.
            visitorAdapter?.getSelectedIds()?.clear()
            visitorAdapter?.items = (presenter as RecentVisitorPresenter).removeDuplicates(
                visitorAdapter?.getSelectedIds(), visitorInfoList
            )
        } else {
            visitorAdapter?.addItems(
                (presenter as RecentVisitorPresenter).removeDuplicates(
                    visitorAdapter?.getSelectedIds(), visitorInfoList
                )
            )
        }
        // refreshing is true after refreshPage and false after loadNextPage; reloadFirstPage
        // leaves it unchanged.
        if (refreshing) {
            titleView?.visibility = View.GONE
            refreshLayout?.finishRefresh()
        } else {
            refreshLayout?.finishLoadMore()
        }
    }

    override fun onVisitorOpt(listType: Int, opType: Int, position: Int) {
        // Replies that arrive while the fragment is hidden are dropped, including the adapter
        // update.
        if (!visibleToUser) return
        showOperationResult(listType, opType)
        // 5 removes the record, 2 shows it again, 1 hides it
        when (opType) {
            5 -> removeVisitorItem(listType, position)
            2 -> updateVisitState(listType, position, 0)
            1 -> updateVisitState(listType, position, 1)
        }

    }

    private fun updateVisitState(listType: Int, position: Int, visitState: Int) {
        // Only listType 0 changes this adapter's rows, while the action is reported for any list
        // type.
        if (listType == 0) {
            visitorAdapter?.items?.get(position)?.visitState = visitState
            visitorAdapter?.notifyItemChanged(position)
        }
        if (visitState == 1) {
            reportAction(listType, "1", "2")
        } else if (visitState == 0) {
            reportAction(listType, "1", "5")
        }
    }

    private fun removeVisitorItem(listType: Int, position: Int) {
        // As with updateVisitState, only listType 0 removes a row here.
        if (listType == 0) {
            visitorAdapter?.notifyItemRemoved(position)
            visitorAdapter?.items?.removeAt(position)
        }
        reportAction(listType, "1", "1")
    }
}
