package com.telbenia.app.widgets.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes one view per item for a TagFlowLayout. The adapter keeps the list it is given, so callers
 * change that list and call notifyDataChanged().
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayoutParent parent, int position, T t);

    /** Rebuilds the tag views from the list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.onChanged();
        }
    }

    /** Unchecks every tag. */
    public void clearSelection() {
        if (layout != null) {
            layout.clearChecked();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
