/*
 * Supplies a navigator with a title count, one title view per index and an optional indicator. It
 * also keeps a DataSetObservable so that listeners can follow changes to that data: each
 * registered observer is told when notifyDataSetChanged runs.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Gives a CommonNavigator its titles and its indicator.
 */
public abstract class NavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * Calls onChanged on every observer registered at that moment; with none registered it does
     * nothing.
     */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
