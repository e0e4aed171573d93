/*
 * init builds the views from the adapter: a title row and an indicator layer stacked in one frame,
 * wrapped in a horizontal scroll view unless adjust mode is on. After each layout it records every
 * title's bounds plus a text-width content rect, hands both to the indicator and scrolls to the
 * current title. Pager scrolling drives each title's leave and enter effects, the indicator and
 * the scroll position. Selection marks one title selected and the rest deselected. init runs again
 * on a new adapter, on an adapter data change and on attaching to a MagicIndicator.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.IPagerNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles with an indicator under them. The row scrolls sideways (the selected title
 * is kept at scrollPivotX of the width), or in adjust mode the titles share the width equally.
 * titleSpace is the gap between titles.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    /**
     * Null in adjust mode, where scrollTo does nothing.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private NavigatorAdapter adapter;
    /**
     * adjustMode and titleSpace are read only in init, so setting them takes effect at the next
     * rebuild (setAdapter, a data change or attach). scrollPivotX is read on every scroll, so it
     * applies at once.
     */
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private int titleSpace;
    /**
     * The last selected page. init clamps it into the title count.
     */
    private int currentIndex;
    /**
     * position plus offset from the previous in-range scroll event, used to tell the swipe
     * direction.
     */
    private float lastOffsetSum;
    /**
     * Filled in child order on every layout, so both lists are empty before the first layout and
     * after each init.
     */
    private final List<Rect> titleBounds = new ArrayList<>();
    private final List<Rect> contentBounds = new ArrayList<>();

    /**
     * Any change the adapter reports rebuilds the whole strip.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Moves the observer from the old adapter to the new one and rebuilds. A null adapter leaves
     * empty containers and no indicator.
     */
    public void setAdapter(NavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        init();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public int getTitleSpace() {
        return titleSpace;
    }

    public void setTitleSpace(int titleSpace) {
        this.titleSpace = titleSpace;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    /**
     * Null before init or for an index outside the built titles.
     */
    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private void init() {
        // Every rebuild asks the adapter for fresh title and indicator views and drops the old
        // ones with their bounds.
        removeAllViews();
        titleBounds.clear();
        contentBounds.clear();
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(getContext());
        // In adjust mode the row takes the full width so that the weights below can share it. In
        // scroll mode it wraps its titles and may grow wider than the view.
        content.addView(titleContainer, new FrameLayout.LayoutParams(
                adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator layer is added after the row, so it draws on top of the titles and covers
        // the same area.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            scrollView.addView(content, new HorizontalScrollView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Cleared first so that a null adapter does not keep the old indicator.
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            // In adjust mode each title gets zero width and weight 1, so the titles share what the
            // margins leave. For example, 3 titles in 360px with titleSpace 12 each get (360 - 24)
            // / 3 = 112px.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only gaps between titles get a margin, never the space before the first title.
            if (i > 0) {
                lp.leftMargin = titleSpace;
            }
            titleContainer.addView((View) title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection in range after the count shrinks. For example, index 4 with 3 titles
        // becomes 2, and 0 titles give 0.
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        // Titles learn their selected or deselected state right after they are built.
        dispatchSelection(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds exist only after the children are laid out. Each layout therefore refreshes them,
        // resets the indicator to the current page and scrolls to it.
        if (adapter == null || titleContainer == null) {
            return;
        }
        collectBounds();
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds, contentBounds);
            indicator.onPageScrolled(currentIndex, 0, 0);
        }
        scrollTo(currentIndex, 0f);
    }

    private void collectBounds() {
        titleBounds.clear();
        contentBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            // Positions are relative to the title row, which sits at the left edge of the scroll
            // content, so they match scroll coordinates.
            Rect bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            titleBounds.add(bounds);
            Rect content = new Rect(bounds);
            // Titles that are not TextViews keep their full bounds as content bounds.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                // Centres the measured text width inside the title. For example, bounds 100 to 200
                // with 60px of text give content 120 to 180.
                int textWidth = text == null ? 0 : (int) tv.getPaint().measureText(text.toString());
                int center = bounds.centerX();
                content.left = center - textWidth / 2;
                content.right = content.left + textWidth;
            }
            contentBounds.add(content);
        }
    }

    /** Keeps the title at index near scrollPivotX of the width. */
    private void scrollTo(int index, float offset) {
        // Does nothing in adjust mode, before the first layout or for an index outside the bounds.
        if (scrollView == null || titleBounds.isEmpty() || index < 0 || index >= titleBounds.size()) {
            return;
        }
        Rect cur = titleBounds.get(index);
        // The last title is its own next, so at the end of the row the offset changes nothing.
        Rect next = titleBounds.get(Math.min(index + 1, titleBounds.size() - 1));
        float center = cur.centerX() + (next.centerX() - cur.centerX()) * offset;
        // The interpolated centre is placed at the pivot. For example, centres 100 and 220 at
        // offset 0.25 give 130; with a 400px view and pivot 0.5 that asks for -70, which the
        // scroll view clamps to 0.
        scrollView.scrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
    }

    private void dispatchSelection(int index) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast holds because init adds only views that are IPagerTitleView.
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null || titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        if (count > 0 && position >= 0 && position < count) {
            float offsetSum = position + positionOffset;
            // Direction comes from comparing with the previous event. For example, going from 1.4
            // to 1.6 is left to right.
            boolean leftToRight = offsetSum >= lastOffsetSum;
            int next = Math.min(position + 1, count - 1);
            // An offset of 0 means the page has settled, so no title gets leave or enter calls.
            if (positionOffset > 0) {
                ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, leftToRight);
                // On the last page next equals position, so no title enters.
                if (next != position) {
                    ((IPagerTitleView) titleContainer.getChildAt(next)).onEnter(next, count, positionOffset, leftToRight);
                }
            }
            lastOffsetSum = offsetSum;
            scrollTo(position, positionOffset);
        }
        // The indicator gets every scroll event, including positions outside the title range.
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored without a range check. init clamps it if the titles later shrink.
        currentIndex = position;
        dispatchSelection(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // Jumps the row so the selected title sits at the pivot, once bounds exist.
        if (scrollView != null && !titleBounds.isEmpty()) {
            scrollTo(position, 0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once scrolling stops, the selection is sent again so titles left mid-transition by
        // onLeave and onEnter end in their exact selected or deselected state.
        if (state == ViewPager.SCROLL_STATE_IDLE && titleContainer != null) {
            dispatchSelection(currentIndex);
        }
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching rebuilds, so settings made before the navigator is set on a MagicIndicator
        // take effect there.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Only forwards to the adapter. If the adapter then notifies its registered observers,
        // observer calls init.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
