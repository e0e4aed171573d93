/*
 * Builds a paged picker from the strings in EXPRESSION_EMOJIS. initViews splits them into pages of
 * 28 and gives each page a RecyclerView on a 7-column grid with its own EmojiAdapter. It hands the
 * pages to a ViewPager through ExpressionPagerAdapter and adds one indicator dot per page. Page
 * changes go from the pager listener through updateIndicator to setIndicatorSelected, which marks
 * the matching dot. Clicks from every page's adapter reach onExpressionClick, which passes them to
 * the listener from setOnExpressionClickListener if one is set.
 */
package com.telbenia.app.widgets.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.R;
import com.fenlario.easyfloat.utils.DisplayUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;

public final class ExpressionView extends cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout implements EmojiAdapter.OnEmojiClickListener {
    public static final Companion COMPANION = new Companion(null);
    private static final String[] EXPRESSION_EMOJIS = {"\ud83d\ude00", "\ud83d\ude02", "\ud83d\ude09", "\ud83d\ude0c", "\ud83d\ude0d",
            "\ud83d\ude18", "\ud83d\ude0e", "\ud83d\ude33", "\ud83d\ude0f", "\ud83d\ude12", "\ud83d\ude31",
            "\ud83d\ude2d", "\ud83d\ude03", "\ud83d\ude04", "\ud83d\ude05", "\ud83d\ude06", "\ud83d\ude07",
            "\ud83d\ude08", "\ud83d\ude0a", "\ud83d\ude0b", "\ud83d\ude19", "\ud83d\ude1a", "\ud83d\ude1b",
            "\ud83d\ude1c", "\ud83d\ude1d", "\ud83d\ude01", "\ud83d\ude10", "\ud83d\ude11", "\ud83d\ude13",
            "\ud83d\ude1e", "\ud83d\ude14", "\ud83d\ude15", "\ud83d\ude16", "\ud83d\ude1f", "\ud83d\ude20",
            "\ud83d\ude21", "\ud83d\ude22", "\ud83d\ude23", "\ud83d\ude24", "\ud83d\ude25", "\ud83d\ude26",
            "\ud83d\ude27", "\ud83d\ude28", "\ud83d\ude29", "\ud83d\ude2a", "\ud83d\ude2c", "\ud83d\ude2e",
            "\ud83d\ude30", "\ud83d\ude32", "\ud83d\ude34", "\ud83d\ude35", "\ud83d\ude36", "\ud83d\ude37",
            "\ud83d\ude3a", "\ud83d\ude39", "\ud83d\ude3b", "\ud83d\ude3c", "\ud83d\ude3d", "\ud83d\ude40",
            "\ud83d\ude48", "\ud83d\ude49", "\ud83d\ude4a"};
    /**
     * Null until setOnExpressionClickListener runs; clicks that arrive before then are dropped.
     */
    private EmojiAdapter.OnEmojiClickListener expressionClickListener;
    /**
     * Page views, one per page in pager order; this same list object is handed to
     * ExpressionPagerAdapter.
     */
    private final ArrayList<View> views = new ArrayList<>();

    /**
     * Static bridge that the page listener in initViews calls to reach the private
     * setIndicatorSelected on the given view.
     */
    public static final void updateIndicator(ExpressionView view, LinearLayout linearLayout, int position) {
        view.setIndicatorSelected(linearLayout, position);
    }

    /**
     * The other two constructors chain here, so each construction runs initViews exactly once.
     */
    public ExpressionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initViews();
    }

    public ExpressionView(Context context) {
        this(context, (AttributeSet) null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ExpressionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Inflates layout_expression into this view and builds the pages and dots from it. Neither
     * views nor the indicator row is cleared first, so another call appends a second set of pages
     * and dots.
     */
    public final void initViews() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_expression, this);
        final ViewPager viewPager = inflate.findViewById(R.id.expressionViewPager);
        final LinearLayout linearLayout = inflate.findViewById(R.id.indicatorLayout);
        // 28 emojis per page, shown in a 7-column grid
        int length = (EXPRESSION_EMOJIS.length / 28) + (EXPRESSION_EMOJIS.length % 28 == 0 ? 0 : 1) + -1;
        // With the 62 strings, 62 / 28 = 2, plus 1 for the remainder of 6, minus 1, gives length
        // 2. That is the index of the last page, so the loop builds pages 0, 1 and 2 and breaks
        // when i reaches it. An empty array gives -1 and builds no pages.
        if (0 <= length) {
            int i = 0;
            while (true) {
                Context context = getContext();
                RecyclerView recyclerView = new RecyclerView(context);
                Context layoutContext = getContext();
                // Vertical scrolling is turned off, so each page's grid never scrolls on its own.
                recyclerView.setLayoutManager(new GridLayoutManager(layoutContext, 7) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // The slice end is inclusive and capped at the last array index. For page 2, start
                // is 56 and pageEnd is 83, which is past 61, so end stays 61 and the page gets 6
                // items. Pages 0 and 1 get items 0..27 and 28..55.
                int end = EXPRESSION_EMOJIS.length + -1;
                Object rangeField = IntRange.Companion.getEMPTY();
                int start = i * 28;
                int pageEnd = (start + 28) - 1;
                if (pageEnd <= end) {
                    end = pageEnd;
                }
                Context adapterContext = getContext();
                Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context");
                EmojiAdapter emojiAdapter = new EmojiAdapter(adapterContext);
                emojiAdapter.addData(kotlin.collections.ArraysKt.slice(EXPRESSION_EMOJIS, new IntRange(start, end)));
                // Every page's adapter reports clicks to this view, which forwards them in
                // onExpressionClick.
                emojiAdapter.setListener(this);
                Context paddingContext = getContext();
                Intrinsics.checkExpressionValueIsNotNull(paddingContext, "context");
                // The same side padding, 10 converted by DisplayUtils.dp2px, goes on the left and
                // right of each page; top and bottom stay 0.
                int padding = DisplayUtils.dp2px(paddingContext, 10.0f);
                recyclerView.setPadding(padding, 0, padding, 0);
                recyclerView.setAdapter(emojiAdapter);
                this.views.add(recyclerView);
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        // The limit equals the page count (3 here), so the pager keeps every page attached while
        // it is offscreen.
        viewPager.setOffscreenPageLimit(length + 1);
        viewPager.setAdapter(new ExpressionPagerAdapter(this.views));
        // Only onPageSelected acts: it marks the dot for the newly selected page through
        // updateIndicator.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ExpressionView expressionView = ExpressionView.this;
                LinearLayout indicatorLayout = linearLayout;
                Intrinsics.checkExpressionValueIsNotNull(indicatorLayout, "indicatorLayout");
                updateIndicator(expressionView, indicatorLayout, position);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "indicatorLayout");
        // Adds one dot per built page; addIndicators selects dot 0, which matches the pager's
        // starting page.
        addIndicators(linearLayout, this.views.size());
    }

    /**
     * Adds count square dots sized by im_expression_indicator_w, with only the first one selected;
     * a count of 0 or less adds nothing.
     */
    private final void addIndicators(LinearLayout linearLayout, int count) {
        int lastIndex = count - 1;
        if (0 <= lastIndex) {
            int index = 0;
            while (true) {
                View view = new View(getContext());
                if (index == 0) {
                    view.setSelected(true);
                }
                view.setBackgroundResource(R.drawable.im_expression_indicator_cicle_bg);
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.im_expression_indicator_w);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                // Every dot except the last gets the divider width as a right margin. With 3 dots,
                // gaps follow dots 0 and 1 and none trails the row.
                if (index != lastIndex) {
                    Context dividerContext = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(dividerContext, "context");
                    layoutParams.rightMargin = dividerContext.getResources().getDimensionPixelSize(R.dimen.im_expression_indicator_divider_w);
                }
                linearLayout.addView(view, layoutParams);
                if (index != lastIndex) {
                    index++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Selects only the child whose index equals selectedIndex and clears all the others. An index
     * outside the children leaves every dot deselected, and an empty layout is left as it is.
     */
    private final void setIndicatorSelected(LinearLayout linearLayout, int selectedIndex) {
        int childCount = linearLayout.getChildCount() - 1;
        if (0 <= childCount) {
            int index = 0;
            while (true) {
                View childAt = linearLayout.getChildAt(index);
                Intrinsics.checkExpressionValueIsNotNull(childAt, "child");
                childAt.setSelected(index == selectedIndex);
                if (index != childCount) {
                    index++;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onExpressionClick(String expression) {
        Intrinsics.checkParameterIsNotNull(expression, "it");
        EmojiAdapter.OnEmojiClickListener onEmojiClickListener = this.expressionClickListener;
        if (onEmojiClickListener != null) {
            onEmojiClickListener.onExpressionClick(expression);
        }
    }

    /**
     * Replaces any earlier listener. A null argument fails the not-null check, so this method
     * cannot clear the listener.
     */
    public final void setOnExpressionClickListener(EmojiAdapter.OnEmojiClickListener onEmojiClickListener) {
        Intrinsics.checkParameterIsNotNull(onEmojiClickListener, "listener");
        this.expressionClickListener = onEmojiClickListener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
