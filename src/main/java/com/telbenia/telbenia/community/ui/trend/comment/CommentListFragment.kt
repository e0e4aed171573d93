/*
 * Shows the comments of one trend in a vertical RecyclerView, fetching pages through
 * CommentListPresenter and patching the adapter in place when comments or replies are added or
 * deleted. initBefore reads the fragment arguments, setView builds the adapter and asks for the
 * first page, and setListener wires the long-press menu and a scroll listener that asks for
 * further pages. The presenter calls back into addItem for the first page, removeItem for later
 * pages and clearItems once nothing is left. A commentId above zero puts the list in reply mode
 * for that comment; otherwise it holds top-level comments.
 */
package com.telbenia.telbenia.community.ui.trend.comment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.b.CommunityDataModels.CommentedScore
import com.telbenia.telbenia.community.ui.trend.menu.MenuDialogFragment
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.hall.ListDividerDecoration
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.ArrayUtils
import app.trends.FeedMessages.CommentInfo
import app.trends.FeedMessages.CommentList
import app.trends.FeedMessages.LikerInfo

class CommentListFragment : MVPCacheFragment<TrendCommentsView, CommentListPresenter>(), TrendCommentsView {
    @BindView(R.id.trend_comment_rv)
    lateinit var mRecyclerView: RecyclerView
    /**
     * Stays -1 only when the fragment has no arguments at all, because Bundle.getLong returns 0
     * for a missing key.
     */
    private var trendId: Long = -1
    /**
     * Above zero, this is the comment whose replies are listed, and getPosition reports it to the
     * presenter.
     */
    private var commentId: Int = 0
    private var playerId: Long = 0
    private var commentType: Int = 0
    /**
     * Author of the trend, known only after the first page reaches addItem, so until then the
     * owner branch of the long-press menu cannot match.
     */
    private var trendsPlayerId: Long = 0
    lateinit var mAdapter: CommentAdapter

    override fun needCacheInMemory(): Boolean = false

    override fun createPresenter(): CommentListPresenter {
        return newPresenter()
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_trend_comment_list
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    protected fun newPresenter(): CommentListPresenter {
        return CommentListPresenter()
    }

    override fun findView() {
        ButterKnife.bind(this, this.mContentView)
    }

    override fun setView() {
        mAdapter = CommentAdapter(mActivity, commentType, playerId)
        val layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = mAdapter
        val dividerDecoration = ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 1, context!!.resources.getColor(R.color.color_f2f2f2))
        mRecyclerView.addItemDecoration(dividerDecoration)
        // Requested only after mAdapter exists, because every presenter callback writes into it.
        presenter.loadComments(trendId, commentId)
    }

    override fun setListener() {
        // The first matching branch wins: the viewer's own comment gives menu 2, the trend owner
        // gets 4, a muted or paid session also gets 4, and everyone else gets 3.
        mAdapter.setItemLongClickListener(object : CommentAdapter.CommentClickListener {
            override fun onCommentClick(comment: CommentInfo?) {
                if (comment == null) return
                val commentPlayer = comment.commentPlayer ?: return
                val userId = SC.get(UserServiceApi::class.java).userSession.profile.id
                when {
                    commentPlayer.id == userId -> showMenuDialog(2, comment.commentId, commentPlayer.id, commentPlayer.nickName) // 点击自己的评论  能进行删除操作
                    trendsPlayerId == SC.get(UserServiceApi::class.java).userSession.profile.id ->
                        showMenuDialog(4, comment.commentId, commentPlayer.id, commentPlayer.nickName)
                    SC.get(UserServiceApi::class.java).userSession.flags.isMuted ||  //被禁言或者公会禁言   就只有删除功能
                        SC.get(UserServiceApi::class.java).userSession.flags.isPaid ->
                        showMenuDialog(4, comment.commentId, commentPlayer.id, commentPlayer.nickName)
                    else -> showMenuDialog(3, comment.commentId, commentPlayer.id, commentPlayer.nickName)
                }
            }
        })
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each drag or idle state with the last row visible issues another request while
                // hasMore holds. For example, with itemCount 10, lastPos 9 is at least 9 and
                // triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastPos = layoutManager.findLastVisibleItemPosition()
                    // With no layout manager the count falls back to 1, giving a last index of 0.
                    val lastPosition = (recyclerView.layoutManager?.itemCount ?: 1) - 1
                    if (lastPos >= lastPosition) {
                        if (presenter.hasMore()) {
                            presenter.loadComments(trendId, commentId)
                        }
                    }
                }
            }
        })
    }

    override fun initBefore() {
        // The elvis defaults apply only when arguments is null, since a missing key already reads
        // as 0.
        commentType = arguments?.getInt("comment_type") ?: 0
        trendId = arguments?.getLong("trendId") ?: -1
        commentId = arguments?.getInt("commentId") ?: 0
        playerId = arguments?.getLong("playerId") ?: 0
    }

    /**
     * Hands the first page to setItems, sets footer state 1 and records the trend author for the
     * menu checks.
     */
    override fun addItem(commentList: CommentList?) {
        if (commentList != null) {
            val details = commentList.details
            mAdapter.setItems(details.asList())
            mAdapter.setFooterState(1)//1：有更多数据可以加载
            this.trendsPlayerId = commentList.trendsPlayerId
        }
    }

    /**
     * Passes a later page to addItems and leaves the footer state unchanged.
     */
    override fun removeItem(commentList: CommentList?) {
        if (commentList != null) {
            val details = commentList.details
            mAdapter.addItems(details.asList())
        }
    }

    /**
     * Only switches the footer to state 2; the loaded items stay.
     */
    override fun clearItems() {
        mAdapter.setFooterState(2)//2：没有更多数据可以加载
    }

    override fun getTrendId(): Long {
        return trendId
    }

    override fun getPosition(): Int {
        return commentId
    }

    /**
     * 添加新的评论（commentId<=0）或者添加新的回复（commentId>0）
     */
    override fun addComment(event: CommentedScore) {
        val newComment = buildComment(event)
        if (commentId > 0) {    //回复评论
            // event.score names the comment being answered. When it differs from the thread root,
            // the reply targets another reply, so its author is copied into toPlayer.
            if (event.score != commentId) setReplyTarget(newComment, event.score)
            mAdapter.items.add(newComment)
            // Both positions are taken from itemCount after the add. With itemCount 12, the insert
            // is reported at 10 and rows 10 to 12 are rebound.
            mAdapter.notifyItemInserted(mAdapter.itemCount - 2)   //添加回复插入到列表末尾
            mAdapter.notifyItemRangeChanged(mAdapter.itemCount - 2, 3)
        } else {    //添加新的评论
            mAdapter.items.add(0, newComment) //添加新的评论插入到列表头
            mAdapter.notifyItemInserted(0)   //通知适配器在这个位置插入了一个item
            // Rebinds every row, because all existing items have shifted down by one.
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
            mRecyclerView.scrollToPosition(0)//RecyclerView滑动到特定位置开始显示 参数为要移动的目标item的位置。
        }
    }

    /**
     * Appends a reply under the top-level item whose commentId matches, then rebinds only that
     * row. The return inside the inline forEachIndexed leaves the method at the first match, and
     * when nothing matches nothing changes.
     */
    override fun addCommentAt(event: CommentedScore, parentCommentId: Int) {
        val newReply = buildComment(event)
        mAdapter.items.forEachIndexed { position, commentInfo ->
            if (commentInfo.commentId == parentCommentId) {
                if (commentInfo.comments == null) commentInfo.comments = CommentList()
                val replies = arrayOf(newReply)
                if (commentInfo.comments.details != null) {
                    if(commentInfo.comments.details.isNotEmpty()) {
                        // Arrays cannot grow, so + builds a new array with the reply last; two
                        // replies become three.
                        commentInfo.comments.details = commentInfo.comments.details + replies
                    }else{
                        commentInfo.comments.details = replies
                    }
                } else {
                    commentInfo.comments.details = replies
                }
                // The count is raised by hand because replacing the details array does not update
                // commentNum.
                if (null != commentInfo.comments) commentInfo.comments.commentNum++
                mAdapter.notifyItemChanged(position)
                return
            }
        }
    }

    /**
     * A negative parentId means a top-level comment itemId is deleted; otherwise itemId is a reply
     * removed from the parent's nested details.
     */
    override fun updateCounts(itemId: Int, parentId: Int) {
        //如果是删除评论
        if (parentId < 0) {
            mAdapter.items.indexOfFirst { it.commentId == itemId }.let {
                if (it >= 0) {
                    mAdapter.items.removeAt(it)
                    mAdapter.notifyItemRemoved(it)
                    // Rebinds from the removed index to the end, since those rows moved up by one.
                    mAdapter.notifyItemRangeChanged(it, mAdapter.itemCount)
                }
            }
            return
        }
        //删除子评论
        mAdapter.items.forEachIndexed { index, comment ->
            if (comment.commentId == parentId) {
                if (null != comment.comments && null != comment.comments.details) {
                    val details: Array<CommentInfo> = comment.comments.details
                    val `is` = details.indexOfFirst { it.commentId == itemId }
                    if (`is` >= 0) {
                        // Sized one shorter to receive the remaining replies from
                        // ArrayUtils.removeAt; three replies leave an array of two.
                        val remaining = arrayOfNulls<CommentInfo>(details.size - 1)
                        ArrayUtils.removeAt(details, remaining as Array<CommentInfo>?, `is`)
                        if (null != comment.comments) comment.comments.details = remaining as Array<CommentInfo>?
                        comment.comments.commentNum--
                        mAdapter.notifyItemChanged(index)
                    }
                }
                // Stops once the parent is found, even when the reply id was not among its
                // details.
                return
            }
        }
    }

    /**
     * Builds a local CommentInfo for the signed-in user from the profile and the event, so the
     * list can show it without a reload.
     */
    private fun buildComment(event: CommentedScore): CommentInfo {
        val commentInfo = CommentInfo()
        val profile = SC.get(UserServiceApi::class.java).userSession.profile
        commentInfo.commentPlayer = LikerInfo()
        commentInfo.commentPlayer.id = profile.id
        commentInfo.commentPlayer.icon = profile.icon
        commentInfo.commentPlayer.nickName = profile.name
        commentInfo.commentPlayer.sex = profile.sex
        commentInfo.content = event.comment
        commentInfo.trendsId = event.id
        // Stored in seconds, dividing the millisecond clock by 1000.
        commentInfo.commentTime = System.currentTimeMillis() / 1000
        commentInfo.commentId = event.rank //event.rank实际上是作为评论的唯一标识ID的

        return commentInfo
    }

    /**
     * Searches only the adapter's top-level items. Without a match, toPlayer stays unset.
     */
    private fun setReplyTarget(commentInfo: CommentInfo, score: Int) {
        mAdapter.items.forEach { item ->
            if (item.commentId == score && item.commentPlayer != null) {
                commentInfo.toPlayer = LikerInfo()
                if (null != item.commentPlayer) {
                    commentInfo.toPlayer.id = item.commentPlayer.id
                    commentInfo.toPlayer.icon = item.commentPlayer.icon
                    commentInfo.toPlayer.nickName = item.commentPlayer.nickName
                    commentInfo.toPlayer.sex = item.commentPlayer.sex
                }
                return
            }
        }
    }

    /**
     *
     * @param menuType      2：删除自己的评论 3：删除你的评论并且禁言对方 4:删除别人的评论
     * @param commentId     评论or或回复commentId
     * @param playerId      被踢被禁 的用户的id
     * @param playerName    被踢被禁 的用户的的昵称
     */
    private fun showMenuDialog(menuType: Int, commentId: Int, playerId: Long, playerName: String) {
        // When the context is not a FragmentActivity, no menu is shown.
        if (context is FragmentActivity) {
            // The route builds the dialog with its arguments, and the as? cast yields null if the
            // route returns something other than MenuDialogFragment.
            val fragment = ARouter.getInstance().build("/ui/trend/MenuDialogFragment")
                .withInt("menuType", menuType)
                .withLong("playerId", playerId)
                .withLong("trendId", trendId)
                .withInt("commentId", commentId)
                .withString("playerName", playerName)
                .withString("reportEntryId", "dynamicDetail0101")
                .withSerializable("reportEntryMap", HashMap<String, String>())
                .navigation() as? MenuDialogFragment
            // The isAdded check keeps an instance that is already attached from being shown again.
            if (fragment != null && !fragment.isAdded) {
                fragment.show((context as FragmentActivity).supportFragmentManager, MenuDialogFragment::class.java.simpleName)
            }
        }
    }
}
