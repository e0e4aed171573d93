/*
 * Shows the action bar for one feed trend: like, comment, share, a more-options menu and an order
 * button. bindData caches the trend, attaches the presenter, draws the counts and like state, and
 * decides whether the order button shows. Each tap handler first asks clickFilter whether to skip
 * the tap, then reads the cached trend and either routes through ARouter, hands off to OrderCenter
 * or the presenter, or posts an event, and finally logs through mReportEntry. onLiked,
 * onCancelled, addCommentCount and hideLoading change the cached trend's counters in place and
 * redraw them, and the share, like and comment taps do nothing until bindData has supplied a
 * trend.
 */
package com.telbenia.telbenia.community.ui.trend.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.trends.FeedMessages
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.R2
import com.telbenia.telbenia.community.b.CommunityDataModels
import com.telbenia.telbenia.community.report.ReportFactory
import com.telbenia.telbenia.community.ui.trend.menu.MenuDialogFragment
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportProvider
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.order.OrderCenter
import com.telbenia.app.widgets.button.GradientButton
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.MVPBaseLayout
import com.dalvenix.core.util.ThrottleHelper

/**
 * Function: 话题操作view
 */

class TrendOperateView : MVPBaseLayout<TrendOperateContract, TrendOperatePresenter>, TrendOperateContract {

    /**
     * Decides what a comment tap does: TYPE_DEFAULT opens the detail page, TYPE_FOR_NEW_COMMENT
     * posts an event instead.
     */
    var mType = TYPE_DEFAULT //默认是话题页面

    /**
     * Read only inside bindData, so it must be set before bindData to affect the order button.
     */
    var mIsNeedShowOrderButton = true

    /**
     * Source of both the analytics events and the report parameters handed to the menu dialog;
     * when null, no events are logged.
     */
    var mReportEntry: ReportEntry? = null

    /**
     * Holds the same object passed to bindData, so the counter changes made here are visible to
     * whoever else holds that trend.
     */
    private var trendDetails: FeedMessages.Trend? = null

    private val clickFilter = ThrottleHelper()

    @BindView(R2.id.trend_operate_more_iv)
    lateinit var trend_operate_more_iv: View

    @BindView(R2.id.trend_comment_iv)
    lateinit var trend_comment_iv: View

    @BindView(R2.id.like_count_tv)
    lateinit var mLikeCountTv: TextView

    @BindView(R2.id.like_iv)
    lateinit var mLikeIv: ImageView

    @BindView(R2.id.community_tv_order_btn)
    lateinit var mTrendOrderBtn: GradientButton

    @BindView(R2.id.comment_tv)
    lateinit var mCommentCountTv: TextView

    @BindView(R2.id.share_iv)
    lateinit var mShareIv: ImageView


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Binds the annotated view fields and click handlers; the lateinit views cannot be touched
        // before this runs.
        ButterKnife.bind(this)
    }

    override fun initDelegate() {}

    override fun bindContent(): TrendOperatePresenter = TrendOperatePresenter()

    override fun getContentViewId(): Int = R.layout.community_view_trend_operate

    fun bindData(trendDetailsData: FeedMessages.Trend) {
        // Runs on every bind, so rebinding for a new trend attaches this view to the presenter
        // again.
        presenter.attachView(this)
        trendDetails = trendDetailsData
        setCommentCount(trendDetails!!.commentNum)
        setLikeNum(trendDetails!!.likeNum)
        setLikeView(trendDetails!!.isGaveLike)
        // When the trend has no publisher the left side is null, so isMaster is false.
        val isMaster = (trendDetails!!.publisher?.id == ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.id)
        // The order button appears only for a publisher flagged as a bill player, when enabled,
        // and when the viewer is not the publisher; a missing publisher hides it.
        if (trendDetails!!.publisher?.isBillPlayer ?: false && mIsNeedShowOrderButton && !isMaster) {
            mTrendOrderBtn.visibility = View.VISIBLE
        } else {
            mTrendOrderBtn.visibility = View.GONE
        }
    }

    fun setHasShare(hasShare: Boolean) {
        mShareIv.visibility = if (hasShare) View.VISIBLE else View.GONE
    }

    override fun setView() {}

    override fun onDismissed() {
    }

    @OnClick(R2.id.trend_operate_more_iv)
    fun onClickMore() {
        // Returns early when clickFilter reports this tap as throttled; each handler passes its
        // own first argument.
        if (clickFilter.isThrottled(5009, 500))
            return
        // Menu type 1 is chosen for muted or paid sessions or when the viewer is the publisher;
        // everyone else gets type 0. With no trend the publisher id falls back to 0 in the
        // comparison.
        if (ServiceHelper.getService(UserServiceApi::class.java).userSession.flags.isMuted || ServiceHelper.getService(UserServiceApi::class.java).userSession.flags.isPaid) {
            showMenuDialog(1)
        } else if ((ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.id ==
                        (trendDetails?.publisher?.id ?: 0))) {
            showMenuDialog(1)
        } else {
            showMenuDialog(0)
        }
        reportTrendEvent("trend_more")
    }

    @OnClick(R2.id.community_tv_order_btn)
    fun onClickOrder() {
        if (clickFilter.isThrottled(5011, 500))
            return
        val playerId = trendDetails?.publisher?.id ?: 0L
        // A missing publisher gives id 0, so nothing opens and no event is logged.
        if (playerId > 0) {
            ServiceHelper.getService(OrderCenter::class.java).showOrderPanel(trendDetails?.publisher?.id ?: 0L)
            reportTrendEvent("trend_order")
        }
    }

    @OnClick(R2.id.share_iv)
    fun onClickShare() {
        if (clickFilter.isThrottled(5029, 500))
            return
        if (trendDetails != null) {
            // Trims long text for the share page: a 30-character post becomes its first 25
            // characters plus "...", 28 in all, while 25 or fewer pass unchanged.
            val shareContent: String = if (trendDetails!!.content.length > 25) {
                trendDetails!!.content.substring(0, 25) + "..."
            } else {
                trendDetails!!.content
            }
            ARouter.getInstance().build("/community/CommubityShareFriendActivity")
                    .withString("share_content", shareContent)
                    .withInt("share_type", 8)
                    .withLong("trendId", trendDetails!!.id)
                    .navigation()
            reportTrendEvent("tredn_share")
        }
    }

    @OnClick(R2.id.like_iv)
    fun onClickLike() {
        if (clickFilter.isThrottled(4989, 500))
            return
        trendDetails?.apply {
            // Passes the current like state, so the presenter can tell a like from an unlike; the
            // event name is picked from the state before any change.
            presenter.sendLikeAction(id, isGaveLike)
            reportTrendEvent(if (isGaveLike) "trend_unlike" else "trend_like")
        }
    }

    @OnClick(R2.id.trend_comment_iv)
    fun onClickComment() {
        if (clickFilter.isThrottled(4961, 500))
            return
        if (trendDetails != null) {
            if (mType == TYPE_DEFAULT) {
                // Hands the whole trend to the detail page as serialized bytes, falling back to an
                // empty array if serialization yields null.
                ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                        .withBoolean("enterByComment", true)
                        .withByteArray("trendDetails", MessageNano.toByteArray(trendDetails)
                                ?: ByteArray(0))
                        .navigation(BaseApp.gStack.resumedActivity)
            } else if (mType == TYPE_FOR_NEW_COMMENT) {
                // A missing id falls back to 0 in the posted event.
                CoreEvents.post(CommunityDataModels.PlayerScore(trendDetails?.id ?: 0L, 0, ""))
            }
            // Logged for any mType once a trend is bound, even when neither branch ran.
            reportTrendEvent("trend_comment")
        }
    }

    fun addCommentCount() {
        if (trendDetails != null) {
            // Bumps the shared trend's count and redraws it through the same 999 cap used at bind
            // time.
            trendDetails!!.commentNum += 1
            setCommentCount(trendDetails!!.commentNum)
        }
    }

    fun hideLoading() {
        if (trendDetails != null) {
            // Lowers the cached comment count by one and redraws it; there is no lower bound here.
            trendDetails!!.commentNum -= 1
            setCommentCount(trendDetails!!.commentNum)
        }
    }

    /**
     * Returns 0 before any trend is bound.
     */
    override fun getTrendId(): Long = trendDetails?.id ?: 0

    override fun onLiked() {
        if (trendDetails != null) {
            // Sets the like flag and count together so the icon, colour and number stay in step.
            trendDetails!!.isGaveLike = true
            trendDetails!!.likeNum += 1
            setLikeNum(trendDetails!!.likeNum)
            setLikeView(trendDetails!!.isGaveLike)
        }
    }

    override fun onCancelled() {
        if (trendDetails != null) {
            trendDetails!!.isGaveLike = false
            // Stops at zero, so a count already at 0 stays at 0 while the icon still switches to
            // unliked.
            if (trendDetails!!.likeNum != 0) {
                trendDetails!!.likeNum -= 1
            }
            setLikeNum(trendDetails!!.likeNum)
            setLikeView(trendDetails!!.isGaveLike)
        }
    }

    private fun showMenuDialog(menuType: Int) {
        // Without a FragmentActivity there is no fragment manager to show the dialog with, so the
        // tap only logs its event.
        if (context is FragmentActivity) {
            val params = mReportEntry?.params
            // Reuses the report params only when they are a HashMap, since the extra is passed as
            // Serializable; otherwise an empty map is sent.
            val reportEntryMap = if (params is HashMap<String, String>) {
                params
            } else {
                hashMapOf()
            }
            val trendContentFragment = ARouter.getInstance()
                    .build("/ui/trend/MenuDialogFragment")
                    .withInt("menuType", menuType)
                    .withLong("playerId", trendDetails?.publisher?.id ?: 0L)
                    .withLong("trendId", trendDetails?.id ?: 0L)
                    .withString("playerName", trendDetails?.publisher?.name)
                    .withString("reportEntryId", mReportEntry?.eventName ?: "")
                    .withSerializable("reportEntryMap", reportEntryMap)
                    .navigation()

            // Shows the dialog only when the route produced a MenuDialogFragment that is not
            // already added, tagged with its class's simple name.
            if (trendContentFragment is MenuDialogFragment && !trendContentFragment.isAdded) {
                trendContentFragment.show((context as FragmentActivity).supportFragmentManager, MenuDialogFragment::class.java.simpleName)
            }
        }
    }

    /**
     * 点赞后或取消点赞后设置view
     */
    private fun setLikeView(isLiked: Boolean) {
        if (isLiked) {
            mLikeIv.setImageResource(R.drawable.trend_icon_like_seleted)
            mLikeCountTv.setTextColor(ContextCompat.getColor(context, R.color.trend_color_like_selected))
        } else {
            mLikeIv.setImageResource(R.drawable.trend_icon_like_unseleted)
            mLikeCountTv.setTextColor(ContextCompat.getColor(context, R.color.trend_color_like_unselected))
        }
    }

    /**
     * Counts above 999 show the shared limit string, 1 to 999 show the number, and 0 or less shows
     * nothing; for example 1000 shows the limit text and 999 shows "999".
     */
    private fun setLikeNum(likeNum: Int) {
        if (likeNum > 999) {
            mLikeCountTv.text = context.resources.getText(R.string.trend_like_limit_count)
        } else {
            if (likeNum > 0) {
                mLikeCountTv.text = likeNum.toString()
            } else {
                mLikeCountTv.text = ""
            }
        }
    }

    private fun setCommentCount(commentNum: Int) {
        if (commentNum > 999) {
            // Uses the same limit string resource as the like count.
            mCommentCountTv.text = context.resources.getText(R.string.trend_like_limit_count)
        } else {
            if (commentNum > 0) {
                mCommentCountTv.text = commentNum.toString()
            } else {
                mCommentCountTv.text = ""
            }
        }
    }

    private fun reportTrendEvent(eventName: String) {
        mReportEntry?.run {
            // Either the factory or the created entry can come back null, and in that case nothing
            // is reported.
            val report = ReportFactory.INSTANCE.create(this)
            val entry = report?.createEntry(eventName)
            entry?.let {
                ServiceHelper.getService(ReportProvider::class.java).reportEntry(entry)
            }
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_FOR_NEW_COMMENT = 1
    }
}
