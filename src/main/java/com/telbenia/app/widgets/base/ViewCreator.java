/*
 * Builds the view for an item at a position, for pager adapters.
 */
package com.telbenia.app.widgets.base;

import android.view.View;

public interface ViewCreator<T> {
    View createView(T t, int i);
}
