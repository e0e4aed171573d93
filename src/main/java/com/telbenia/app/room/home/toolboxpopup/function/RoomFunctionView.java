/*
 * Shows a list of RoomFunctionBean items as a swipeable panel of pages with five items each, plus
 * a row of dots marking the current page. Setting the data, or the view setup step, runs
 * showPanel. It splits the list into horizontal page layouts, fills each with inflated item views,
 * rebuilds the dots and tells the pager adapter to reload. The adapter serves the pageLayouts list
 * directly, so that list is the state shared between the build step and the ViewPager. Page
 * changes move the selected dot and record the page in currentPage, and item taps go to the
 * listener given to setOnItemClickListener.
 */
package com.telbenia.app.room.home.toolboxpopup.function;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomFunctionBean;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.DisplayUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RoomFunctionView extends MVPBaseView {

    /**
     * Map from view id to the view found for it, created on first use by findCachedViewById.
     */
    private HashMap viewCache;
    private OnFunctionClickListener onItemClickListener;
    /**
     * One horizontal layout per page, in page order; the adapter's count and pages come straight
     * from this list, so it must be rebuilt before notifyDataSetChanged.
     */
    private final ArrayList<LinearLayout> pageLayouts = new ArrayList();
    /**
     * Every item view built by fillPage across all pages; showPanel clears it before each rebuild.
     */
    private final ArrayList<View> itemViews = new ArrayList();
    /**
     * One dot per page when there is more than one page, else empty; indexed by page number.
     */
    private final ArrayList<ImageView> indicatorViews = new ArrayList();
    /**
     * Page whose dot is selected; updated on each page change and reset to 0 when a rebuild leaves
     * it past the last page.
     */
    private int currentPage;
    /**
     * Items per page; it also divides the screen width, so each item gets one fifth of it.
     */
    private final int pageSize = 5;
    private List<RoomFunctionBean> mData;
    private final PagerAdapter pagerAdapter;

    @Override
    public BasePresenter initLifecycle() {
        // Delegates to createPresenter so a subclass can supply a different presenter.
        return this.createPresenter();
    }

    public final List<RoomFunctionBean> getMData() {
        return this.mData;
    }

    public final void setMData(List<RoomFunctionBean> data) {
        // The pages are rebuilt at once. A null list makes showPanel skip, so the pages built
        // before stay on screen.
        this.mData = data;
        this.showPanel();
    }

    protected RoomFunctionPresenter createPresenter() {
        return new RoomFunctionPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_function_view;
    }

    @Override
    protected void findView() {
    }

    public final void setOnItemClickListener(OnFunctionClickListener onItemClickListener) {
        // A null listener throws. The listener is read at click time, so replacing it also affects
        // items already built.
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {
        // Builds the pages before the adapter is attached, so the adapter's first count already
        // reflects any data set earlier.
        this.showPanel();
        ViewPager viewPager = (ViewPager) this.findCachedViewById(R.id.vp_function);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_function");
        viewPager.setAdapter(this.pagerAdapter);
        ((ViewPager) this.findCachedViewById(R.id.vp_function)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Must run before currentPage is overwritten, because the old value names the dot
                // to deselect.
                RoomFunctionView.this.updateIndicatorSelection(RoomFunctionView.this.currentPage, position);
                RoomFunctionView.this.currentPage = position;
            }
        });
    }

    private final void updateIndicatorSelection(int from, int to) {
        // With one page or none there are no dots and nothing happens; otherwise both indices must
        // be valid dot positions.
        if (this.indicatorViews.isEmpty() ^ true) {
            this.indicatorViews.get(from).setBackgroundResource(R.drawable.room_tools_circle_unselect);
            this.indicatorViews.get(to).setBackgroundResource(R.drawable.room_tools_circle_select);
        }

    }

    /**
     * Inflates count item views for the items of mData starting at startIndex and appends them to
     * layout; the caller keeps startIndex + count within the list size. The title is read as a
     * string resource id.
     */
    private final void fillPage(LinearLayout layout, int count, int startIndex) {
        int i = 0;

        for (int end = count; i < end; ++i) {
            View view = LayoutInflater.from(this.getContext()).inflate(R.layout.room_funtion_item, layout, false);
            View found = view.findViewById(R.id.iv_function);
            List<RoomFunctionBean> data = this.mData;
            if (data == null) {
                Intrinsics.throwNpe();
            }

            found.setBackgroundResource(data.get(i + startIndex).getDrawableRes());
            found = view.findViewById(R.id.tv_function_title);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById<TextVi…>(R.id.tv_function_title)");
            TextView tv_title = (TextView) found;
            Resources resources = this.getResources();
            data = this.mData;
            if (data == null) {
                Intrinsics.throwNpe();
            }

            tv_title.setText(resources.getString(data.get(i + startIndex).getTitle()));
            found = view.findViewById(R.id.gb_function_unread);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById<Gradie\u2026(R.id.gb_function_unread)");
            GradientButton showUnRead = (GradientButton) found;
            data = this.mData;
            if (data == null) {
                Intrinsics.throwNpe();
            }

            boolean unread = data.get(i + startIndex).isShowUnread();
            // 0 and 8 are View.VISIBLE and View.GONE, so the badge shows only for unread items.
            int visibility = unread ? 0 : 8;
            showUnRead.setVisibility(visibility);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // Width is screen width divided by pageSize, e.g. 1080 px / 5 = 216 px; -2 is
            // WRAP_CONTENT for the height.
            view.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / this.pageSize, -2));
            // the listener runs later, so it needs a copy of the current index
            final int index = i + startIndex;
            view.setOnClickListener(new OnClickListener() {
                public final void onClick(View it) {
                    OnFunctionClickListener listener = RoomFunctionView.this.onItemClickListener;
                    if (listener != null) {
                        // Reads mData as it is when tapped, not the list present when the page was
                        // built.
                        List<RoomFunctionBean> items = RoomFunctionView.this.getMData();
                        if (items == null) {
                            Intrinsics.throwNpe();
                        }

                        listener.onItemClick(items.get(index));
                    }

                }
            });
            this.itemViews.add(view);
            layout.addView(view);
        }

    }

    /**
     * Rebuilds the dot row for pageCount pages. The old dots are cleared first so indices match
     * the new pages, and the row is hidden when there is at most one page.
     */
    private final void setupIndicators(int pageCount) {

        this.indicatorViews.clear();
        // With zero pages this always resets, since currentPage is never negative.
        if (this.currentPage >= pageCount) {
            this.currentPage = 0;
        }
        ((LinearLayout) this.findCachedViewById(R.id.ll_indicator)).removeAllViews();
        if (pageCount > 1) {
            LinearLayout ll_indicator = (LinearLayout) this.findCachedViewById(R.id.ll_indicator);
            Intrinsics.checkExpressionValueIsNotNull(ll_indicator, "ll_indicator");
            ll_indicator.setVisibility(View.VISIBLE);
            int i = 0;

            for (int end = pageCount; i < end; ++i) {
                ImageView imageView = new ImageView(this.getContext());
                // Each dot is 6 dp square with 3 dp on either side, so neighbouring dots sit 6 dp
                // apart.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(6.0F), DisplayUtils.dp2px(6.0F));
                layoutParams.setMargins(DisplayUtils.dp2px(3.0F), 0, DisplayUtils.dp2px(3.0F), 0);
                imageView.setLayoutParams(layoutParams);
                // Keeps the current page's dot selected while it is still in range. Page 0, or a
                // page past the new count, falls back to the first dot. A page past the new count
                // also resets currentPage to 0 above.
                if (this.currentPage != 0 && this.currentPage < pageCount) {
                    if (this.currentPage == i) {
                        imageView.setBackgroundResource(R.drawable.room_tools_circle_select);
                    } else {
                        imageView.setBackgroundResource(R.drawable.room_tools_circle_unselect);
                    }
                } else if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.room_tools_circle_select);
                } else {
                    imageView.setBackgroundResource(R.drawable.room_tools_circle_unselect);
                }

                this.indicatorViews.add(imageView);
                ((LinearLayout) this.findCachedViewById(R.id.ll_indicator)).addView(imageView);
            }
        } else {
            LinearLayout ll_indicator = (LinearLayout) this.findCachedViewById(R.id.ll_indicator);
            Intrinsics.checkExpressionValueIsNotNull(ll_indicator, "ll_indicator");
            ll_indicator.setVisibility(View.GONE);
        }

    }

    @SuppressLint("WrongConstant")
    private final void showPanel() {
        List data = this.mData;
        // Null data leaves everything as it was; any non-null list, even an empty one, triggers a
        // rebuild.
        if (data != null) {
            ((ViewPager) this.findCachedViewById(R.id.vp_function)).removeAllViews();
            this.pageLayouts.clear();
            this.itemViews.clear();
            // Ceiling of size / pageSize: 12 items give 12 / 5 = 2, plus 1 for the remainder 2, so
            // 3 pages; 10 items give exactly 2.
            int pageCount = data.size() / this.pageSize + (data.size() % this.pageSize > 0 ? 1 : 0);
            this.setupIndicators(pageCount);
            int i = 0;

            for (int end = pageCount; i < end; ++i) {
                LinearLayout pageLayout = this.getLinearLayout();
                // Full pages take pageSize items and the last takes the rest, e.g. with 12 items
                // page 2 starts at index 10 and gets 12 - 10 = 2.
                if (i < pageCount - 1) {
                    this.fillPage(pageLayout, this.pageSize, this.pageSize * i);
                } else {
                    this.fillPage(pageLayout, data.size() - this.pageSize * i, this.pageSize * i);
                }

                this.pageLayouts.add(pageLayout);
            }

            // An empty list yields no pages, so one blank layout keeps the adapter count at 1,
            // with no dots.
            if (this.pageLayouts.isEmpty()) {
                this.pageLayouts.add(this.getLinearLayout());
            }

            // Because getItemPosition returns POSITION_NONE, the ViewPager drops every page and
            // instantiates it again from the new pageLayouts.
            this.pagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Creates an empty full-width, wrap-height horizontal row with its items centered vertically;
     * each page is one such row.
     */
    private final LinearLayout getLinearLayout() {
        LinearLayout pageLayout = new LinearLayout(this.getContext());
        pageLayout.setOrientation(LinearLayout.HORIZONTAL);
        pageLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        pageLayout.setGravity(Gravity.CENTER_VERTICAL);
        return pageLayout;
    }

    /**
     * Looks each id up once and keeps the result. A lookup that returns null is stored too, but it
     * reads back as null, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public RoomFunctionView(Context context, AttributeSet attrs) {
        // Both arguments are checked as non-null. The adapter is built here so the final field is
        // set before setView attaches it.
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attributeSet");
        this.pagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View view, Object object) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(object, "object");
                // Pages are keyed by the layout object itself, which instantiateItem returns.
                return Intrinsics.areEqual(view, object);
            }

            @Override
            public int getCount() {
                return RoomFunctionView.this.pageLayouts.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Intrinsics.checkParameterIsNotNull(container, "container");
                // Attaches the stored layout for this position and returns it as the page key.
                container.addView(RoomFunctionView.this.pageLayouts.get(position));
                Object item = RoomFunctionView.this.pageLayouts.get(position);
                Intrinsics.checkExpressionValueIsNotNull(item, "mPagerItems[position]");
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object item) {
                Intrinsics.checkParameterIsNotNull(container, "container");
                Intrinsics.checkParameterIsNotNull(item, "object");
                container.removeView((View) item);
            }

            @Override
            public int getItemPosition(Object object) {
                Intrinsics.checkParameterIsNotNull(object, "object");
                // -2 is POSITION_NONE, so every page counts as changed on each reload.
                return -2;
            }
        };
    }

    /**
     * Receives the RoomFunctionBean of the tapped item.
     */
    public interface OnFunctionClickListener {
        void onItemClick(RoomFunctionBean bean);
    }
}
