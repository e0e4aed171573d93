/*
 * A Toolbar subclass that manages its own title view, subtitle view and navigation button instead
 * of calling the base setters, and replaces the base layout pass so the title block is centred
 * across the full width. Setters create each view once, add it as a child when the text or icon is
 * non-empty, and remove it when cleared while keeping the instance for reuse. Text appearance and
 * colour are kept in fields so views created later still get them. onLayout moves a left and a
 * right edge inward through the buttons, menu views, content insets, the custom view, the title
 * block and finally centre-gravity children. A two-slot collapsing-margin array and the string
 * tags "nav_button" and "title", set during layout, are shared by the layout helpers.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.telbenia.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Children use the inherited Toolbar.LayoutParams, and every layout helper below casts a child's
 * params to that type.
 */
public class CenterToolbar extends Toolbar {

    /**
     * Package-private; it is laid out on the start side after the content insets have been
     * applied, if it is a visible child.
     */
    View customView;

    /**
     * The CharSequence fields hold the last value passed to the setters, and the getters return
     * them instead of the views' text.
     */
    private TextView titleView;
    private CharSequence title;
    private TextView subtitleView;
    private CharSequence subtitle;

    /**
     * Zero means unset. A value set here before a view exists is applied when setTitle or
     * setSubtitle creates that view.
     */
    private int titleTextAppearance;
    private int titleTextColor;
    private int subtitleTextAppearance;
    private int subtitleTextColor;


    private int titleHorizontalSpacing; // 已用
    private int titleTopOffset; // 已用
    private int titleBottomOffset; // 已用
    private int titleGap; // 已用

    /**
     * Only the vertical bits are read: in onLayout for the title block, and in getVerticalGravity
     * for children whose own gravity has no vertical part.
     */
    private int titleGravity = Gravity.CENTER; // 已用
    /**
     * Its vertical bits are copied into the navigation button's params only when the button is
     * first created.
     */
    private int navGravity = Gravity.TOP;

    /**
     * Scratch storage reused on every layout pass so none is allocated there; tempMargins holds
     * the start-side (0) and end-side (1) collapsing margins.
     */
    private final ArrayList<View> tempViews = new ArrayList<View>();
    private final int[] tempMargins = new int[2];
    private ImageButton navButton;
    private ImageButton expandButton;

    /**
     * Counts, across all layout passes, the children whose class name contains "TextView" that are
     * visited while collecting centred views in left-to-right layout.
     */
    int textViewCount = 0;

    /**
     * The one- and two-argument constructors use R.attr.toolbarStyle as the default style
     * attribute, like the three-argument form.
     */
    public CenterToolbar(Context context) {
        super(context);
        init(context, null, R.attr.toolbarStyle);
    }

    public CenterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, R.attr.toolbarStyle);
    }

    public CenterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads the Toolbar styleable through the app's R class. It routes values through the
     * overridden setters, which only store them in fields while no title or subtitle view exists
     * yet.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final Context ctx = getContext();
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(ctx, attrs, R.styleable.Toolbar,
                defStyleAttr, 0);
        int tv;
        if ((tv = attributes.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)) != 0) {
            setTitleTextAppearance(ctx, tv);
        }

        // The field is non-zero here only if setTitleTextColor ran before this point, because that
        // setter is the only place that assigns it.
        if (titleTextColor != 0) {
            setTitleTextColor(titleTextColor);
        }
        if ((tv = attributes.getResourceId(R.styleable.Toolbar_subtitleTextAppearance, 0)) != 0) {
            setSubtitleTextAppearance(ctx, tv);
        }
        if (attributes.hasValue(R.styleable.Toolbar_subtitleTextColor)) {
            setSubtitleTextColor(attributes.getColor(R.styleable.Toolbar_subtitleTextColor, 0));
        }

        attributes.recycle();
        // Posted because this toolbar's own layout params are normally assigned by its parent
        // after construction. Only a parent that uses Toolbar.LayoutParams is affected, and no new
        // layout is requested.
        post(new Runnable() {
            @Override
            public void run() {
                if (getLayoutParams() instanceof LayoutParams) {
                    ((LayoutParams) getLayoutParams()).gravity = Gravity.CENTER;
                }
            }
        });
    }

    @Override
    public void setNavigationIcon(int resId) {
        // The resource id is resolved to a Drawable with ContextCompat, and the Drawable overload
        // then decides whether the button is shown.
        setNavigationIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        if (icon != null) {
            ensureNavigationButton();
            // The parent check stops the button from being added twice, because addView rejects a
            // view that already has a parent.
            if (navButton.getParent() == null) {
                addNavigationButton(navButton);
                makeVisible(navButton);
            }
        } else {
            if (navButton != null && navButton.getParent() != null) {
                removeView(navButton);
            }
        }
        if (navButton != null) {
            // The drawable is set even when it is null, so the kept button holds no stale icon.
            navButton.setImageDrawable(icon);
        }
    }

    private void makeVisible(View child) {
        child.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the button's existing params when possible, converting foreign ones through
     * generateLayoutParams.
     */
    private void addNavigationButton(ImageButton navButton) {
        LayoutParams lp;
        final ViewGroup.LayoutParams vlp = navButton.getLayoutParams();
        if (vlp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(vlp)) {
            lp = generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        // Assigning START replaces the whole gravity, including the vertical part taken from
        // navGravity. getChildTop then falls back to titleGravity's vertical part.
        lp.gravity = Gravity.START;
        addView(navButton, lp);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // Creates the button without adding it, so a listener can be set before any icon. The
        // button becomes visible only once setNavigationIcon gets a non-null icon.
        ensureNavigationButton();
        navButton.setOnClickListener(listener);
    }

    private void ensureNavigationButton() {
        if (navButton == null) {
            navButton = new ImageButton(getContext(), null, R.attr.toolbarNavigationButtonStyle);
            final LayoutParams lp = generateDefaultLayoutParams();
            // With the default navGravity the result is START | TOP.
            lp.gravity = Gravity.START | (navGravity & Gravity.VERTICAL_GRAVITY_MASK);
            navButton.setLayoutParams(lp);
        }
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Empty or null text removes the view but keeps it. The view is created once, single-line
        // with end ellipsis, and only non-zero appearance and colour are applied at creation.
        if (!TextUtils.isEmpty(title)) {
            if (titleView == null) {
                final Context context = getContext();
                titleView = new TextView(context);
                titleView.setSingleLine();
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                if (titleTextAppearance != 0) {
                    titleView.setTextAppearance(context, titleTextAppearance);
                }
                if (titleTextColor != 0) {
                    titleView.setTextColor(titleTextColor);
                }
            }
            // The check is against this toolbar as parent, so the view is added only when it is
            // not already a child here.
            if (titleView.getParent() != this) {
                addCenteredView(titleView);
            }
        } else {
            if (titleView != null && titleView.getParent() == this) {
                removeView(titleView);
            }
        }
        if (titleView != null) {
            // The text is updated even when the view was just removed, so a later re-add shows the
            // current value.
            titleView.setText(title);
        }
        this.title = title;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Mirrors setTitle, except that the view is added only when it has no parent at all.
        if (!TextUtils.isEmpty(subtitle)) {
            if (subtitleView == null) {
                final Context context = getContext();
                subtitleView = new TextView(context);
                subtitleView.setSingleLine();
                subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                if (subtitleTextAppearance != 0) {
                    subtitleView.setTextAppearance(context, subtitleTextAppearance);
                }
                if (subtitleTextColor != 0) {
                    subtitleView.setTextColor(subtitleTextColor);
                }
            }
            if (subtitleView.getParent() == null) {
                addCenteredView(subtitleView);
            }
        } else {
            if (subtitleView != null && subtitleView.getParent() != null) {
                removeView(subtitleView);
            }
        }
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
        this.subtitle = subtitle;
    }

    /**
     * Gravity is forced to CENTER, which covers both axes, whatever the child's params held
     * before.
     */
    private void addCenteredView(View child) {
        final ViewGroup.LayoutParams vlp = child.getLayoutParams();
        LayoutParams lp;
        if (vlp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(vlp)) {
            lp = generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        lp.gravity = Gravity.CENTER;

        addView(child, lp);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Any layout_gravity read from XML is overwritten with CENTER, so inflated children are
        // centred unless their params are changed later.
        final LayoutParams lp = new LayoutParams(getContext(), attrs);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Picks the most specific copy constructor so margins, and gravity for Toolbar and
        // ActionBar params, carry over to the new params.
        return p instanceof LayoutParams
                ? new LayoutParams((LayoutParams) p)
                : p instanceof ActionBar.LayoutParams
                ? new LayoutParams((ActionBar.LayoutParams) p)
                : p instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) p)
                : new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        // The resource is stored so a title view created later gets it, and it is applied at once
        // if the view already exists. The other three setters follow the same pattern.
        titleTextAppearance = resId;
        if (titleView != null) {
            titleView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        titleTextColor = color;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void setSubtitleTextAppearance(Context context, int resId) {
        subtitleTextAppearance = resId;
        if (subtitleView != null) {
            subtitleView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setSubtitleTextColor(int color) {
        subtitleTextColor = color;
        if (subtitleView != null) {
            subtitleView.setTextColor(color);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In RTL the start-side views are laid out from the right edge and menu views from the
        // left edge.
        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        final int width = getWidth();
        final int height = getHeight();
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        // left and right are moving edges; each view laid out pushes one of them inward.
        int left = paddingLeft;
        int right = width - paddingRight;
        final int[] collapsingMargins = tempMargins;
        // Reset on each pass. Slot 0 is the left-side margin still owed, and slot 1 is the
        // right-side one.
        collapsingMargins[0] = collapsingMargins[1] = 0;

        // getChildTop uses the minimum height to shift children taller than it. For example,
        // minimum 56 and child 72 give an offset of 8 for TOP and BOTTOM gravity.
        final int alignmentHeight = ViewCompat.getMinimumHeight(this);

        if (isVisibleChild(navButton)) {
            if (isRtl) {
                right = layoutRightView(navButton, right, collapsingMargins, alignmentHeight);
            } else {
                left = layoutLeftView(navButton, left, collapsingMargins, alignmentHeight);
            }
            // layoutLeftView reads this tag and then uses the minimum width. Because the tag is
            // set after the first layoutLeftView call, only later passes use that width.
            navButton.setTag("nav_button");
        }
        if (isVisibleChild(expandButton)) {
            if (isRtl) {
                right = layoutRightView(expandButton, right, collapsingMargins, alignmentHeight);
            } else {
                left = layoutLeftView(expandButton, left, collapsingMargins, alignmentHeight);
            }
        }
        // The base toolbar's menu view takes the end side next, as in Toolbar's own layout.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child instanceof ActionMenuView && isVisibleChild(child)) {
                if (isRtl) {
                    left = layoutLeftView(child, left, collapsingMargins, alignmentHeight);
                } else {
                    right = layoutRightView(child, right, collapsingMargins, alignmentHeight);
                }
            }
        }

        // For example, inset 16 with left at 4 (padding only) gives a collapsing margin of 12 and
        // left 16; with left 56 after the button, the margin is 0 and left stays 56.
        collapsingMargins[0] = Math.max(0, getContentInsetLeft() - left);
        collapsingMargins[1] = Math.max(0, getContentInsetRight() - (width - paddingRight - right));
        left = Math.max(left, getContentInsetLeft());
        right = Math.min(right, width - paddingRight - getContentInsetRight());

        if (isVisibleChild(customView)) {
            if (isRtl) {
                right = layoutRightView(customView, right, collapsingMargins, alignmentHeight);
            } else {
                left = layoutLeftView(customView, left, collapsingMargins, alignmentHeight);
            }
        }

        // These flags only mean the view is a visible child; whether it has any measured width is
        // checked separately below.
        final boolean titleHasWidth = isVisibleChild(titleView);
        final boolean subtitleHasWidth = isVisibleChild(subtitleView);
        // Sums both views with their margins. For example, a title of 24 and a subtitle of 18 with
        // no margins give 42.
        int titleHeight = 0;
        if (titleHasWidth) {
            final LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
            titleHeight += lp.topMargin + titleView.getMeasuredHeight() + lp.bottomMargin;
        }
        if (subtitleHasWidth) {
            final LayoutParams lp = (LayoutParams) subtitleView.getLayoutParams();
            titleHeight += lp.topMargin + subtitleView.getMeasuredHeight() + lp.bottomMargin;
        }
        if (titleHasWidth || subtitleHasWidth) {
            final View topChild;
            final View bottomChild;
            // When only one view is visible, it is both the top and the bottom child.
            if (titleHasWidth) {
                topChild = titleView;
            } else if (subtitleHasWidth) {
                topChild = subtitleView;
            } else {
                topChild = null;
            }
            if (subtitleHasWidth) {
                bottomChild = subtitleView;
            } else if (titleHasWidth) {
                bottomChild = titleView;
            } else {
                bottomChild = null;
            }
            final LayoutParams topLp = ((LayoutParams) topChild.getLayoutParams());
            final LayoutParams bottomLp = ((LayoutParams) bottomChild.getLayoutParams());
            final boolean titleOrSubtitleHasWidthAndContentWidth = titleHasWidth && titleView.getMeasuredWidth() > 0
                    || subtitleHasWidth && subtitleView.getMeasuredWidth() > 0;
            int vgrav = titleGravity & Gravity.VERTICAL_GRAVITY_MASK;
            int titleTop;
            switch (vgrav) {
                case Gravity.TOP:
                    titleTop = getPaddingTop() + topLp.topMargin + this.titleTopOffset;
                    break;
                default:
                // For example, height 56, no padding and titleHeight 42 give spaceAbove 7. A
                // required top of 10 raises it to 10. Otherwise spaceBelow is 7, and a bottom need
                // of 10 lowers spaceAbove to 4.
                case Gravity.CENTER_VERTICAL:
                    final int space = height - paddingTop - paddingBottom;
                    int spaceAbove = (space - titleHeight) / 2;
                    if (spaceAbove < topLp.topMargin + this.titleTopOffset) {
                        spaceAbove = topLp.topMargin + this.titleTopOffset;
                    } else {
                        final int spaceBelow = height - paddingBottom - titleHeight - spaceAbove - paddingTop;
                        if (spaceBelow < topLp.bottomMargin + this.titleBottomOffset) {
                            spaceAbove = Math.max(0, spaceAbove -
                                    (bottomLp.bottomMargin + this.titleBottomOffset - spaceBelow));
                        }
                    }
                    titleTop = paddingTop + spaceAbove;
                    break;
                case Gravity.BOTTOM:
                    // Places the block so the bottom child's margin plus titleBottomOffset stays
                    // above the bottom padding.
                    titleTop = height - paddingBottom - bottomLp.bottomMargin - this.titleBottomOffset - titleHeight;
                    break;
            }
            if (isRtl) {
                // The gap is reduced by any collapsing margin still owed. For example, gap 8 with
                // margin 3 moves the edge 5 and leaves 0; margin 12 moves it 0 and leaves 4.
                final int rd = (titleOrSubtitleHasWidthAndContentWidth ? titleGap : 0) - collapsingMargins[1];
                right -= Math.max(0, rd);
                collapsingMargins[1] = Math.max(0, -rd);

                // In RTL the title and subtitle are aligned to the right edge, not centred.
                int titleRight = right;
                int subtitleRight = right;

                if (titleHasWidth) {
                    final LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
                    final int titleLeft = titleRight - titleView.getMeasuredWidth();
                    final int titleBottom = titleTop + titleView.getMeasuredHeight();
                    titleView.layout(titleLeft, titleTop, titleRight, titleBottom);
                    // Steps the right edge past the title by titleHorizontalSpacing; the subtitle
                    // edge is stepped separately.
                    titleRight = titleLeft - titleHorizontalSpacing;
                    titleTop = titleBottom + lp.bottomMargin;
                }
                if (subtitleHasWidth) {
                    final LayoutParams lp = (LayoutParams) subtitleView.getLayoutParams();
                    final int subtitleTop = titleTop + lp.topMargin;
                    final int subtitleLeft = subtitleRight - subtitleView.getMeasuredWidth();
                    final int subtitleBottom = subtitleTop + subtitleView.getMeasuredHeight();
                    subtitleView.layout(subtitleLeft, subtitleTop, subtitleRight, subtitleBottom);
                    subtitleRight = subtitleRight - titleHorizontalSpacing;
                    titleTop = subtitleBottom + lp.bottomMargin;
                }
                if (titleOrSubtitleHasWidthAndContentWidth) {
                    right = Math.min(titleRight, subtitleRight);
                }
            } else {
                // Same gap accounting as the RTL branch, applied to the left edge and slot 0.
                final int ld = (titleOrSubtitleHasWidthAndContentWidth ? titleGap : 0) - collapsingMargins[0];
                left += Math.max(0, ld);
                collapsingMargins[0] = Math.max(0, -ld);

                int titleLeft = left;
                int subtitleLeft = left;

                if (titleHasWidth) {
                    final LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
                    // Center the title in the full width unless that would overlap the views on the left
                    titleLeft = Math.max((width - titleView.getMeasuredWidth()) / 2, titleLeft);
                    final int titleRight = titleLeft + titleView.getMeasuredWidth();
                    final int titleBottom = titleTop + titleView.getMeasuredHeight();
                    titleView.layout(titleLeft, titleTop, titleRight, titleBottom);
                    titleTop = titleBottom + lp.bottomMargin;
                }
                if (subtitleHasWidth) {
                    final LayoutParams lp = (LayoutParams) subtitleView.getLayoutParams();
                    final int subtitleTop = titleTop + lp.topMargin;
                    // The subtitle is centred in the full width without the left-edge clamp used
                    // for the title.
                    subtitleLeft = (width - subtitleView.getMeasuredWidth()) / 2;
                    final int subtitleRight = subtitleLeft + subtitleView.getMeasuredWidth();
                    final int subtitleBottom = subtitleTop + subtitleView.getMeasuredHeight();
                    subtitleView.layout(subtitleLeft, subtitleTop, subtitleRight, subtitleBottom);
                    titleTop = subtitleBottom + lp.bottomMargin;
                }
                if (titleOrSubtitleHasWidthAndContentWidth) {
                    // left becomes the larger start x of the two views, not their right edge, so
                    // the centred children below are compared against that start.
                    left = Math.max(titleLeft, subtitleLeft);
                }
            }
            // Both views get the tag "title"; addCustomViewsWithGravity stops at the first such
            // child in left-to-right order.
            if (titleView != null) {
                titleView.setTag("title");
            }
            if (subtitleView != null) {
                subtitleView.setTag("title");
            }
        }

        // Collects visible children with centre-horizontal gravity, which also clears the list
        // before use.
        addCustomViewsWithGravity(tempViews, Gravity.CENTER_HORIZONTAL);
        int leftViewsWidth = getViewsWidth(tempViews, collapsingMargins);
        // For example, width 360, no padding and centred views 100 wide give menuLeft 130 and
        // menuRight 230; if left is 150, they are laid out from 150 instead.
        int menuLeft = (paddingLeft + (width - paddingLeft - paddingRight) / 2 - leftViewsWidth / 2);
        int menuRight = menuLeft + leftViewsWidth;
        // Centered views keep the current left edge if centering would overlap it,
        // otherwise they are shifted left when they would run past the right edge
        if (menuLeft >= left) {
            if (menuRight > right) {
                menuLeft -= (menuRight - right);
            }
            left = menuLeft;
        }

        final int leftViewsCount = tempViews.size();
        for (int i = 0; i < leftViewsCount; i++) {
            // Each view is placed after the previous one, so the group keeps its child order and
            // collapses margins between views.
            left = layoutLeftView(tempViews.get(i), left, collapsingMargins, alignmentHeight);
        }
        // Cleared so the scratch list holds no child references between passes.
        tempViews.clear();
    }

    /**
     * Add children that meet the given gravity to the list provided. They will not be sorted.
     * In left-to-right layout, collection stops at the first child tagged "title".
     */
    private void addCustomViewsWithGravity(List<View> views, int gravity) {
        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        final int childCount = getChildCount();
        // Centre-horizontal is unchanged by the absolute conversion, and it is compared against
        // getHorizontalGravity's normalised result.
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));

        views.clear();

        if (isRtl) {
            // RTL walks children in reverse order and does not stop at tagged views.
            for (int i = childCount - 1; i >= 0; i--) {
                final View child = getChildAt(i);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (isVisibleChild(child)) {
                    if (getHorizontalGravity(lp.gravity) == absGrav) {
                        views.add(child);
                    }
                }
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                String className = child.getClass().getName();
                int id = child.getId();
                // An untagged child yields an empty string, so it never matches "title".
                String tag = child.getTag() != null ? child.getTag().toString() : "";
                if (className.contains("TextView")) {
                    textViewCount++;
                }
                // Returning ends the whole collection, so children after the first title-tagged
                // child are never gathered.
                if (tag.equals("title")) {
                    return;
                } else {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (isVisibleChild(child)) {
                        if (getHorizontalGravity(lp.gravity) == absGrav) {
                            views.add(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Works on local copies of the collapsing margins, so the caller's array is unchanged. For
     * example, owed 12 and left margins of 8 and 8 give 0, then 4.
     */
    private int getViewsWidth(List<View> views, int[] collapsingMargins) {
        int collapsingMargins0 = collapsingMargins[0];
        int collapsingMargins1 = collapsingMargins[1];
        int width = 0;
        final int visibleCount = views.size();
        for (int i = 0; i < visibleCount; i++) {
            final View v = views.get(i);
            final LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int lm = lp.leftMargin - collapsingMargins0;
            int rm = lp.rightMargin - collapsingMargins1;
            int l = Math.max(0, lm);
            int r = Math.max(0, rm);
            collapsingMargins0 = Math.max(0, -lm);
            collapsingMargins1 = Math.max(0, -rm);
            width += l + v.getMeasuredWidth() + r;
        }
        return width;
    }

    private int getHorizontalGravity(int gravity) {
        final int layoutDirection = ViewCompat.getLayoutDirection(this);
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
        // Returns CENTER_HORIZONTAL, RIGHT or LEFT; gravity with no horizontal part maps to the
        // start side for the layout direction.
        switch (absGrav & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                return absGrav & Gravity.HORIZONTAL_GRAVITY_MASK;
            case Gravity.RIGHT:
                return Gravity.RIGHT;
            case Gravity.LEFT:
                return Gravity.LEFT;
            default:
                return layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
        }
    }

    /**
     * Returns the new left edge past the child and its right margin. An owed margin absorbs the
     * left margin: margin 8 with 12 owed gives no shift and leaves 4 owed.
     */
    private int layoutLeftView(View child, int left, int[] collapsingMargins, int alignmentHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int leftMargin = lp.leftMargin - collapsingMargins[0];
        left += Math.max(0, leftMargin);
        collapsingMargins[0] = Math.max(0, -leftMargin);
        final int top = getChildTop(child, alignmentHeight);
        int childWidth = child.getMeasuredWidth();
        // A child tagged "nav_button" is laid out with its minimum width instead of its measured
        // width.
        if (child.getTag() != null && child.getTag().toString().contains("nav_button")) {
            childWidth = child.getMinimumWidth();
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth + lp.rightMargin;
        } else {
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth + lp.rightMargin;
        }
        return left;
    }

    /**
     * Mirror of layoutLeftView: it consumes slot 1 against the right margin and returns an edge
     * moved past the child and its left margin.
     */
    private int layoutRightView(View child, int right, int[] collapsingMargins,
                                int alignmentHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int rightMargin = lp.rightMargin - collapsingMargins[1];
        right -= Math.max(0, rightMargin);
        collapsingMargins[1] = Math.max(0, -rightMargin);
        final int top = getChildTop(child, alignmentHeight);
        final int childWidth = child.getMeasuredWidth();
        child.layout(right - childWidth, top, right, top + child.getMeasuredHeight());
        right -= childWidth + lp.leftMargin;
        return right;
    }

    /**
     * Child gravity without a vertical part falls back to titleGravity's vertical bits, which are
     * CENTER_VERTICAL by default.
     */
    private int getVerticalGravity(int gravity) {
        final int vgrav = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (vgrav) {
            case Gravity.TOP:
            case Gravity.BOTTOM:
            case Gravity.CENTER_VERTICAL:
                return vgrav;
            default:
                return titleGravity & Gravity.VERTICAL_GRAVITY_MASK;
        }
    }

    private int getChildTop(View child, int alignmentHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int childHeight = child.getMeasuredHeight();
        // The offset is zero when no minimum height is set; a child shorter than the minimum gets
        // a negative offset, which moves it down.
        final int alignmentOffset = alignmentHeight > 0 ? (childHeight - alignmentHeight) / 2 : 0;
        switch (getVerticalGravity(lp.gravity)) {
            case Gravity.TOP:
                return getPaddingTop() - alignmentOffset;

            case Gravity.BOTTOM:
                return getHeight() - getPaddingBottom() - childHeight
                        - lp.bottomMargin - alignmentOffset;

            default:
            case Gravity.CENTER_VERTICAL:
                final int paddingTop = getPaddingTop();
                final int paddingBottom = getPaddingBottom();
                final int height = getHeight();
                final int space = height - paddingTop - paddingBottom;
                // Same clamp as the title block. For example, height 56, child 48, no padding give
                // spaceAbove 4; a topMargin of 6 raises it to 6.
                int spaceAbove = (space - childHeight) / 2;
                if (spaceAbove < lp.topMargin) {
                    spaceAbove = lp.topMargin;
                } else {
                    final int spaceBelow = height - paddingBottom - childHeight -
                            spaceAbove - paddingTop;
                    if (spaceBelow < lp.bottomMargin) {
                        spaceAbove = Math.max(0, spaceAbove - (lp.bottomMargin - spaceBelow));
                    }
                }
                return paddingTop + spaceAbove;
        }
    }

    /**
     * The view must be a direct child and not GONE; an INVISIBLE child still counts and takes
     * space.
     */
    private boolean isVisibleChild(View child) {
        return child != null && child.getParent() == this
                && child.getVisibility() != View.GONE;
    }
}
