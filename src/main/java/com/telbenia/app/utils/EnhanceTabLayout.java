/*
 * Wraps a Material TabLayout, inflated into this FrameLayout, whose tabs use custom
 * title-and-indicator views styled from XML attributes. Attributes are read once in init. addTab
 * inflates a tab view, records the view and its title in two parallel lists, and hands the view to
 * the inner TabLayout. setupWithViewPager registers a listener that, on each selection, moves the
 * ViewPager to the tab's position and restyles the recorded views so only the selected one is
 * bold, in the selected color, with a visible indicator.
 */
package com.telbenia.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout extends FrameLayout {

    private TabLayout tabLayout;
    private int tabMode;
    private int textSize;
    private int indicatorHeight;
    private int indicatorWidth;
    private int textColor;
    private int indicatorColor;
    private List<String> titles;
    /**
     * Filled only by createTab, in the same order that tabs are added through addTab, so an index
     * here matches a tab position.
     */
    private List<View> customViews;
    private int selectTextColor;

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Defaults apply when an attribute is absent: the accent color for the indicator, a 1 px
     * indicator height, and a 0 indicator width, which leaves the layout's own indicator size
     * untouched. Text size defaults to 16sp converted to pixels.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);

        indicatorColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabIndicatorColor, context.getResources().getColor(R.color.colorAccent));

        textColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabTextColor, Color.parseColor("#666666"));
        selectTextColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(R.color.color_575757));

        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);

        textSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        // A value of 1 selects fixed tabs in init; any other value makes them scrollable.
        tabMode = typedArray.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 1);

        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        titles = new ArrayList<>();
        customViews = new ArrayList<>();

        // attachToRoot is true, so the returned view is this layout itself and the lookup searches
        // its inflated children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = rootView.findViewById(R.id.enhance_tab_view);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
    }

    public List<View> getCustomViewList() {
        return customViews;
    }

    /**
     * Each call adds another listener, so calling it twice moves the pager and restyles the tabs
     * twice per selection.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new ViewPagerSyncListener(viewPager, this));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Holds the ViewPager strongly but the layout only through a WeakReference; once the layout is
     * collected, selections still move the pager but the restyling is skipped.
     */
    public static class ViewPagerSyncListener implements TabLayout.OnTabSelectedListener {

        private final ViewPager viewPager;
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerSyncListener(ViewPager viewPager, EnhanceTabLayout tabLayout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());

            EnhanceTabLayout tabLayout = layoutRef.get();
            if (null == tabLayout) return;

            List<View> list = tabLayout.getCustomViewList();
            if (null == list || list.size() == 0) return;

            // Assumes list index i is tab position i, which holds while every tab comes from
            // addTab.
            for (int i = 0; i < list.size(); i++) {

                View view = list.get(i);
                // A null entry ends the pass, leaving the later views in their previous style.
                if (null == view) return;

                TextView tv_title = view.findViewById(R.id.tab_item_text);
                View tab_item_indicator = view.findViewById(R.id.tab_item_indicator);

                if (i == tab.getPosition()) {
                    tv_title.setTextColor(tabLayout.selectTextColor);
                    tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tab_item_indicator.setBackgroundColor((tabLayout.indicatorColor));
                    tab_item_indicator.setVisibility(VISIBLE);

                } else {
                    tv_title.setTextColor(tabLayout.textColor);
                    tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tab_item_indicator.setVisibility(INVISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * isSelected makes TabLayout select the new tab, and that selection reaches the styling
     * listener only if setupWithViewPager was called earlier.
     */
    public void addTab(String title, boolean isSelected) {
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTab(title)), isSelected);
    }

    private View createTab(String title) {
        titles.add(title);

        View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize);
        customViews.add(view);

        return view;
    }

    /**
     * Needs no instance. Inflating with a null parent gives the root no LayoutParams from the XML
     * until it is added to a parent. The title size is set in COMPLEX_UNIT_PX because textSize
     * already holds pixels from getDimensionPixelSize.
     */
    public static View createTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView textTitle = view.findViewById(R.id.tab_item_text);
        //init tab indicator width&height
        if (indicatorWidth > 0) {
            View indicator = view.findViewById(R.id.tab_item_indicator);

            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;

            indicator.setLayoutParams(layoutParams);
        }

        // title
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textTitle.setText(title);

        return view;
    }

}
