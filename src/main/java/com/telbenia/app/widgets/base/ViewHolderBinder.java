/*
 * Fills a holder's views from an item and its position.
 */
package com.telbenia.app.widgets.base;

public interface ViewHolderBinder<T> {
    void bind(ViewHolder viewHolder, T t, int i);
}
