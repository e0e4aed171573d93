/*
 * Orders appeal replies by updateTime, oldest first, for sorting an appeal's results.
 */
package com.telbenia.app.order.ui.appeal;

import app.room.GameMessages2;

import java.util.Comparator;

public final class UpdateTimeComparator<T> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        // Casts both items to OrderReply, so any other element type throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) Long.valueOf(((GameMessages2.OrderReply) first).updateTime),
                (Comparable) Long.valueOf(((GameMessages2.OrderReply) second).updateTime));
    }
}
