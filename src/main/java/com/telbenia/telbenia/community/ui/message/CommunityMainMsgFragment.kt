/*
 * Fragment showing two message tabs, comments and likes, in a ViewPager under a tab strip of
 * selectable titles with a line indicator. On entry, initBefore tells the trend controller the
 * message page was opened and posts an enter event. findView binds the views that setView and
 * setListener then use. setView fills tabList before building the navigator and pager adapters,
 * and both adapters take their count and order from that list, so title index and page index
 * always refer to the same TabInfo. The back button leaves through RoomActivityUtil, and the left
 * label opens a confirmation dialog that clears all trend messages.
 */
package com.telbenia.telbenia.community.ui.message

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telbenia.telbenia.community.CommunityHost
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.service.im.c.MessageWrappers
import com.telbenia.app.utils.RoomActivityUtil
import com.telbenia.app.utils.ViewUtils
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.util.DensityUtil

class CommunityMainMsgFragment : BaseFragment() {
    /**
     * Shared by the title navigator and the pager adapter; initTabs appends to it and nothing
     * clears it.
     */
    private val tabList = ArrayList<TabInfo>()

    lateinit var tabLayout: RelativeLayout
    lateinit var navigationLayout: RelativeLayout
    lateinit var mIndicator: MagicIndicator
    lateinit var mViewPager: ViewPager
    lateinit var btnBack: View
    lateinit var tv_left_name: View
    lateinit var mNavigator: CommonNavigator

    fun getViewPager(): ViewPager {
        return this.mViewPager
    }

    /**
     * Describes one page: the fragment class created reflectively by the pager, the arguments
     * bundle handed to it, and its tab title.
     */
    private class TabInfo(
        private val fragmentClass: Class<*>,
        private val args: Bundle,
        private val tabName: String
    ) {

        fun getFragmentClass(): Class<*> {
            return this.fragmentClass
        }

        fun getArgs(): Bundle {
            return this.args
        }

        fun getTabName(): String {
            return this.tabName
        }
    }

    /**
     * Tab title that grows from 13 to 15 sp and pulses when selected and shrinks back when
     * deselected; the colour change comes from the superclass.
     */
    private class SelectableTitleView(context: Context) :
        ColorTransitionTitleView(context) {
        private var normalTextSize = 13f

        private var selectedTextSize = 15f

        init {
            gravity = Gravity.CENTER
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            textSize = selectedTextSize
            ViewUtils.animatePulse(this)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            textSize = normalTextSize
        }
    }

    /**
     * Stateless singleton, so the same listener can be handed to every clear dialog; it runs only
     * when the user confirms.
     */
    private object ClearTrendListener : SecondaryActionCallback {
        override fun onAction() {
            ServiceHelper.getService(CommunityHost::class.java).trendCtrl.clearTrendMsg()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_msg_main
    }

    override fun initBefore() {
        // Marks the message page as entered on the trend controller, then broadcasts the enter
        // event for other listeners.
        ServiceHelper.getService(CommunityHost::class.java).trendCtrl.onEnterMsgPage()
        CoreEvents.post(MessageWrappers.MsgPageEnterEvent())
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun findView() {
        // Each cast fails at runtime if the layout's view with that id has a different type.
        this.tabLayout = this.mContentView!!.findViewById<View>(R.id.common_nav_rl) as RelativeLayout
        this.navigationLayout = this.mContentView!!.findViewById<View>(R.id.community_msg_navigation) as RelativeLayout
        this.mIndicator = this.mContentView!!.findViewById<View>(R.id.community_msg_indicate) as MagicIndicator
        this.mViewPager = this.mContentView!!.findViewById<View>(R.id.community_msg_viewpager) as ViewPager
        this.btnBack = this.mContentView!!.findViewById(R.id.btnBack)
        this.tv_left_name = this.mContentView!!.findViewById(R.id.tv_left_name)
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun setView() {
        Logger.debug("im_log", "CommunityMainMsgFragment setView = %s", this.mActivity::class.java.simpleName)
        RoomActivityUtil.setRoomBackground(
            mActivity,
            tabLayout
        )
        // initTabs must come first, because the adapters built in initIndicator read tabList for
        // their counts and titles.
        this.initTabs()
        this.initIndicator()
    }

    override fun setListener() {
        this.btnBack.setOnClickListener { this.closePage() }
        // The left label does not navigate; it opens the clear-all confirmation.
        this.tv_left_name.setOnClickListener { this.showClearDialog() }
    }

    private fun initTabs() {
        val argsComment = Bundle()
        // Both tabs use the same fragment class and differ only in msgType: index 0 gets 2
        // (comments) and index 1 gets 1 (likes).
        argsComment.putInt("msgType", 2)
        val argsLike = Bundle()
        argsLike.putInt("msgType", 1)
        val commentName: String = this.getString(R.string.comment)
        this.tabList.add(TabInfo(CommunityMessageFragment::class.java, argsComment, commentName))
        val likeName: String = this.getString(R.string.like)
        this.tabList.add(TabInfo(CommunityMessageFragment::class.java, argsLike, likeName))
    }

    private fun initIndicator() {
        this.mNavigator = CommonNavigator(this.mActivity)
        this.mNavigator.setAdapter(object : NavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SelectableTitleView(context)
                titleView.setSelectedColor(context.resources.getColor(R.color.COLOR_DT10))
                titleView.setNormalColor(context.resources.getColor(R.color.COLOR_T1))
                titleView.text = this@CommunityMainMsgFragment.tabList[index].getTabName()
                // Tapping a title moves the pager to that index, and the binding made in
                // initIndicator makes the indicator follow.
                titleView.setOnClickListener { v -> this@CommunityMainMsgFragment.getViewPager().currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Dimensions are given in dp and converted to pixels for the current density: a 1
                // dp corner radius, 2 dp line height and 10 dp line width.
                indicator.roundRadius = DensityUtil.dip2px(context, 1.0f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(context, 2.0f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(context, 10.0f).toFloat()
                indicator.mode = 2
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(context.resources.getColor(R.color.COLOR_DT10))
                return indicator
            }

            override fun getCount(): Int {
                return this@CommunityMainMsgFragment.tabList.size
            }
        })
        this.mIndicator.navigator = this.mNavigator
        // Uses the child fragment manager, so the tab fragments are nested inside this fragment's
        // lifecycle.
        this.mViewPager.adapter = object : FragmentPagerAdapter(this.childFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return try {
                    val tabInfo = this@CommunityMainMsgFragment.tabList[i]
                    // Reflective creation needs a public no-argument constructor; if it throws,
                    // crashIfDebug reports it and a blank Fragment is returned so the pager still
                    // has a page at that index.
                    val fragment = tabInfo.getFragmentClass().newInstance() as Fragment
                    // Arguments are attached before the pager adds the fragment, so the page can
                    // read its msgType when it starts.
                    fragment.arguments = tabInfo.getArgs()
                    fragment
                } catch (e: Exception) {
                    CoreEvents.crashIfDebug(e, "getItem %d fail", i)
                    Fragment()
                }

            }

            override fun getCount(): Int {
                return this@CommunityMainMsgFragment.tabList.size
            }
        }
        // Opens on the comments tab, then links the indicator to the pager's scrolling and page
        // changes.
        this.mViewPager.currentItem = 0
        ViewPagerHelper.bind(this.mIndicator, this.mViewPager)
    }

    private fun closePage() {
        RoomActivityUtil.handleBackPressed(this.mActivity)
    }

    private fun showClearDialog() {
        val dialog = CertificationDialog(this.mActivity)
        dialog.setTitle(R.string.clear_trend_msg_title)
        dialog.setMessage(getString(R.string.clear_trend_msg_content))
        // The clear action runs only through the confirm listener; dismissing the dialog leaves
        // the messages untouched.
        dialog.setOnConfirmListener(ClearTrendListener)
        dialog.show()
    }

    override fun onBackPressed(): Boolean {
        return false
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same log tag as setView, so the view's creation and destruction can be matched
        // in the logs.
        Logger.debug(
            "im_log",
            "CommunityMainMsgFragment onDestroyView = %s",
            this.mActivity.javaClass.simpleName
        )
    }

}
