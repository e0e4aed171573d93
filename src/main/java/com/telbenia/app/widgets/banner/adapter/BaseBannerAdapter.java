package com.telbenia.app.widgets.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a Banner: one holder per page, made by createViewHolder and filled by bindData with the
 * item of that page. The list is kept as given, so refilling it and calling notifyDataSetChanged
 * shows the new items.
 */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends PagerAdapter {
    protected List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindData(VH holder, T data, int position, int pageSize);

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VH holder = createViewHolder(container, 0);
        bindData(holder, mDatas.get(position), position, getCount());
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
