/*
 * Pages a ViewPager through prebuilt PageItem views: each page's preview view is bound to its
 * bundle when instantiated and serves as its own page key.
 */
package com.telbenia.app.shop.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telbenia.app.shop.ui.model.PageItem;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<PageItem> pageItems;


    public ViewPagerAdapter(List<PageItem> pageItems) {
        this.pageItems = pageItems;
    }

    @Override
    public int getCount() {
        return pageItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageItem item = pageItems.get(position);
        item.getView().setView(item.getGoods());
        container.addView(item.getView());
        return item.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position rather than by the object argument; the same view is bound and added
        // again if the page is revisited.
        container.removeView(pageItems.get(position).getView());
    }
}
