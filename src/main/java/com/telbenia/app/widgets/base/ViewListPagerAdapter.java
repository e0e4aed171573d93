/*
 * Pages views built by createView, each created once per position and cached for the adapter's
 * lifetime. Pages that leave are only removed from the container, so returning reuses the same
 * view, while bindItem runs on every instantiation. The item list is held, not copied.
 */
package com.telbenia.app.widgets.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class ViewListPagerAdapter<T> extends PagerAdapter implements ViewCreator<T> {
    private final List<T> items;
    private SparseArray<View> viewCache;

    public void bindItem(T t, int position) {
    }

    public int getCount() {
        return this.items.size();
    }

    public ViewListPagerAdapter(List<T> items) {
        this.items = items;
        this.viewCache = new SparseArray<>(items.size());
    }

    public Object instantiateItem(ViewGroup container, int position) {
        T item = getItem(position);
        View view = this.viewCache.get(position);
        if (view == null) {
            view = createView(item, position);
            this.viewCache.put(position, view);
        }
        container.addView(view);
        bindItem(item, position);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.viewCache.get(position));
    }

    /**
     * The page key is the view itself, since instantiateItem returns it.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public T getItem(int position) {
        return this.items.get(position);
    }
}
