/*
 * Keeps a paged list of comments on one trend in step with the view. loadComments and
 * refreshLoadData request pages from the community host's trend controller, and
 * getCommentCallBack, a main-thread EventBus handler, takes back results that match the view's
 * trend id and position. handledIds and commentParents are shared by the handlers: filterDetails
 * fills them from each page so repeated top-level comments are dropped, onAddCommentEvent adds new
 * comments and replies to them, and onTrendOperEvent with code 4 uses them to tell a top-level
 * comment from a reply. The loading and refreshing flags gate further requests through hasMore,
 * and the handlers ignore events until onResume has run, except that a matching page result still
 * clears loading.
 */
package com.telbenia.telbenia.community.ui.trend.comment

import android.util.SparseIntArray
import androidx.collection.ArraySet
import app.trends.FeedMessages
import com.telbenia.telbenia.community.CommunityHost
import com.telbenia.telbenia.community.b.CommunityDataModels
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//文件：CommentListPresenter.kt
class CommentListPresenter : BasePresenter<TrendCommentsView>() {
    /**
     * Paging cursor passed to commentTrend; 0 means the first page, and after each result it takes
     * that page's nextIndex.
     */
    private var currentIndex = 0
    /**
     * Marks that no further page exists; a null page result also maps to this value.
     */
    private val emptyIndex = -1

    /**
     * Set while a request is outstanding; only getCommentCallBack for a matching view clears it,
     * so loadComments drops calls until then.
     */
    private var loading = false
    private var resumed = false
    private var refreshing = false

    /**
     * Ids of top-level comments already in the list, used to skip duplicates in later pages.
     */
    private val handledIds = ArraySet<Int>()
    /**
     * Maps a reply's comment id to the id of the top-level comment it sits under.
     */
    private val commentParents = SparseIntArray()

    fun loadComments(trendId: Long, pageSize: Int) {
        //防止加载
        if (!loading) {
            loading = true
            val trendCtrl = ServiceHelper.getService(CommunityHost::class.java).trendCtrl
            trendCtrl.commentTrend(trendId, currentIndex, pageSize)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLoadData(event: CommunityDataModels.IdScorePair) {
        if (resumed) {
            // Refresh only the view whose trend id matches event.id and whose position matches
            // event.score; both caches are emptied so the fresh first page is not filtered against
            // old ids.
            getView()?.takeIf { it.getTrendId() == event.id }?.let {
                it.takeIf { it.position == event.score }?.let {
                    refreshing = true
                    loading = true
                    handledIds.clear()
                    commentParents.clear()
                    // Requests from index 0, passing the view's position as the third argument
                    // where loadComments passes a page size.
                    ServiceHelper.getService(CommunityHost::class.java).trendCtrl
                        .commentTrend(getView()?.getTrendId() ?: 0L, 0, getView()?.position ?: 0)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCommentCallBack(event: CommunityDataModels.ExtendedInfo) {
        // Results are matched on trend id against event.time and on position against event.count.
        getView()?.takeIf {
            it.getTrendId() == event.time && it.position == event.count
        }?.let {
            if (resumed) {

                // The first result of a refresh restarts the cursor so that page goes through
                // addItem rather than removeItem.
                if (event.index == 0 && refreshing) {
                    currentIndex = 0
                    refreshing = false
                }

                //加载后回来赋值
                if (event.enabled) {
                    val commentList = filterDetails(event.bean)
                    if (currentIndex == 0) {
                        it.addItem(commentList)
                    } else {
                        it.removeItem(commentList)
                    }
                    // Example: nextIndex 20 sets the cursor to 20 for the next loadComments; a
                    // null list gives -1, which makes the view call clearItems.
                    currentIndex = commentList?.nextIndex ?: -1
                    if (currentIndex == emptyIndex) {
                        it.clearItems()
                    }
                }
            }
            // Cleared even when not resumed, so a result arriving before onResume still lets
            // loading start again.
            loading = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendOperEvent(event: CommunityDataModels.CommentInfo) {
        if (resumed) {
            if (event.code == 4) {
                getView()?.also {
                    if (it.getTrendId() == event.time) {
                        // A known top-level id is reported with -1 as its parent, otherwise a
                        // reply is reported with its parent id, and an id in neither cache is
                        // ignored.
                        if (handledIds.contains(event.count)) {
                            handledIds.remove(event.count)
                            it.updateCounts(event.count, -1)
                        } else {
                            val index = commentParents.indexOfKey(event.count)
                            if (index >= 0) {
                                // read the parent before the entry is removed
                                val parentId = commentParents[commentParents.keyAt(index)]
                                commentParents.delete(commentParents.keyAt(index))
                                it.updateCounts(
                                    event.count,
                                    parentId
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: CommunityDataModels.CommentedScore) {
        if (resumed) {
            if (event.id == getView()?.getTrendId()) {
                getView()?.also {
                    // With a score and view position 0 the event is a reply to comment score; a
                    // reply to a reply is filed under that reply's own parent, so with {7→3} a
                    // reply of rank 9 to 7 stores 9→3 and is added at 3.
                    if (event.hasScore() && it.position == 0) {
                        val index = commentParents.indexOfKey(event.score)
                        if (index < 0) {
                            commentParents.put(event.rank, event.score)
                            it.addCommentAt(event, event.score)
                        } else {
                            commentParents.put(
                                event.rank,
                                commentParents[commentParents.keyAt(index)]
                            )
                            it.addCommentAt(
                                event,
                                commentParents[commentParents.keyAt(index)]
                            )
                        }
                    } else {
                        // Otherwise rank is recorded as a top-level id so the same comment is
                        // dropped if it later turns up in a loaded page.
                        handledIds.add(event.rank)
                        it.addComment(event)
                    }
                }
            }
        }
    }

    /**
     * Keeps only top-level comments not yet in handledIds, records each kept id and maps its
     * nested replies to it, then replaces details in place; a null list or null details comes back
     * unchanged.
     */
    private fun filterDetails(commentList: FeedMessages.CommentList?): FeedMessages.CommentList? {
        commentList?.details?.let { list ->
            val filtered = ArrayList<FeedMessages.CommentInfo>()
            list.forEach { it ->
                if (!handledIds.contains(it.commentId)) {
                    handledIds.add(it.commentId)
                    it.comments?.details?.forEach { child ->
                        commentParents.put(child.commentId, it.commentId)
                    }
                    filtered.add(it)
                }
            }
            commentList.details = filtered.toTypedArray()
        }
        return commentList
    }

    fun hasMore(): Boolean {
        // True only when a next page exists and neither a load nor a refresh is in flight.
        return currentIndex != emptyIndex && !loading && !refreshing
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
