/*
 * Renders each item into a ViewHolder. getView fetches the item, obtains a holder for the item's
 * layout, lets the subclass's bind fill it, then stores the item as the holder's tag. The adapter
 * keeps its own copy of the list, and every mutator notifies the view.
 */
package com.telbenia.app.widgets.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<T> extends BaseAdapter implements ViewHolderBinder<T> {
    private final Context context;
    private final List<T> items;
    private final int layoutId;

    /**
     * Override this to vary layouts per item; ViewHolder.obtain inflates afresh when a recycled
     * view's layout differs.
     */
    public int getLayoutId(T t, int position) {
        return this.layoutId;
    }

    public BindingAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BindingAdapter(Context context, int layoutId, List<T> items) {
        // Copying means later changes to the caller's list do not reach the adapter; a null list
        // starts empty.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Returns the live internal list; edits made through it do not notify the view.
     */
    public List<T> getItems() {
        return this.items;
    }

    public int getCount() {
        return this.items.size();
    }

    public T getItem(int position) {
        return position >= this.items.size() ? null : this.items.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        ViewHolder holder = ViewHolder.obtain(this.context, convertView, parent, getLayoutId(item, position), position);
        bind(holder, item, position);
        holder.setTag(item);
        return holder.getItemView();
    }

    /**
     * Positions past the end are disabled, matching the null that getItem returns for them.
     */
    public boolean isEnabled(int position) {
        return position < this.items.size();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItem(int position, T item) {
        this.items.set(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
