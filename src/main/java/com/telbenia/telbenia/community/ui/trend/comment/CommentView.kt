/*
 * Hosts the comments screen as a tab strip above a ViewPager, with one tab built in initDelegate
 * that opens CommentListFragment and whose title shows the comment count. The comment type is read
 * from the XML attributes at construction, while trend id, comment id, count and player id come
 * from setup and are copied into the fragment's argument bundle when initDelegate runs. setView
 * creates the pager adapter and the navigator, and each tab view the navigator creates is cached
 * so updateCommentCount, setup, onCommentAdded and decreaseCommentCount can rewrite the first
 * tab's label. getTrendId and getCommentId expose the stored ids through the CommentCountView
 * interface.
 */
package com.telbenia.telbenia.community.ui.trend.comment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.R2
import com.telbenia.app.widgets.base.SoftReferenceFragmentPagerAdapter
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import com.dalvenix.core.util.DensityUtil

//文件：CommentView.kt
class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MVPBaseViewGroup<CommentCountView, CommentCountPresenter>(context, attrs, defStyleAttr),
    CommentCountView {
    /**
     * Filled by ButterKnife.bind in init.
     */
    @BindView(R2.id.indicator)
    lateinit var mIndicator: MagicIndicator

    @BindView(R2.id.view_pager)
    lateinit var mViewPager: ViewPager

    /**
     * Tabs in pager order; both the pager adapter and the navigator take their size from this
     * list.
     */
    private val mTabList = ArrayList<TabInfo>()
    /**
     * Title views by tab index, filled as the navigator creates them and empty until then.
     */
    private val tabViews = SparseArray<ColorTransitionTitleView>()
    var mTrendId = 0L
    var mCommentId = 0
    private var commentCount = 0
    /**
     * Read from the commentType attribute, defaulting to 0, and passed to the fragment as
     * comment_type.
     */
    private var commentType = 0
    private var playerId = 0L

    init {
        ButterKnife.bind(this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommentView)
        commentType = array.getInt(R.styleable.CommentView_commentType, 0)
        // The typed array is recycled right after the single read it is needed for.
        array.recycle()
    }

    override fun getContentViewId(): Int {
        return R.layout.community_view_trend_comment
    }

    override fun createPresenter(): CommentCountPresenter {
        return CommentCountPresenter()
    }

    override fun initDelegate() {
        // Primitive values are copied into the bundle now, so setup calls made after this do not
        // change the fragment's arguments.
        val bundle = Bundle()
        bundle.putInt("comment_type", commentType)
        bundle.putLong("trendId", mTrendId)
        bundle.putInt("commentId", mCommentId)
        bundle.putLong("playerId", playerId)

        // Example: a count of 5 fills the trend_comment_tab_all format with 5, while 0 uses the
        // plain title.
        val countStr = if (commentCount > 0) {
            context.resources.getString(R.string.trend_comment_tab_all, commentCount)
        } else {
            context.resources.getString(R.string.trend_comment_tab_all_title)
        }
        // Each call appends one more tab.
        mTabList.add(TabInfo(CommentListFragment::class.java, bundle, countStr))
    }

    override fun setListener() {
    }

    override fun setView() {
        // Without a FragmentActivity there is no fragment manager, so neither the adapter nor the
        // indicator is set up.
        if (context !is FragmentActivity) return
        val activity = context as FragmentActivity
        mViewPager.adapter = object : SoftReferenceFragmentPagerAdapter(activity.supportFragmentManager) {
            override fun createFragment(position: Int): BaseFragment? {
                try {
                    val tabInfo = mTabList[position]
                    // Fragments are built through a public no-argument constructor; any failure is
                    // reported through crashIfDebug and the page gets null.
                    val fragment = tabInfo.fragmentClass.getConstructor().newInstance() as BaseFragment
                    fragment.arguments = tabInfo.argument
                    return fragment
                } catch (e: Exception) {
                    CoreEvents.crashIfDebug(e, "getItem %d fail", position)
                    return null
                }

            }

            override fun getCount(): Int = mTabList.size
        }
        mIndicator.navigator = getIndicator()
        // Links the indicator to the pager, then shows the first page.
        ViewPagerHelper.bind(mIndicator, mViewPager)
        mViewPager.currentItem = 0
    }

    /**
     * Only the first tab's label changes, and nothing happens if that tab view has not been
     * created yet; a count of zero or less shows the title without a number.
     */
    override fun updateCommentCount(count: Int) {
        if (count > 0) {
            val tabView = tabViews[0]
            tabView?.text = context.resources.getString(R.string.trend_comment_tab_all, count)
        } else {
            val tabView = tabViews[0]
            tabView?.text = context.resources.getString(R.string.trend_comment_tab_all_title)
        }
    }

    override fun getTrendId(): Long {
        return mTrendId
    }

    override fun getCommentId(): Int {
        return mCommentId
    }

    /**
     * Stores the ids and count and refreshes the first tab's label; the fragment arguments only
     * see these values if this runs before initDelegate.
     */
    fun setup(trendId: Long, commentId: Int = 0, commentCount: Int = 0, playerId: Long = 0L) {
        this.mTrendId = trendId
        this.mCommentId = commentId
        this.commentCount = commentCount
        this.playerId = playerId
        updateCommentCount(commentCount)
    }

    fun onCommentAdded() {
        // Example: a count of 3 becomes 4 and the label is redrawn with 4.
        commentCount++
        updateCommentCount(commentCount)
    }

    fun decreaseCommentCount() {
        // Lowering a count of 1 gives 0, which switches the label to the plain title.
        commentCount--
        updateCommentCount(commentCount)
    }

    /**
     * Builds the tab strip from mTabList; its getIndicator returns null, so no line indicator is
     * drawn under the tabs.
     */
    private fun getIndicator(): CommonNavigator {
        val navigator = CommonNavigator(context)
        navigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return createTabView(index)
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        return navigator
    }

    /**
     * Selected and normal colours come from two colour resources; the title starts as the tab's
     * tabName and is later rewritten by updateCommentCount.
     */
    private fun createTabView(index: Int): IPagerTitleView {
        val tabView = ColorTransitionTitleView(context)
        tabView.selectedColor = ContextCompat.getColor(context, R.color.color_666666)
        tabView.normalColor = ContextCompat.getColor(context, R.color.color_333333)
        tabView.text = mTabList[index].tabName
        tabView.typeface = Typeface.DEFAULT_BOLD
        tabView.gravity = Gravity.TOP
        tabView.textSize = 14f
        tabView.setPadding(0, DensityUtil.dpToPx(context, 10f), 0, 0)
        tabView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping a tab switches the pager to that tab's page.
                mViewPager.currentItem = index
            }
        })
        // Cached so updateCommentCount can find the label by index.
        tabViews.put(index, tabView)
        return tabView
    }

    private fun getPagerIndicator(): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.roundRadius = DensityUtil.dpToPx(context, 1.5f).toFloat()
        indicator.lineHeight = DensityUtil.dpToPx(context, 3f).toFloat()
        indicator.lineWidth = DensityUtil.dpToPx(context, 12f).toFloat()
        indicator.mode = 2
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        indicator.setColors(ContextCompat.getColor(context, R.color.COLOR_T1))
        return indicator
    }

    /**
     * Fragment class, its arguments and the title for one tab.
     */
    private class TabInfo(val fragmentClass: Class<*>,
                          val argument: Bundle,
                          val tabName: String)

    companion object
}
