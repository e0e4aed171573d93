/*
 * Feeds a fixed list of prebuilt views to a ViewPager, using each view itself as its page object.
 * instantiateItem attaches the list entry at that position to the container, and isViewFromObject
 * matches by equality. destroyItem only detaches the view and leaves it in the list, so a later
 * instantiateItem can add it again.
 */
package com.telbenia.app.widgets.expression;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExpressionPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public ExpressionPagerAdapter(List<? extends View> views) {
        Intrinsics.checkParameterIsNotNull(views, "views");
        // Keeps the caller's list by reference without copying; getCount and instantiateItem read
        // it directly.
        this.views = (List<View>) views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(object, "object");
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
