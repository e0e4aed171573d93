/*
 * Shows a hall tab whose child pager holds one sub-navigation page per section in the tab bean,
 * with a scrollable title strip and line indicator above it, and banner cards stacked in
 * bannerContainer. Titles come from the pager adapter, and each created title view is cached in
 * titleViews so selection callbacks can find it later. subNavRightView is a sex-filter label shown
 * only for sections with showSelectSex; a pick in SexSelectPopup is kept in sexFilter, shown on
 * the label and posted as HallResult.ValueResult on CoreEvents. homeType 1 switches nav background
 * and title colors, and instances are built through TabFragmentFactory.
 */
package com.telbenia.app.hall.hall.yule.page

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.telbenia.app.hall.hall.yule.view.SexSelectPopup
import com.telbenia.app.hall.hall.yule.widget.SubNavTitleView
import com.telbenia.app.modules.hall.R
import com.telbenia.app.widgets.popup.PickerDialog
import com.talmero.ui.indicateView.IPagerNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView
import com.lansabex.utils.StatusBarUtil
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean
import com.fenlario.module.hallpage.hallapi.api.result.HallResult
import com.fenlario.module.hallpage.style.HallStyleManager
import com.fenlario.module.hallpage.ui.home.adapter.BaseFragmentPagerAdapter
import com.fenlario.module.hallpage.ui.home.tab.multiple.TabMultipleFragment
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.util.DensityUtil
import app.trends.ConfigProtos.NavSection

class MultiTabFragment : TabMultipleFragment() {
    /**
     * Last popup position; 1, 2 and 3 show the all, boy and girl labels, and the start value 1
     * shows the all label.
     */
    private var sexFilter = 1
    override fun createPagerAdapter(): com.fenlario.module.hallpage.ui.home.adapter.SubNavPagerAdapter {
        // navId falls back to 0 when tabBean is null, but name is read with !!, so tabBean must
        // already be set when this runs.
        return SubNavPagerAdapter(
            childFragmentManager, tabBean?.navId ?: 0, tabBean!!.name, homeType,
            tabBean?.getSubNavList()
        )
    }

    /**
     * Title text is read from the pager adapter at index, so the adapter must be attached before
     * the navigator asks for titles; text grows from 14 to 18 when selected.
     */
    override fun createTitleView(index: Int): IPagerTitleView {
        val titleView =
            SubNavTitleView(context!!)
        titleView.padding = 0
        titleView.textNormalSize = 14f
        titleView.textSelectSize = 18f
        titleView.text = subNavViewPager.adapter?.getPageTitle(index)
        titleView.normalColor = resources.getColor(R.color.COLOR_99333333)
        titleView.selectedColor = resources.getColor(R.color.COLOR_333333)
        titleView.onPagerTitleChangeListener =
            object : ColorTransitionTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    // Returns when titles or the content view are not built yet or already gone;
                    // otherwise it only stops any running animation on the cached title.
                    if (titleViews == null || mContentView == null) return
                    val view = titleViews?.get(index)
                    if (view is ColorTransitionTitleView) {
                        (view as ColorTransitionTitleView?)!!.clearAnimation()
                    }
                }

                override fun onDeselected(index: Int, totalCount: Int) {}
            }
        // Tapping a title moves the pager to that title's index.
        titleView.setOnClickListener { view -> subNavViewPager.currentItem = index }
        return titleView
    }

    companion object {
        val factory = TabFragmentFactory()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_hall_multi_tab_new
    }

    override fun getNavBackgroundRes(): Int {
        // homeType 1 gets the white label background, any other value the gradient one.
        return if (isSpecialHomeType) R.drawable.common_nav_label_white_bg else R.drawable.common_nav_label_gradient_back
    }

    override fun setTitleStyle(titleView: ColorTransitionTitleView, selected: Boolean, mIsAnimator: Boolean) {
        if (selected) {
            setSelectedTitleColor(titleView, mIsAnimator)
        } else {
            setNormalTitleColor(titleView, mIsAnimator)
        }
    }

    /**
     * For homeType 1 both animator states use COLOR_T1; otherwise mIsAnimator picks between the
     * animator and plain selected colors.
     */
    private fun setSelectedTitleColor(mTitle: ColorTransitionTitleView, mIsAnimator: Boolean) {
        //选中颜色
        if (mIsAnimator) {
            if (isSpecialHomeType) {
                mTitle.setTextColor(resources.getColor(R.color.COLOR_T1))
            } else {
                mTitle.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_animator_selected))
            }
        } else {
            if (isSpecialHomeType) {
                mTitle.setTextColor(resources.getColor(R.color.COLOR_T1))
            } else {
                mTitle.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_selected))
            }
        }
    }

    /**
     * Same split as the selected case, with COLOR_T4 for homeType 1.
     */
    private fun setNormalTitleColor(mTitle: ColorTransitionTitleView, mIsAnimator: Boolean) {
        if (mIsAnimator) {
            if (isSpecialHomeType) {
                mTitle.setTextColor(resources.getColor(R.color.COLOR_T4))
            } else {
                mTitle.setTextColor(resources.getColor(R.color.hall_sub_nav_title_normal))
            }
        } else {
            if (isSpecialHomeType) {
                mTitle.setTextColor(resources.getColor(R.color.COLOR_T4))
            } else {
                mTitle.setTextColor(resources.getColor(R.color.hall_sub_nav_title_no_animator_normal))
            }
        }
    }

    override fun bindBanners(bannerList: List<HallModBean>) {
        Logger.info("initBannerView size->" + bannerList.size)
        // Banners are shown unless every entry has an empty item list
        var valid = true
        // Trace [empty, non-empty]: the first entry sets valid to false, the second sets it back
        // to true and breaks. An empty list skips the loop, leaves valid true, and the next loop
        // adds nothing.
        for (tabBean in bannerList) {
            if (!tabBean.items.isEmpty()) {
                valid = true
                break
            }
            valid = false
        }
        if (!valid) return
        for (i in bannerList) {
            Logger.info("DefaultMultipleFragment", "initBannerView style " + i.style)
            // Entries whose style has no registered class are skipped.
            val clazz = HallStyleManager.getInstance().getStyleClass(i.style) ?: continue
            // A new factory instance is made per banner, so the style class needs a public
            // no-argument constructor. Each factory is kept in tabItems.
            val factory = clazz.newInstance() as BaseHallCardFactory
            tabItems.add(factory)
            // The holder is created with bannerContainer as parent and must be a CardViewHolder,
            // or the cast throws.
            val holder = factory.createViewHolder(bannerContainer) as BaseHallCardFactory.CardViewHolder
            holder.bindData(i, null)
            val cardLayout = holder.contentLayout
            // The card's content layout must use MarginLayoutParams; the 10dp top margin spaces
            // the stacked cards.
            val params = cardLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtil.dip2px(context, 10f)

            // Cards are appended in list order after any views already in the container; nothing
            // is removed here.
            bannerContainer.addView(holder.itemView)
        }
    }

    override fun setView() {
        // The base setup runs first, so subNavRightView and subNavViewPager are ready before they
        // are used.
        super.setView()
        //sex select
        val params = subNavRightView.layoutParams as RelativeLayout.LayoutParams
        params.rightMargin = 0
        subNavRightView.text = "筛选"
        val drawableRight = resources.getDrawable(R.drawable.hall_icon_down_arrow_gray)
        drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        subNavRightView.setCompoundDrawables(null, null, drawableRight, null)
        subNavRightView.compoundDrawablePadding = DensityUtil.dip2px(context, 4f)

        // With no tab bean or an empty section list it returns before the click listener is set,
        // so the label then opens no popup.
        val list = tabBean?.getSubNavList() ?: return
        if (list.isEmpty()) return
        // Uses the section on the current page; an entry that is not a NavSection throws on the
        // cast.
        val subNavBean = list[subNavViewPager.currentItem] as NavSection
        if (subNavBean.showSelectSex) {
            subNavRightView.visibility = View.VISIBLE
            // The first label comes from the section's classify value, while sexFilter keeps its
            // own value until the user picks in the popup.
            updateSexLabel(subNavBean.classify)
        } else {
            subNavRightView.visibility = View.GONE
        }
        subNavRightView.setOnClickListener { updateBanner() }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Applied every time the fragment becomes visible, so the status bar mode is set again on
        // each return.
        StatusBarUtil.setDarkMode(mActivity)
    }

    private fun updateBanner() {
        // A new popup is built on each tap. On a pick it stores the position, relabels, posts the
        // value for other listeners, and dismisses itself.
        val popup = SexSelectPopup(mActivity)
        popup.setListener(object :SexSelectPopup.SexSelectListener{
            override fun onSexSelected(dialog: PickerDialog, position: Int){
                sexFilter = position
                updateSexLabel(position)
                CoreEvents.post(
                    HallResult.ValueResult(
                        position
                    )
                )
                dialog.dismiss()
            }

        })
        // The popup opens anchored to the label and then highlights the current sexFilter.
        popup.toggle(subNavRightView)
        popup.highlightSex(sexFilter)
    }

    /**
     * Any value other than 2 or 3 maps to the all-sex text.
     */
    private fun selectPosition(type: Int): String {
        return when (type) {
            1 -> getString(R.string.all_sex)
            2-> getString(R.string.sex_boy)
            3-> getString(R.string.sex_girl)
            else -> getString(R.string.all_sex)
        }
    }
    private val isSpecialHomeType: Boolean
        get() = homeType == 1

    /**
     * On page change only the text is refreshed from sexFilter; the icons set by updateSexLabel
     * stay. Example: after picking 3 and moving to another section that shows the filter, the text
     * reads the girl string.
     */
    override fun onSubPageSelected(position: Int, type: Int?) {
        super.onSubPageSelected(position, type)
        val list = tabBean?.getSubNavList() ?: return
        // A null entry returns without touching the label.
        val section = (list[position] ?: return) as NavSection
        if (section.showSelectSex) {
            subNavRightView.visibility = View.VISIBLE
            subNavRightView.text = selectPosition(sexFilter)
        } else {
            subNavRightView.visibility = View.GONE
        }
    }

    /**
     * Positions 1 to 3 put a matching icon on the left and the down arrow on the right; any other
     * value, such as 0, shows the filter text with only the arrow.
     */
    private fun updateSexLabel(position: Int) {
        val drawableRight = resources.getDrawable(R.drawable.hall_icon_down_arrow_gray)
        // Bounds are set to each drawable's minimum size because setCompoundDrawables draws a
        // drawable only within the bounds it already has.
        drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        when (position) {
            1 -> {
                subNavRightView.text = getString(R.string.all_sex)
                val allDrawable = resources.getDrawable(R.drawable.community_dialog_sex_icon)
                allDrawable.setBounds(0, 0, allDrawable.minimumWidth, allDrawable.minimumHeight)
                subNavRightView.setCompoundDrawables(allDrawable, null, drawableRight, null)
                subNavRightView.compoundDrawablePadding = DensityUtil.dip2px(context, 4f)
            }
            2 -> {
                subNavRightView.text = getString(R.string.sex_boy)
                val boyDrawable = resources.getDrawable(R.drawable.community_dialog_boy_icon)
                boyDrawable.setBounds(0, 0, boyDrawable.minimumWidth, boyDrawable.minimumHeight)
                subNavRightView.setCompoundDrawables(boyDrawable, null, drawableRight, null)
                subNavRightView.compoundDrawablePadding = DensityUtil.dip2px(context, 4f)
            }
            3 -> {
                subNavRightView.text = getString(R.string.sex_girl)
                val girlDrawable = resources.getDrawable(R.drawable.community_dialog_girl_icon)
                girlDrawable.setBounds(0, 0, girlDrawable.minimumWidth, girlDrawable.minimumHeight)
                subNavRightView.setCompoundDrawables(girlDrawable, null, drawableRight, null)
                subNavRightView.compoundDrawablePadding = DensityUtil.dip2px(context, 4f)
            }
            else -> {
                subNavRightView.text = getString(R.string.community_filter)
                subNavRightView.setCompoundDrawables(null, null, drawableRight, null)
                subNavRightView.compoundDrawablePadding = DensityUtil.dip2px(context, 4f)
            }
        }
    }

    override fun createNavigator(): IPagerNavigator {
        val mCommonNavigator = CommonNavigator(mActivity)
        mCommonNavigator.setTitleSpace(DensityUtil.dip2px(mActivity, 16f))
        // Adjust mode is off, so titles keep their own widths with 16dp spacing and the strip
        // scrolls; scrollPivotX 0.22 sets where the selected title settles during scrolling.
        mCommonNavigator.isAdjustMode = false //是否自适应
        mCommonNavigator.scrollPivotX = 0.22f
        mCommonNavigator.setAdapter(object : NavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val titleView: IPagerTitleView? = createTitleView(index)
                // Caches each title so onSelected can look it up by index.
                titleViews?.put(index, titleView)
                return titleView
            }

            override fun getCount(): Int {
                // Zero titles while the pager has no adapter.
                return if (subNavViewPager.adapter != null) subNavViewPager.adapter!!.count else 0
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return createLinePagerIndicator(context)
            }
        })
        return mCommonNavigator
    }

    fun createLinePagerIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // Line is 10dp wide, 3dp high, with a 2.5dp corner radius, drawn in #333333.
        indicator.roundRadius = DensityUtil.dip2px(context, 2.5f).toFloat()
        indicator.lineHeight = DensityUtil.dip2px(context, 3f).toFloat()
        indicator.lineWidth = DensityUtil.dip2px(context, 10f).toFloat()
        indicator.mode = 2
        // Start edge accelerates and end edge decelerates, so the line stretches and then catches
        // up while paging.
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        indicator.setColors(Color.parseColor("#333333"))
        return indicator
    }

    class TabFragmentFactory {
        /**
         * Puts the tab bean and home type into the new fragment's arguments under these keys.
         */
        fun create(
            tabBean: HallTabBean, homeType: Int
        ): TabMultipleFragment {
            val bundle = Bundle()
            bundle.putParcelable("arg_hall_tab_bean", tabBean)
            bundle.putInt("home_type", homeType)
            val firstTab = MultiTabFragment()
            firstTab.arguments = bundle
            return firstTab
        }
    }

    override fun setListener() {

    }
}
