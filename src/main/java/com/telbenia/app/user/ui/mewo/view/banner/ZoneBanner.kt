/*
 * Displays a looping, swipeable strip of banner images built from ImageBean URLs. With more than
 * one image, the pager holds two extra pages: a copy of the last image at the front and a copy of
 * the first image at the end. The scroll-state callback jumps silently from a copy to the matching
 * real page. toRealPosition maps pager indexes back to list indexes for the outside listener and
 * for clicks. Each page selection stops the previous BannerControl and plays the new one. refresh,
 * which setImageList calls, rebuilds all pages.
 */
package com.telbenia.app.user.ui.mewo.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telbenia.app.me.bean.ImageBean
import com.dalvenix.core.util.ReflectionUtils
import com.youth.banner.BannerScroller
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.view.BannerViewPager

class ZoneBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewPager.OnPageChangeListener {

    private val viewPager = BannerViewPager(context)
    private var images= ArrayList<ImageBean>()
    private val bannerViews = ArrayList<View>()
    private var pagerAdapter : BannerPagerAdapter? = null
    private var bannerListener :OnBannerListener? = null
    private var pageChangeListener :ViewPager.OnPageChangeListener? = null
    private var imageCount = 0
    private var currentPage = 0
    /**
     * Index into bannerViews of the page last selected; buildBannerView resets it to 0 so it stays
     * inside a rebuilt list.
     */
    private var lastPosition = 0
    /**
     * Its parent receives this view's requestDisallowInterceptTouchEvent calls, so it must be set
     * before touches reach the banner.
     */
    private var parentGroup: ViewGroup? = null
    private var scroller : BannerScroller? = null

    init {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(viewPager,params)
        viewPager.clipChildren = false
        initScroller()
    }

    private fun initScroller() {
        scroller = BannerScroller(context)
        scroller?.setDuration(800)
        // Swaps the pager's internal scroller field by reflection, so page changes animate with
        // the BannerScroller given an 800 duration.
        ReflectionUtils.setFieldValue(viewPager,"mScroller",scroller)
    }

    fun getImages() = images

    /**
     * Keeps the caller's list object itself and does not rebuild pages; call refresh afterwards to
     * show it.
     */
    fun setImages(images: ArrayList<ImageBean>) {
        this.images = images
        this.imageCount = images.size
    }

    fun setParentGroup(mParentGroup : ViewGroup) {
        this.parentGroup = mParentGroup
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (null != pageChangeListener) {
            pageChangeListener?.onPageScrollStateChanged(state)
        }

        // With 3 images the pages are 0..4. Dragging from or settling on page 4 (the copy of the
        // first image) jumps to page 1, and page 0 (the copy of the last image) jumps to page 3,
        // without animation.
        when(state){
            ViewPager.SCROLL_STATE_DRAGGING ->
                //手指点击滑动的时候，setCurrentItem
                if(currentPage == imageCount + 1) {
                    viewPager.setCurrentItem(1, false)
                }else if (currentPage == 0) {
                    viewPager.setCurrentItem(imageCount, false)
                }
            ViewPager.SCROLL_STATE_IDLE ->
                if(currentPage == 0) {
                    viewPager.setCurrentItem(imageCount, false)
                }else if(currentPage == imageCount+ 1) {
                    viewPager.setCurrentItem(1, false)
                }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (null != pageChangeListener) {
            pageChangeListener?.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        if (null != pageChangeListener) {
            pageChangeListener?.onPageSelected(toRealPosition(position))
        }
        // Turns off autoplay before stopping, so a GIF that finishes loading later on the old page
        // also stays stopped.
        if (bannerViews[lastPosition] is BannerControl) {
            (bannerViews[lastPosition] as BannerControl).setIsCanAutoPlay(false)
            (bannerViews[lastPosition] as BannerControl).stopPlay()
        }
        if (bannerViews[position] is BannerControl) {
            (bannerViews[position] as BannerControl).setIsCanAutoPlay(true)
            (bannerViews[position] as BannerControl).startPlay()
        }
        lastPosition = position
    }


    private fun toRealPosition(position: Int): Int {
        // Turns a pager index into a list index. With 3 images, position 0 gives (-1)%3 = -1, plus
        // 3 = 2, the last image; position 4 gives 3%3 = 0, the first image.
        val realPosition = (position - 1) % imageCount
        return if (realPosition < 0) realPosition + imageCount else realPosition
    }

    fun setImageList (images : ArrayList<ImageBean>) {
        // Copies the input first, so passing the list returned by getImages still works; otherwise
        // clearing this.images would empty the source before addAll.
        val newImages = ArrayList(images)
        this.images.clear()
        this.images.addAll(newImages)
        imageCount = this.images.size
        refresh()
    }

    fun refresh() {
        //动态添加child
        buildBannerView()
        //首次创建适配器并监听翻页
        updateBannerView()
        //设置适配器并定位到第一页
        viewPager.adapter = pagerAdapter
        viewPager.isFocusable = true
        // Multi-image banners start on page 1, the first real image, because page 0 is the copy of
        // the last image. A single image has only page 0, and swiping is turned off.
        if (imageCount > 1) {
            viewPager.currentItem = 1
            viewPager.setScrollable(true)
        } else {
            viewPager.currentItem = 0
            viewPager.setScrollable(false)
        }
    }

    /**
     * 适配器为空时创建适配器，并注册翻页监听
     */
    private fun updateBannerView() {
        // Creating the adapter and adding the listener only once stops repeated refresh calls from
        // registering this view several times.
        if (null == pagerAdapter) {
            pagerAdapter = BannerPagerAdapter()
            viewPager.addOnPageChangeListener(this)
        }
    }

    private fun buildBannerView() {
        // An empty list leaves no pages.
        bannerViews.clear()
        lastPosition = 0
        if (images.size > 0) {
            if (imageCount == 1) {/* 一张轮播的buildView */
                val uri = images[0]
                val bannerControl = buildBannerControl(uri, 1);
                bannerViews.add(bannerControl)
                if (bannerControl is BannerControl) {
                    val controlImage = bannerControl
                    controlImage.addBanner(uri.imageUrl)
                }
            } else {/* 多张轮播的buildView */
                // Builds imageCount + 2 views; with images A, B, C the pages are C, A, B, C, A.
                for (position in 0..imageCount + 1) {
                    val uri: ImageBean
                    when (position) {
                        0 -> {
                            uri = images[imageCount - 1]
                        }
                        imageCount + 1 -> {
                            uri = images[0]
                        }
                        else -> {
                            uri = images[position - 1]
                        }
                    }
                    val bannerControl = buildBannerControl(uri, position)
                    bannerViews.add(bannerControl)
                    if (bannerControl is BannerControl) {
                        val controlImage = bannerControl
                        controlImage.addBanner(uri.imageUrl)
                    }
                }
            }
        }
    }

    private fun buildBannerControl(imageBean: ImageBean, position: Int) : View{
        var bannerView : View? = null
        bannerView = BannerImageView(context)
        // Page 1 is the first image shown after refresh, and the single-image case also passes 1,
        // so that GIF may play as soon as it loads.
        if (position == 1 ) {//默认第一个
            (bannerView as BannerImageView).setIsCanAutoPlay(true)
        }
        return bannerView
    }

    inner class BannerPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return bannerViews.size
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(bannerViews[position])
            val view = bannerViews[position]
            // Clicks report the list index, so a tap on a copy page reports the same image as its
            // real page.
            view.setOnClickListener {
                bannerListener?.apply {
                    OnBannerClick(toRealPosition(position))
                }
            }
            return view
        }

        /**
         * 换页时移除旧的View
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // Only detaches the view; bannerViews keeps it so instantiateItem can add it again.
            container.removeView(any as View)
        }

    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        parentGroup!!.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun setOnPageChangeListener(listener : ViewPager.OnPageChangeListener) {
        this.pageChangeListener = listener
    }

    fun setOnBannerListener(listener : OnBannerListener) {
        this.bannerListener = listener
    }

}
