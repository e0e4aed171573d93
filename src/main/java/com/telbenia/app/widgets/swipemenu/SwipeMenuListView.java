/*
 * Wraps any ListAdapter it is given in a MenuAdapter, which puts each row inside a SwipeMenuLayout
 * from the swipe library, with a right-hand menu filled by the SwipeMenuCreator. The wrapper
 * forwards count, items, ids and view types to the wrapped adapter and relays its data-change
 * notices to the list. Recycled row layouts keep the menus they were built with, so the creator
 * runs only when a new layout is inflated.
 */
package com.telbenia.app.widgets.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A ListView whose rows swipe left to show the menu that the menu creator gives them.
 */
public class SwipeMenuListView extends ListView {
    /**
     * Read only when a new row layout is inflated; rows already built keep their menus after a
     * change.
     */
    private SwipeMenuCreator menuCreator;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter passes straight through and clears the list; any other is wrapped, so the
        // list holds the wrapper, not the given adapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Puts each row of the given adapter in a swipe layout with its menu on the right. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        /**
         * Passes the wrapped adapter's notices on to the wrapper's own observers, the list among
         * them.
         */
        private final android.database.DataSetObserver observer = new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
        /**
         * Counts the wrapper's observers so that the relay is registered on the wrapped adapter
         * only while at least one is listening: the first registration hooks it up and the last
         * unregistration removes it.
         */
        private int observerCount;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(android.database.DataSetObserver o) {
            super.registerDataSetObserver(o);
            if (observerCount++ == 0) {
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(android.database.DataSetObserver o) {
            super.unregisterDataSetObserver(o);
            if (--observerCount == 0) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            FrameLayout content;
            View old = null;
            // A recycled layout already has its menu; its current content child is offered to the
            // wrapped adapter for reuse.
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                content = layout.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content);
                old = content.getChildAt(0);
            } else {
                // With attachToRoot false, the layout gets layout params for the list without
                // being added to it.
                layout = (SwipeMenuLayout) LayoutInflater.from(parent.getContext())
                        .inflate(com.yanzhenjie.recyclerview.x.R.layout.x_recycler_view_item, parent, false);
                content = layout.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content);
                // A fresh menu per new layout; the creator adds its buttons before the menu view
                // is built from it.
                SwipeMenuItem menu = new SwipeMenuItem(layout);
                if (menuCreator != null) {
                    menuCreator.createMenu(menu);
                }
                SwipeMenuView menuView = layout.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
                // Builds the filled menu into the layout's right-hand menu view.
                menuView.createMenu(null, menu, layout, SwipeRecyclerView.RIGHT_DIRECTION, null);
            }
            // Passing the content frame as parent lets the wrapped adapter inflate rows with
            // layout params for it.
            View row = adapter.getView(position, old, content);
            // The content is replaced only when the adapter returned a new view; a reused view
            // stays in place, which avoids a remove and add on every bind.
            if (row != old) {
                content.removeAllViews();
                content.addView(row);
            }
            return layout;
        }
    }
}
