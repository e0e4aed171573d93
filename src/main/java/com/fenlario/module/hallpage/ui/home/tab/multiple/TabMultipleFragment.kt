/*
 * An abstract fragment that shows a pager of sub navigation pages under a collapsing app bar, with
 * banner cards above it and a scrollable strip of title views that follows the pager. onCreate
 * reads the tab bean and home type from the arguments; setView then fills the banners, takes the
 * pager adapter from the subclass, picks the starting page and binds the title navigator to the
 * pager. The app bar offset listener and the title listeners share currentPosition, animateTitle
 * and titleViews to pick text colors and the strip background. setView relies on findView having
 * bound the views first, and subclasses supply the pager adapter, the banners and, if they wish,
 * the presenter, the background drawable and the title view.
 */
package com.fenlario.module.hallpage.ui.home.tab.multiple

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.telbenia.app.hall.base.HallBasePresenter
import com.talmero.ui.indicateView.IPagerNavigator
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView
import com.qualara.module.hallpage.hallimpl.R
import com.google.android.material.appbar.AppBarLayout
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.HallConstants
import com.fenlario.module.hallpage.hallapi.api.HallPageController
import com.fenlario.module.hallpage.hallapi.api.result.HallResult
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean
import com.fenlario.module.hallpage.ui.home.adapter.SubNavPagerAdapter
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.DensityUtil
import app.trends.ConfigProtos

abstract class TabMultipleFragment : MVPCacheFragment<Any, HallBasePresenter>() {
    @BindView(R.id.appBarLayout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.magicIndicator)
    lateinit var magicIndicator: MagicIndicator

    @BindView(R.id.subNavViewPager)
    lateinit var subNavViewPager: ViewPager

    @BindView(R.id.indicatorLayout)
    lateinit var indicatorLayout: RelativeLayout

    @BindView(R.id.subNavRightView)
    lateinit var subNavRightView: TextView

    @BindView(R.id.bannerContainer)
    lateinit var bannerContainer: LinearLayout

    /**
     * Index of the selected sub page, set by selectPosition, by onPageSelected and by the
     * default-section scan in setView; the offset listener and the title listeners read it.
     */
    var currentPosition = 0

    private var pagerAdapter: SubNavPagerAdapter? = null

    /**
     * Title views keyed by page index, filled by the navigator's getTitleView as titles are
     * created; null until setView makes a new map.
     */
    var titleViews: SparseArray<IPagerTitleView>? = null
        private set
    var tabBean: HallTabBean? = null
        private set

    protected var homeType = 0
        private set

    /**
     * True while the app bar is scrolled past the fade threshold; it chooses the animator color
     * set in the title listeners.
     */
    var animateTitle = false

    val tabItems = ArrayList<BaseHallCardFactory>()

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun createPresenter(): HallBasePresenter {
        return createHallPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments tabBean stays null, and setView then logs and returns without building
        // the pager.
        arguments?.let {
            tabBean = it.getParcelable(ARG_HALL_TAB_BEAN)
            homeType = it.getInt("home_type")
        }
    }

    override fun initBefore() {}
    override fun setListener() {
        val nd = resources.getDrawable(getNavBackgroundRes())
        // Both names point to one drawable, so each alpha change below affects the drawable that
        // is later set as the background.
        val alphaDrawable = nd
        // Fade the nav background in as the app bar collapses
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val navTotalH = indicatorLayout.top * 0.9
            val h_im_banner = indicatorLayout.top - navTotalH
            // These events are posted on every offset callback, not just when the state flips
            // between faded and plain.
            if (Math.abs(verticalOffset) >= navTotalH) {
                animateTitle = true
                val h: Double = Math.abs(Math.abs(verticalOffset) - navTotalH)
                val percent = h / h_im_banner
                alphaDrawable.alpha = (255 * percent).toInt()
                indicatorLayout.setBackgroundDrawable(alphaDrawable)
                updateTitleSelection(currentPosition, true)
                CoreEvents.post(HallResult.BlankResult())
            } else {
                animateTitle = false
                updateTitleSelection(currentPosition, false)
                alphaDrawable.alpha = 0
                indicatorLayout.setBackgroundColor(Color.WHITE)
                CoreEvents.post(HallResult.SilentResult())
            }
            // Once fully collapsed the background is replaced with a drawable loaded from the
            // resource again, not the faded one.
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                indicatorLayout.setBackgroundResource(getNavBackgroundRes())
            }
        })
    }

    companion object {
        const val ARG_HALL_TAB_BEAN = "arg_hall_tab_bean"
    }

    open fun getNavBackgroundRes(): Int {
        return R.drawable.hall_nav_label_gradient_back
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun findView() {
        ButterKnife.bind(this, view!!)
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    protected open fun createHallPresenter(): HallBasePresenter {
        return HallBasePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_hall_multi_tab
    }

    override fun setView() {

        if (tabBean == null) {
            Logger.e("TabMultipleFragment", "setView error: tabBean is null!")
            return
        }

        updateBanner()

        // The map must exist before createNavigator runs, since getTitleView stores each new title
        // in it.
        titleViews = SparseArray()
        pagerAdapter = createPagerAdapter()
        subNavViewPager.adapter = pagerAdapter
        val defaultPos = tabBean!!.selectedSubPos
        // A saved position outside 1 to count-1 falls back to page 0; for example a count of 3
        // with selectedSubPos 5 shows page 0.
        if (defaultPos > 0 && defaultPos < pagerAdapter!!.count) {
            subNavViewPager.currentItem = defaultPos
        } else {
            subNavViewPager.currentItem = 0
        }
        // The mod of type 4 carries the sub navigation sections; the one marked default wins
        var modBean: HallModBean? = null
        // No break, so if several mods have type 4 the last one is used. A null mod list, or no
        // type 4 mod, leaves the position chosen from selectedSubPos in place.
        for (item in tabBean?.mods.orEmpty()) {
            if (item.dataType == 4) {
                modBean = item
            }
        }
        // Each NavSection marked default sets currentPosition to its index in the mod's item list,
        // so the last default wins; if none is marked, currentPosition keeps its previous value.
        val list = modBean?.items.orEmpty()
        for (i in list.indices) {
            val `object` = list[i]
            if (`object` is ConfigProtos.NavSection) {
                if (`object`.isDefault) {
                    currentPosition = i
                }
            }
        }
        val realySelected = currentPosition
        // Only a positive default overrides the pager. With selectedSubPos 2 and the default
        // section at index 0, the pager stays on 2, and selectPosition below sets currentPosition
        // back to 2.
        if (realySelected > 0) {
            subNavViewPager.currentItem = realySelected
            tabBean?.defaultSubPos = realySelected
        }
        magicIndicator.navigator = createNavigator()
        // Brings currentPosition in line with the page actually shown and marks that title as
        // selected.
        selectPosition(subNavViewPager.currentItem)

        subNavViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps currentPosition, the shared title in HallConstants and the controller's
            // default position in step with the page the user lands on, then calls the subclass
            // hook.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (pagerAdapter != null) {
                    val cachedFragment =
                        pagerAdapter!!.getCachedFragment(position)
                    HallConstants.currentSubNavTitle = pagerAdapter!!.getPageTitle(position).toString()
                    if (cachedFragment != null) {
                        ServiceHelper.getService(HallPageController::class.java)
                            .setHallSubNavigationDefaultPos(cachedFragment)
                    }
                    onSubPageSelected(position, cachedFragment)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // From here the pager's scroll and selection events drive the indicator titles.
        ViewPagerHelper.bind(magicIndicator, subNavViewPager)

    }

    /**
     * Old banner views are removed first; with no visible mods the container shrinks to 12 dp and
     * bindBanners is skipped. The cast needs the container's parent to be a FrameLayout.
     */
    private fun updateBanner() {
        val bannerCards = tabBean?.getVisibleMods()
        if (bannerContainer.childCount > 0) {
            bannerContainer.removeAllViews()
        }
        if (bannerCards == null || bannerCards.isEmpty()) {
            val bannerParams = bannerContainer.layoutParams as FrameLayout.LayoutParams
            bannerParams.height = DensityUtil.dip2px(BaseApp.gContext, 12f)
            bannerContainer.layoutParams = bannerParams
            return
        }
        bindBanners(bannerCards)
    }

    private fun selectPosition(position: Int) {
        currentPosition = position
        magicIndicator.navigator.onPageSelected(position)
    }

    /**
     * Titles keep a 16 dp spacing and scroll instead of stretching, with scroll pivot 0.22 and no
     * indicator line; getCount reads the pager adapter, so that adapter must be set first.
     */
    open fun createNavigator(): IPagerNavigator {
        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.setTitleSpace(DensityUtil.dip2px(mActivity, 16f))
        commonNavigator.setAdjustMode(false)
        commonNavigator.setScrollPivotX(0.22f)
        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                val count = if (subNavViewPager.adapter != null) subNavViewPager.adapter!!.count else 0
                return count
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = createTitleView(index)
                titleViews?.put(index, colorTransitionPagerTitleView)
                return colorTransitionPagerTitleView
            }
        }
        return commonNavigator
    }

    abstract fun createPagerAdapter(): SubNavPagerAdapter

    /**
     * Titles start in the no-animator normal color and take the selected color when picked; a
     * click sets the pager's current item, which fires onPageSelected.
     */
    open fun createTitleView(index: Int): IPagerTitleView {
        val title = ColorTransitionTitleView(context)
        title.setPadding(0, 0, 0, 0)
        title.textSize = 15f
        title.text = if (subNavViewPager.adapter != null) subNavViewPager.adapter!!.getPageTitle(index) else null
        title.normalColor = resources.getColor(R.color.hall_sub_nav_title_no_animator_normal)
        title.selectedColor = resources.getColor(R.color.hall_sub_nav_text_color_selected)
        title.setOnPagerTitleChangeListener(object : ColorTransitionTitleView.OnPagerTitleChangeListener {
            // preTitle and curTitle are the same entry, so the old animation on this title is
            // cleared and a scale animation starts, chosen by place: the last title, the first, or
            // one in between. lastIndex counts only titles created so far.
            override fun onSelected(index: Int, totalCount: Int) {
                if (titleViews == null) {
                    return
                }
                val preTitle = if (titleViews != null) titleViews!![index] else null
                if (preTitle != null && preTitle is ColorTransitionTitleView) {
                    preTitle.clearAnimation()
                }
                val lastIndex = titleViews!!.size() - 1
                val curTitle = if (titleViews != null) titleViews!![index] else null
                val animation: Animation?
                animation = if (index == lastIndex) {
                    AnimationUtils.loadAnimation(mContentView.context, R.anim.scale_last)
                } else if (index == 0) {
                    AnimationUtils.loadAnimation(
                        mContentView.context,
                        R.anim.scale_first
                    )
                } else {
                    AnimationUtils.loadAnimation(mContentView.context, R.anim.scale)
                }
                if (animation != null) {
                    // With fillBefore true and fillAfter false, the scale does not keep its end
                    // state after it finishes.
                    animation.fillAfter = false
                }
                if (animation != null) {
                    animation.fillBefore = true
                }
                if (curTitle != null && curTitle is ColorTransitionTitleView) {
                    curTitle.clearAnimation()
                    curTitle.startAnimation(animation)
                }
                // The title at currentPosition, which may not be the one passed in, gets the
                // animator-selected color while collapsed and the plain selected color otherwise.
                val selectTitle = if (titleViews != null) titleViews!![currentPosition] else null
                if (selectTitle != null && selectTitle is ColorTransitionTitleView) {
                    if (animateTitle) selectTitle.setTextColor(
                        resources.getColor(
                            R.color.hall_sub_nav_text_color_animator_selected
                        )
                    ) else selectTitle.setTextColor(
                        resources.getColor(R.color.hall_sub_nav_text_color_selected)
                    )
                }
            }
            // Deselected titles get the animator normal color while collapsed, otherwise the
            // no-animator normal color.
            override fun onDeselected(index: Int, totalCount: Int) {
                val curTitle = if (titleViews != null) titleViews!![index] else null
                if (curTitle != null && curTitle is ColorTransitionTitleView) {
                    if (animateTitle) curTitle.setTextColor(
                        resources.getColor(R.color.hall_sub_nav_title_normal)
                    ) else curTitle.setTextColor(
                        resources.getColor(R.color.hall_sub_nav_title_no_animator_normal)
                    )
                }
            }
        })
        title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                subNavViewPager.currentItem = index
            }
        })
        return title
    }

    /**
     * Hook for subclasses after a page is selected; it does nothing by default. cachedFragment is
     * whatever the adapter's getCachedFragment returned, possibly null.
     */
    open fun onSubPageSelected(position: Int, cachedFragment: Int?) {

    }

    abstract fun bindBanners(bannerCards: List<HallModBean>)
    /**
     * Picks one of four text colors from selected or not and collapsed or not; it matches the
     * colors the title listeners use.
     */
    open fun setTitleStyle(title: ColorTransitionTitleView, isSelected: Boolean, animateTitle: Boolean) {
        if (isSelected) {
            if (animateTitle) title.setTextColor(
                resources.getColor(
                    R.color.hall_sub_nav_text_color_animator_selected
                )
            ) else title.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_selected))
        } else {
            if (animateTitle) title.setTextColor(resources.getColor(R.color.hall_sub_nav_title_normal)) else title.setTextColor(
                resources.getColor(R.color.hall_sub_nav_title_no_animator_normal)
            )
        }
    }

    /**
     * Lookups are by key, so titles are found only if they were stored under keys 0 to size-1; it
     * returns early while the fragment is not attached.
     */
    fun updateTitleSelection(currentSelection: Int, needAnimate: Boolean) {
        if (!isAttached()) return
        var title: IPagerTitleView?
        for (i in 0 until titleViews!!.size()) {
            title = if (titleViews != null) titleViews!![i] else null
            if (title != null && title is ColorTransitionTitleView) {
                if (i != currentSelection) {
                    setTitleStyle(title, false, needAnimate)
                } else {
                    setTitleStyle(title, true, needAnimate)
                }
            }
        }
    }

    /**
     * Drops the card factories held for the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabItems.clear()
    }
}
