/*
 * Base for list adapters over a protected items list that subclasses fill; a null list counts as
 * empty, out-of-range positions give null, and ids equal positions.
 */
package com.telbenia.app.widgets.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList();

    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public T getItem(int position) {
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }
}
