/*
 * Hosts a swipeable set of hall tabs in a ViewPager, with a MagicIndicator tab strip and a header
 * that has an optional back icon and right-hand toolbar. onCreate reads the page and hall type,
 * then runs the subclass's initPage, which must supply a HallTabFactory because setView,
 * bindHallBean and the indicator builders all draw views from it. setView asks the presenter to
 * load the hall type. Each later showNavigation call rebuilds the toolbar, indicator, adapter and
 * navigator from the given HallBean. Two page-change listeners run side by side: one keeps the
 * indicator in step and reports tab clicks, and the other publishes the selected tab's state on
 * CoreEvents.
 */
package com.fenlario.module.hallpage.ui.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.telbenia.telbenia.service.report.ReportTracker
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.qualara.module.hallpage.hallimpl.R
import com.fenlario.module.hallpage.card.HallPagePresenter
import com.fenlario.module.hallpage.common.HallPageStrings
import com.fenlario.module.hallpage.tab.HallTabFactory
import com.lansabex.utils.StatusBarUtil
import com.fenlario.module.hallpage.hallapi.api.HallConstants
import com.fenlario.module.hallpage.hallapi.api.HallPageController
import com.fenlario.module.hallpage.hallapi.api.result.HallResult
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean
import com.fenlario.module.hallpage.ui.home.adapter.HallPagerAdapter
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.DensityUtil

abstract class HallPageFragment : MVPCacheFragment<HallPageView, HallPagePresenter>(), HallPageView {

    /**
     * viewpager
     */
    @BindView(R.id.hallViewPager)
    lateinit var hallViewPager: ViewPager
    /**
     * Indicator指示器
     */
    lateinit var magicIndicator: MagicIndicator

    /**
     * Read from the "page_id" argument in onCreate and passed to HallPresenter by the default
     * newPresenter.
     */
    var pageId = 0
        private set

    /**
     * 厅类型
     */
    var homeType = 0
        /**
         * Read from "home_type" (default 0) and used both as the hall id given to loadPage and as
         * the key under which the selected nav id is saved.
         */
        private set

    /**
     * Set in findView and released in onDestroyView.
     */
    private var unbinder: Unbinder? = null
    /**
     * Last bean given to bindHallBean; the setView page listener reads navList from it, so it must
     * be bound before any page is selected.
     */
    private var hallBean: HallBean? = null
    /**
     * 指示器的容器
     */
    @BindView(R.id.magicIndicatorContainer)
    lateinit var magicIndicatorContainer: FrameLayout

    @BindView(R.id.mBackIcon)
    lateinit var mBackIcon: FrameLayout

    @BindView(R.id.mHeadRightContainer)
    lateinit var mHeadRightContainer: FrameLayout

    @BindView(R.id.mYoungLayout)
    lateinit var mYoungLayout: FrameLayout

    @BindView(R.id.mLtBelowView)
    lateinit var mLtBelowView: FrameLayout

    @BindView(R.id.mFlNavigation)
    lateinit var mFlNavigation: LinearLayout

    private var pagerAdapter: HallPagerAdapter? = null
    private var pageHelper: HallTabFactory? = null
    /**
     * Kept so that a repeated bindHallBean can remove the previous listener instead of stacking
     * another one that would report each tab click twice.
     */
    private var indicatorPageListener: ViewPager.OnPageChangeListener? = null

    //是否有标题栏 true:保留标题栏 false:不要
    open fun hasBackIcon() = false
    //是否有右上角toolbar  true:保留 false:不要
    open fun hasRightToolbar() = true
    //是否是标题栏居中
    open fun isNavCenter() = false

    /**
     * Runs in onCreate before super.onCreate; setView later dereferences pageHelper with !!, so a
     * helper has to be set by then, for example through setPageHelper.
     */
    abstract fun initPage()

    override fun createPresenter(): HallPagePresenter {
        return newPresenter()
    }

    override fun initBefore() {
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_hall
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // arguments!! throws if the fragment was created without an arguments bundle.
        pageId = arguments!!.getInt("page_id")
        homeType = arguments!!.getInt("home_type", 0)
        Logger.info("HallPresenter", "HallPageFragment-onCreate pageId: %d", pageId)
        initPage()
        super.onCreate(savedInstanceState)
    }

    open fun setPageHelper(pageHelper: HallTabFactory) {
        this.pageHelper = pageHelper
        // The helper is stored before this check, so it stays assigned even when the exception is
        // thrown for a null or empty default text.
        if (TextUtils.isEmpty(HallPageStrings.defaultText)) {
            throw RuntimeException("you must config the HallPageHostConfig !!")
        }
    }

    override fun showNearbyPage() {

    }

    override fun showNavigation(hallBean: HallBean) {
        bindHallBean(hallBean)
    }

    open fun bindHallBean(hallBean: HallBean) {
        this.hallBean = hallBean
        fillHeadRightContainer()
        initIndicator()

        // 为ViewPager设置Adapter， 注意：用childFragmentManager
        pagerAdapter = HallPagerAdapter(childFragmentManager, hallBean, pageHelper)
        // The adapter is set before currentItem so that selectedNav indexes into the new pages.
        hallViewPager.run {
            adapter = pagerAdapter
            currentItem = hallBean.selectedNav
        }

        // The navigator is built after the adapter because its getCount reads the ViewPager's
        // adapter. onPageSelected is called by hand because the listener below is not attached yet
        // and cannot report the initial item.
        magicIndicator.run {
            navigator = createNavigator()
            navigator.onPageSelected(hallViewPager.currentItem)
        }

        // 关联指示器和ViewPager
        indicatorPageListener?.let { hallViewPager.removeOnPageChangeListener(it) }
        indicatorPageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                // Builds a new title view from the helper only to read its text for the tab-click
                // report; the cast expects the helper to return a TextView.
                buildTitleView(position).let {
                    ReportTracker.INSTANCE.reportEnttmtTabClick((it  as TextView).text.toString())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        }
        hallViewPager.addOnPageChangeListener(indicatorPageListener!!)
    }

    /**
     * Builds a new indicator inside its container. Margins depend on the back-icon, toolbar and
     * centring flags. Example: no back icon, toolbar measured at 120px, not centred gives left
     * 15dp and right 120px; the centred variant uses 120px on both sides with CENTER gravity.
     */
    private fun initIndicator() {
        magicIndicator = MagicIndicator(context)
        // Clears any indicator left from an earlier bind.
        magicIndicatorContainer.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        // bindHallBean fills the right container first, so this width includes the current toolbar
        // view.
        val toolbarWidth = measureRightWidth()
        //既有返回键，又有右上角toolbar
        if (hasBackIcon() && hasRightToolbar()){
            if (isNavCenter()) {
                // Taking the larger of 25dp and the toolbar width keeps both margins equal, so the
                // centred strip clears both the back icon and the toolbar.
                layoutParams.leftMargin = Math.max(DensityUtil.dpToPx(context,25f),toolbarWidth)
                layoutParams.rightMargin = Math.max(DensityUtil.dpToPx(context,25f),toolbarWidth)
                layoutParams.gravity = Gravity.CENTER
            }else{
                layoutParams.leftMargin = DensityUtil.dpToPx(context,25f)
                layoutParams.rightMargin = toolbarWidth
            }
            Logger.debug("HallPageFragment","backicon:true,righttoolbar:true isNavCenter:%b toolbarwidth:%d",isNavCenter(),toolbarWidth)
        }else if (hasBackIcon() && hasRightToolbar().not()){
            if (isNavCenter()) {
                layoutParams.leftMargin = DensityUtil.dpToPx(context,25f)
                layoutParams.rightMargin = DensityUtil.dpToPx(context,25f)
                layoutParams.gravity = Gravity.CENTER
            }else {
                layoutParams.leftMargin = DensityUtil.dpToPx(context,25f)
            }

            Logger.debug("HallPageFragment","backicon:true,righttoolbar:false isNavCenter:%b,toolbarwidth:%d",isNavCenter(),toolbarWidth)
        }else if (hasBackIcon().not() && hasRightToolbar()){
            if (isNavCenter()) {
                layoutParams.leftMargin = toolbarWidth
                layoutParams.rightMargin = toolbarWidth
                layoutParams.gravity = Gravity.CENTER
            }else {
                layoutParams.rightMargin = toolbarWidth
                layoutParams.leftMargin = DensityUtil.dpToPxInt(context,15f)
            }
            Logger.debug("HallPageFragment","backicon:false,righttoolbar:true isNavCenter:%b toolbarwidth:%d",isNavCenter(),toolbarWidth)
        }else if (hasBackIcon().not() && hasRightToolbar().not()){
            layoutParams.rightMargin = DensityUtil.dpToPx(context,15f)
            layoutParams.leftMargin = DensityUtil.dpToPx(context,15f)
            if (isNavCenter()){
                layoutParams.gravity = Gravity.CENTER
            }
            Logger.debug("HallPageFragment","backicon:false,righttoolbar:false isNavCenter:%b toolbarwidth:%d",isNavCenter(),toolbarWidth)
        }

        magicIndicatorContainer.addView(magicIndicator, layoutParams)
    }

    private fun measureRightWidth(): Int {
        // An UNSPECIFIED measure gives the toolbar's natural width even before the first layout
        // pass.
        mHeadRightContainer.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED)
        return mHeadRightContainer.measuredWidth
    }

    /**
     * 创建导航
     */
    private fun createNavigator(): com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator {
        // Titles keep their own widths with 20dp between them, since adjust mode is off.
        return com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator(mActivity).apply {
            isAdjustMode = false
            titleSpace = DensityUtil.dpToPx(mActivity, 20f)

            adapter = object : com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter() {
                override fun getCount(): Int {
                    // Reports zero titles when the ViewPager has no adapter.
                    return hallViewPager.adapter?.count ?: 0
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    return buildIndicator()
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    return buildTitleView(index)

                }
            }
        }
    }

    /**
     * @param index 角标
     */
    private fun buildTitleView(index:Int): IPagerTitleView {
        // Needs both a context and a helper; otherwise execution reaches null!!, which throws a
        // NullPointerException.
        if (context != null) {
            pageHelper?.let {
                return it.createTabView(index,hallViewPager, context!!)!!
            }
        }
        return null!!
    }

    /**
     * 构建指示器
     */
    private fun buildIndicator(): IPagerIndicator? {
        // Returns null when there is no context or helper; the navigator adapter accepts a null
        // indicator.
        if (context != null) {
            pageHelper?.let {
                return it.createIndicator(context!!, hallViewPager)
            }
        }
        return null
    }

    override fun showMessage(errorMsg: String) {
        ToastUtil.showToast(errorMsg)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Override point for subclasses that need a different presenter; the default is built from
     * pageId.
     */
    protected open fun newPresenter(): HallPagePresenter {
        return HallPresenter(pageId)
    }

    override fun findView() {
        // Binds every @BindView field; magicIndicator is not among them because initIndicator
        // creates it in code.
        unbinder = ButterKnife.bind(this, view!!)
    }

    override fun setView() {
        // Requires pageHelper to be set, which is why initPage runs before this.
        mFlNavigation.setBackgroundResource(pageHelper!!.getTabBackgroundRes())
        StatusBarUtil.setTranslucentForImageViewInFragment(mActivity,0,getLtBelowView())
        loadPage(homeType)
        // This listener is added once per setView and, unlike indicatorPageListener, is never
        // removed or replaced on rebind.
        hallViewPager?.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Throws if no HallBean has been bound yet or the position is outside navList.
                val hallTabBean = hallBean?.navList?.get(position)!!
                HallConstants.emptyText = hallTabBean.name
                // emptyHint is cleared only for tabs without data; otherwise it keeps its previous
                // value.
                if (!hallTabBean.hasDataMod) {
                    HallConstants.emptyHint = ""
                }
                // Posts the inverse of hasDataMod: true for a tab with no data and false
                // otherwise.
                if (!hallTabBean.hasDataMod) {
                    CoreEvents.post(HallResult.BooleanResult(true))
                } else {
                    CoreEvents.post(HallResult.BooleanResult(false))
                }
                pagerAdapter?.let {
                    // The fragment for the position may not have been created yet; in that case no
                    // default position is saved.
                    val fragment = it.getCachedFragment(position)
                    if (fragment != null) {
                        val navId = fragment.navId
                        ServiceHelper.getService(HallPageController::class.java).setHallNavigationDefaultPos(homeType, navId)
                    }
                }
                //发送tab样式
                CoreEvents.post(HallResult.IntResult(hallTabBean.navStyle))
            }
        })
        fillYoungLayout()
        //添加标题返回键设置
        if (hasBackIcon()){
            mBackIcon.visibility = View.VISIBLE
        }else{
            mBackIcon.visibility = View.GONE
        }
    }

    open fun getLtBelowView(): View {
        return mLtBelowView
    }

    override fun showHomeViewpager() {
        // The guard covers calls made before findView has bound the views.
        if (this::hallViewPager.isInitialized){
            hallViewPager.visibility = View.VISIBLE
            hallViewPager.alpha = 1f

            mYoungLayout.visibility = View.GONE
        }
    }

    override fun hideHomeViewpager() {
        if (this::hallViewPager.isInitialized){
            // The pager stays VISIBLE but fully transparent, so it keeps its layout and pages
            // while the young-mode layout covers it.
            hallViewPager.visibility = View.VISIBLE
            hallViewPager.alpha = 0f

            mYoungLayout.visibility = View.VISIBLE
        }
    }

    private fun loadPage(hallId: Int) {
        // Does nothing when there is no presenter.
        val presenter = mPresenter as HallPagePresenter?
        presenter?.onPositionChanged(hallId)
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    private fun fillHeadRightContainer() {
        // Removing first means each bind replaces the toolbar rather than adding to it; the helper
        // builds the new one from the current hallBean.
        mHeadRightContainer.removeAllViews()
        mHeadRightContainer.addView(pageHelper?.createToolbarView(context, hallBean))
    }

    private fun fillYoungLayout() {
        // Cleared first so that each setView leaves a single young-mode view.
        mYoungLayout.removeAllViews()
        mYoungLayout.addView(pageHelper?.createYoungModeView(context))
    }

    override fun setListener() {
        mBackIcon.setOnClickListener { view ->
            onBackClick(view)
        }
    }

    /**
     * onBackPressed returns false here, so onBackPressedSupport always runs after it.
     */
    open fun onBackClick(view: View){
        onBackPressed()
        onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (unbinder != null) {
            unbinder?.unbind()
        }
    }

    companion object
}
