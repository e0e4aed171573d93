/*
 * Shows a pager of panels for one player's trade orders. It has an optional leading panel built
 * from the passed player bytes, one panel per active order, a dot indicator, and a pop-up list for
 * extra active orders. initBefore reads the arguments, setView asks the presenter for orders and
 * wires the adapters, and the presenter answers through showOrderList for the initial set and
 * showOrder for each later change. pageList is the single source for both the pager adapter and
 * the dot navigator, so every edit to it is followed by a refresh of both.
 */
package com.telbenia.app.order.ui.im.toppanel

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.room.GameMessages2.TradeOrder
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.app.order.R
import com.telbenia.app.order.model.OrderModels
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils

class OrderImTopPanelFragment : MVPCacheFragment<OrderPanelView, OrderPanelPresenter>(), OrderPanelView {

    /**
     * Orders whose player id differs from this are ignored in showOrder; it defaults to 0 when the
     * argument is absent.
     */
    private var playerId: Long = 0L
    /**
     * Whether these bytes are present decides whether a leading page is added and whether the dot
     * indicator may ever be shown.
     */
    private var playerBean: ByteArray? = null
    private lateinit var viewPager: ViewPager
    private lateinit var indicator: MagicIndicator
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var moreBtn: RelativeLayout
    private lateinit var moreBtnRed: View
    private lateinit var moreLayout: LinearLayout
    private lateinit var moreRecyclerView: RecyclerView
    private lateinit var moreShadow: View
    private lateinit var adapter: FragmentPagerAdapter
    private var moreAdapter: OrderImTopPanelAdapter? = null
    /**
     * Ordered pages for the pager; only the page at index 0 can have a null order, added in
     * setView when playerBean is present.
     */
    private val pageList: MutableList<PanelItem> = ArrayList()

    override fun createPresenter(): OrderPanelPresenter {
        return OrderPanelPresenter()
    }

    fun getPlayerBean(): ByteArray? {
        return playerBean
    }

    override fun getContentViewId(): Int {
        return R.layout.order_fragment_im_top_panel
    }

    override fun initBefore() {
        playerBean = arguments?.getByteArray("playerBean")
        playerId = arguments?.getLong("playerid") ?: 0L
    }

    override fun findView() {
        viewPager = mContentView.findViewById(R.id.order_im_top_viewpager)
        indicator = mContentView.findViewById(R.id.order_im_top_indicate)
        moreBtn = mContentView.findViewById(R.id.order_im_top_more_btn)
        moreBtnRed = mContentView.findViewById(R.id.order_im_top_more_btn_red)
        moreLayout = mContentView.findViewById(R.id.order_im_top_more_layout)
        moreRecyclerView = mContentView.findViewById(R.id.order_im_top_recyclerview)
        moreShadow = mContentView.findViewById(R.id.order_im_top_shadow)
    }

    override fun setView() {
        (presenter as OrderPanelPresenter).requestOrder(playerId)
        if (playerBean != null) {
            pageList.add(PanelItem("/order/ui/im/ServerOrderPanelFragment", null))
        }

        adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Pages are built through ARouter from the item's path: the order-less page gets
                // the player bytes and order pages get their order serialized with MessageNano.
                // Any failure, including a cast that fails, is reported through crashIfDebug and
                // replaced by an empty Fragment so the pager still has a page at that position.
                return try {
                    val item = pageList[position]
                    if (item.order == null) {
                        ARouter.getInstance().build(item.fragmentPath)
                                .withByteArray("playerBean", getPlayerBean()).navigation() as Fragment
                    } else {
                        ARouter.getInstance().build(item.fragmentPath)
                                .withByteArray("orderBean", MessageNano.toByteArray(item.order)).navigation() as Fragment
                    }
                } catch (e: Exception) {
                    CoreEvents.crashIfDebug(e, "getItem %d fail", position)
                    Fragment()
                }
            }

            override fun getItemId(position: Int): Long {
                // PanelItem does not override hashCode, so the id is identity-based and a newly
                // created item normally gets a new id, and with it a new fragment tag, instead of
                // reusing a cached fragment.
                return pageList[position].hashCode().toLong()
            }

            override fun getCount(): Int {
                return pageList.size
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                super.destroyItem(container, position, `object`)
            }

            // always recreate pages when the data set changes
            override fun getItemPosition(`object`: Any): Int {
                // -2 is PagerAdapter.POSITION_NONE.
                return -2
            }
        }
        viewPager.adapter = adapter
        moreAdapter = OrderImTopPanelAdapter()
        val manager = LinearLayoutManager(mActivity)
        moreRecyclerView.layoutManager = manager
        moreRecyclerView.addItemDecoration(ItemSpaceDecoration())
        moreRecyclerView.adapter = moreAdapter
        (moreRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        indicator.setNavigator(createNavigator())
        // Binding forwards pager scroll and selection events to the dot indicator.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    override fun setListener() {
        // Opening the list also clears the red dot, which the add paths turn on again for each
        // newly added active order.
        moreBtn.setOnClickListener {
            setMoreLayoutVisible(true)
            moreBtnRed.visibility = View.GONE
        }
        moreShadow.setOnClickListener {
            setMoreLayoutVisible(false)
        }
        moreLayout.setOnClickListener {
            setMoreLayoutVisible(false)
        }
    }

    override fun showOrder(order: TradeOrder) {
        // The update flows in order: an existing page with that id is updated or removed, an empty
        // pager takes the order as its first page, and otherwise the order goes to the pop-up list
        // or becomes a second page.
        if (order.player.playerId != playerId) {
            return
        }

        val iterator = pageList.iterator()
        while (iterator.hasNext()) {
            val pageOrder = iterator.next().order
            // A matching page whose order is still active is left as is, because the loop returns
            // after the first id match either way.
            if (StringUtils.isEquals(pageOrder?.id, order.id)) {
                if (!isOrderInProgress(order)) {
                    iterator.remove()
                    adapter.notifyDataSetChanged()
                    val list = moreAdapter?.getItems()
                    if (list != null && !list.isEmpty()) {
                        // The first order waiting in the list is promoted to a page, which
                        // replaces the removed one; addOrderPage then hides the more button if the
                        // list became empty.
                        addOrderPage(list.removeAt(0))
                        moreAdapter?.notifyDataSetChanged()
                        return
                    }

                    indicator.navigator.notifyDataSetChanged()
                    indicator.visibility = View.GONE
                    setViewPagerHeight(false)
                    // The marker is posted only when there is no leading page and the removed page
                    // had no pages after it in the list.
                    if (playerBean == null && !iterator.hasNext()) {
                        CoreEvents.post(OrderModels.ArchiveMarker())
                    }
                }
                return
            }
        }

        if (adapter.count == 0) {
            // The first order fills an empty pager whatever its progress.
            addOrderPage(order)
            return
        }

        if (playerBean == null) {
            updateOrderInMoreList(order)
        } else {
            // With the leading page present, a single page means only the leading page is showing,
            // so an active order becomes the second page. For example, pages [leading] plus an
            // active order give a count of 2, and the indicator is shown with the 156dp height.
            if (adapter.count > 1) {
                updateOrderInMoreList(order)
            } else if (isOrderInProgress(order)) {
                if (playerBean == null) {
                    moreAdapter?.addItem(order)
                    moreBtnRed.visibility = View.VISIBLE
                    moreBtn.visibility = View.VISIBLE
                } else {
                    addOrderPage(order)
                }
            }
            if (adapter.count > 1) {
                setIndicatorVisible(true)
                setViewPagerHeight(true)
            }
        }
    }

    /**
     * Works in three passes over the adapter's list, edited in place: remove the order if it has
     * the same id and is no longer active; otherwise replace a same-id entry and redraw that row;
     * otherwise append it only if it is active. A finished order that is not listed changes
     * nothing.
     */
    private fun updateOrderInMoreList(order: TradeOrder) {
        val list = moreAdapter?.getItems()
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (StringUtils.isEquals(iterator.next().id, order.id) && !isOrderInProgress(order)) {
                    iterator.remove()
                    moreAdapter?.notifyDataSetChanged()
                    if (list.isEmpty()) {
                        moreBtn.visibility = View.GONE
                        setMoreLayoutVisible(false)
                    } else {
                        moreBtn.visibility = View.VISIBLE
                    }
                    return
                }
            }
        }

        val items = moreAdapter?.getItems()
        if (items != null) {
            val size = items.size
            for (index in 0 until size) {
                if (StringUtils.isEquals(items[index].id, order.id)) {
                    items[index] = order
                    moreAdapter?.notifyItemChanged(index)
                    return
                }
            }
        }

        if (isOrderInProgress(order)) {
            moreAdapter?.addItem(order)
            moreBtnRed.visibility = View.VISIBLE
            moreBtn.visibility = View.VISIBLE
        }
    }

    private fun addOrderPage(order: TradeOrder) {
        pageList.add(PanelItem("/order/ui/im/OrderStatusPanelFragment", order))
        adapter.notifyDataSetChanged()
        // The pager switches before the navigator learns the new count, so after the refresh the
        // last dot is selected explicitly to match.
        viewPager.currentItem = pageList.size - 1
        commonNavigator.notifyDataSetChanged()
        commonNavigator.onPageSelected(commonNavigator.adapter.count - 1)
        val list = moreAdapter?.getItems()
        if (list != null && !list.isEmpty()) {
            moreBtn.visibility = View.VISIBLE
            return
        }

        moreBtn.visibility = View.GONE
        setMoreLayoutVisible(false)
    }

    /**
     * Showing the list hides the dots. Hiding the list restores the dots only when playerBean is
     * present, because setIndicatorVisible decides that.
     */
    private fun setMoreLayoutVisible(visible: Boolean) {
        if (visible) {
            moreLayout.visibility = View.VISIBLE
            moreShadow.visibility = View.VISIBLE
            indicator.visibility = View.GONE
        } else {
            moreLayout.visibility = View.GONE
            moreShadow.visibility = View.GONE
            setIndicatorVisible(true)
        }
    }

    /**
     * Only roles 1 and 2 can count as active: role 1 with progress 2 or 3, and role 2 with
     * progress 1, 2 or 3. For example, role 1 at progress 1 is inactive, while role 2 at progress
     * 1 is active. Any other role is always inactive.
     */
    private fun isOrderInProgress(order: TradeOrder): Boolean {
        if (order.role == 1) {
            return order.progress == 2 || order.progress == 3
        }
        return order.role == 2 && (order.progress == 1 || order.progress == 2 || order.progress == 3)
    }

    /**
     * The taller 156dp height is used when order pages are shown, and 119dp when the last order
     * page has gone or there are none.
     */
    private fun setViewPagerHeight(expanded: Boolean) {
        val layoutParams = viewPager.layoutParams
        if (expanded) {
            layoutParams.height = DensityUtil.dp2px(mActivity, 156f)
        } else {
            layoutParams.height = DensityUtil.dp2px(mActivity, 119f)
        }
        viewPager.layoutParams = layoutParams
    }

    override fun showOrderList(processingOrderList: List<TradeOrder>) {
        // The first order becomes a page and the rest wait in the pop-up list. For example, three
        // orders give one new page and two list rows with the red dot on.
        if (processingOrderList.size > 1) {
            pageList.add(PanelItem("/order/ui/im/OrderStatusPanelFragment", processingOrderList[0]))
            adapter.notifyDataSetChanged()
            moreBtn.visibility = View.VISIBLE
            moreAdapter?.addItems(processingOrderList.subList(1, processingOrderList.size))
            moreBtnRed.visibility = View.VISIBLE
            if (playerBean != null) {
                setIndicatorVisible(true)
            }
            setViewPagerHeight(true)
        } else if (processingOrderList.size == 1) {
            pageList.add(PanelItem("/order/ui/im/OrderStatusPanelFragment", processingOrderList[0]))
            adapter.notifyDataSetChanged()
            moreBtn.visibility = View.GONE
            if (playerBean != null) {
                setIndicatorVisible(true)
            }
            setViewPagerHeight(true)
        } else {
            indicator.visibility = View.GONE
            moreBtn.visibility = View.GONE
            setViewPagerHeight(false)
        }

        // Selects the last page even when no order was added, which leaves the leading page
        // selected, or index -1 when pageList is empty.
        viewPager.currentItem = pageList.size - 1
        commonNavigator.notifyDataSetChanged()
        commonNavigator.onPageSelected(commonNavigator.adapter.count - 1)
    }

    private fun createNavigator(): CommonNavigator {
        commonNavigator = CommonNavigator(mActivity)
        // Each page is drawn as a dot title view, and getIndicator returns null so no sliding
        // indicator is drawn under them.
        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return pageList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return createTitleView()
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        return commonNavigator
    }

    // the indicator is only shown when the server order page is present
    private fun setIndicatorVisible(visible: Boolean) {
        if (visible && playerBean != null) {
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.GONE
        }
    }

    private fun createTitleView(): IPagerTitleView {
        // Each dot is a 5dp square ImageView with a 4dp left margin, set inside an
        // IndicatorDotView.
        val titleView = IndicatorDotView(context)
        val view = ImageView(mActivity)
        val params = FrameLayout.LayoutParams(DensityUtil.dp2px(mActivity, 5f), DensityUtil.dp2px(mActivity, 5f))
        params.leftMargin = DensityUtil.dp2px(mActivity, 4f)
        view.layoutParams = params
        titleView.setContentView(view, params)
        return titleView
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Path and order are fixed at creation, so an order change means building a new item, not
     * editing this one.
     */
    private class PanelItem(val fragmentPath: String, val order: TradeOrder?)

    inner class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Leaves a 12dp gap below every row of the pop-up list.
            outRect.set(0, 0, 0, DensityUtil.dp2px(parent.context, 12f))
        }
    }
}
