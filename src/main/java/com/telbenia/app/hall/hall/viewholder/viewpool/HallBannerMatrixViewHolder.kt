/*
 * Lays out a hall card as a swipeable pager of icon grids with four icons per row. Binding the
 * view finds the pager and the indicator, installs one PagerAdapter over the shared pageViews list
 * and works out the grid spacing. Each card bind then rebuilds pageViews from the bean's items in
 * chunks of eight and resets the pager to the first page. Subclasses can return false from
 * isMultiPage to put every item on one page that does not scroll.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telbenia.app.hall.hall.viewholder.viewpool.card.SkillItemAdapter
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage
import com.telbenia.app.modules.hall.R
import com.telbenia.app.widgets.BannerFitViewPager
import com.telbenia.app.widgets.BannerIndicator
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.fenlario.module.hallpage.card.BaseHallAdapter
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.card.BaseHallViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalsarel.KerryEnvironment
import com.dalvenix.core.util.DensityUtil

open class HallBannerMatrixViewHolder : HallCardPage() {

    private var viewPager: BannerFitViewPager? = null
    private var indicator: BannerIndicator? = null
    private var itemSpacing: Int = 0
    private var pagerAdapter: PagerAdapter? = null
    private var currentPosition: Int = 0
    /**
     * Holds the prebuilt pages, one RecyclerView per page; it is cleared and refilled on every
     * bind, and the PagerAdapter reads it by index.
     */
    private val pageViews: MutableList<View> = ArrayList()

    override fun getContentLayoutId(): Int {
        return R.layout.hall_card_item_banner_matrix24_slide
    }

    override fun bindRecyclerView(itemView: View, holder: BaseHallCardFactory.CardViewHolder?) {
        viewPager = itemView.findViewById(R.id.hall_card_viewPager)
        indicator = itemView.findViewById(R.id.hall_card_indicator)
        setupPagerAdapter()
        if (isMultiPage()) setupIndicator()
        // Spacing for the inner grids is the screen width minus four columns of 65dp with 13.5dp
        // on each side, shared over the three gaps between the four columns.
        val itemWidth = (DensityUtil.getScreenWidth(context)
                - (DensityUtil.dip2px(context, 65f) + DensityUtil.dip2px(context, 13.5f) * 2) * 4) / 3
        itemSpacing = itemWidth
    }

    open fun isMultiPage() = true

    override fun createAdapter(): BaseHallAdapter<out BaseHallViewHolder<*>, *>? {
        return null
    }

    override fun onRecyclerReady(binding: RecyclerView) {
    }

    override fun bindCard(bean: HallModBean?, holder: BaseHallCardFactory.CardViewHolder?) {
        bean?.also {
            getPreviousStyleId(it)
        }

        holder?.let {
            val cardParams = it.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            cardParams.topMargin = DensityUtil.dip2px(context, 16f)
            cardParams.leftMargin = KerryEnvironment.dip2px(15f)
            cardParams.rightMargin = KerryEnvironment.dip2px(15f)
            it.contentLayout.layoutParams = cardParams
        }
    }

    private fun getPreviousStyleId(bean: HallModBean) {
        pageViews.clear()
        var size = 0
        val allEntry = bean.getItems()
        if (isMultiPage()) {
            // Ceiling division by eight: 16 items give 2 pages and 17 give 3, with the last page
            // holding only item 16; an empty list gives 0 pages.
            size = if (allEntry.size % 8 == 0) allEntry.size / 8 else allEntry.size / 8 + 1
            for (i in 0 until size) {
                pageViews.add(createPage(i, allEntry, i == size - 1))
            }
            viewPager?.setScrollable(size > 1)
        } else {
            pageViews.add(createPage(0, allEntry, true))
            viewPager?.setScrollable(false)
        }
        // The !! means bindRecyclerView must have set viewPager before any bind; setting the
        // adapter again makes the pager rebuild from the new pageViews.
        viewPager!!.setAdapter(pagerAdapter)
        viewPager?.setCurrentItem(0)
        currentPosition = 0
        // In single-page mode size stays 0, so the indicator is given a count of 0.
        indicator?.setCount(size)
    }

    private fun setupPagerAdapter() {
        pagerAdapter = object : PagerAdapter() {


            override fun getCount(): Int {
                return pageViews.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Returns the stored view itself instead of inflating a new one, so
                // isViewFromObject can compare by identity.
                val view = pageViews[position]
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }
        }

        viewPager!!.setFocusable(true)

        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the selected indicator dot in step with the page the user lands on.
            override fun onPageSelected(position: Int) {
                indicator?.setCurrentPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun setupIndicator() {
        indicator?.setIndicatorResources(R.drawable.hall_card_matrix_banner_select,
                R.drawable.hall_card_matrix_banner_unselect)
        indicator?.setIndicatorMargin(2.0f)
        indicator?.setIndicatorWidth(4.0f)
    }

    /**
     * Builds one page as a four-column RecyclerView holding items from pageIndex*8 up to the next
     * multiple of eight, or up to the end of the list on the last page; for page 1 of 17 items
     * that is items 8 to 15.
     */
    private fun createPage(pageIndex: Int, allEntry: MutableList<Any>, isLastPage: Boolean): View {
        val card = RecyclerView(context)
        val layoutManager = GridLayoutManager(context, 4)
        val spacing = DensityUtil.dip2px(context, 16f)
        card.addItemDecoration(GridSpacingItemDecoration(spacing, itemSpacing, false))
        card.layoutManager = layoutManager

        val adapter = SkillItemAdapter(context)
        if (isLastPage) {
            adapter.setItems(allEntry.subList(pageIndex * 8, allEntry.size))
        } else {
            adapter.setItems(allEntry.subList(pageIndex * 8, (pageIndex + 1) * 8))
        }
        card.adapter = adapter
        return card
    }
}
