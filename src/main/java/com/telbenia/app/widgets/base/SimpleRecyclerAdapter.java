/*
 * Base RecyclerView adapter that owns an item list and optional click and long-click listeners;
 * subclasses build holders in createItemViewHolder and bind them. onCreateViewHolder attaches the
 * listeners to each holder's itemView once. Each click then looks up the holder's position at that
 * moment to find the item.
 */
package com.telbenia.app.widgets.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecyclerAdapter<T, ViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected ItemClickListener itemClickListener;
    protected ItemLongClickListener itemLongClickListener;
    protected List<T> items = new ArrayList();

    public abstract ViewHolder createItemViewHolder(ViewGroup viewGroup, int i);

    public abstract static class ItemClickListener<T> {
        public abstract void onItemClick(T t, int i, View view);

        public ItemClickListener() {
        }
    }

    public interface ItemLongClickListener<T> {
        void onItemLongClick(View view, T t, int i);
    }

    public SimpleRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public List<T> getItems() {
        return this.items;
    }

    /**
     * A null list just clears the adapter; addItems has no such check and needs a non-null list.
     */
    public void setItems(List<T> target) {
        this.items.clear();
        if (target != null) {
            this.items.addAll(target);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> target) {
        this.items.addAll(target);
        notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = createItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position is read at click time rather than when the holder is created,
                // because one holder is rebound to many positions. A value of -1 means the holder
                // no longer maps to an item, so the click is ignored.
                int position = holder.getAdapterPosition();
                if (SimpleRecyclerAdapter.this.itemClickListener != null && position != -1) {
                    SimpleRecyclerAdapter.this.itemClickListener.onItemClick(SimpleRecyclerAdapter.this.getItem(position), position, v);
                }
            }
        });
        // The two listeners take their arguments in different orders: item, position, view for
        // clicks, and view, item, position for long clicks.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (SimpleRecyclerAdapter.this.itemLongClickListener != null && position != -1) {
                    SimpleRecyclerAdapter.this.itemLongClickListener.onItemLongClick(holder.itemView, SimpleRecyclerAdapter.this.getItem(position), position);
                }
                // Returning false leaves the long press unconsumed, so the view's click listener
                // also fires when the finger lifts.
                return false;
            }
        });
        return holder;
    }

    public T getItem(int position) {
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    public int getItemCount() {
        return this.items.size();
    }
}
