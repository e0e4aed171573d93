/*
 * Wraps one inflated row view, is stored as that view's tag, and caches child lookups by id.
 * obtain reuses the holder of a recycled view when its layout id matches and inflates a new one
 * otherwise.
 */
package com.telbenia.app.widgets.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    private final Context context;
    private View itemView;
    private int layoutId;
    private int position;
    private final SparseArray<View> views;
    Object tag;

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<>();
        // Inflating against the parent without attaching gives the root the parent's layout
        // params.
        this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.itemView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // convertView must carry a ViewHolder tag, as each view built by this class does.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder.layoutId != layoutId) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        holder.position = position;
        return holder;
    }

    public <T extends View> T getView(int id) {
        return findViewCached(id);
    }

    public ViewHolder setText(int id, CharSequence value) {
        ((TextView) getView(id)).setText(value);
        return this;
    }

    public View getItemView() {
        return this.itemView;
    }

    /**
     * The cast is unchecked, so the caller's type must match the view with that id.
     */
    protected <T extends View> T findViewCached(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Stores the tag on the holder; the item view's own tag keeps the holder itself.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
