/*
 * Orders GiftConfig items by ascending sort value; SkillListPresenter uses it for configs whose
 * status is 0.
 */
package com.telbenia.app.order.ui.skill;

import java.util.Comparator;

import app.room.GameMessages2;

public final class DisabledSkillComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((GameMessages2.GiftConfig) t).sort), Integer.valueOf(((GameMessages2.GiftConfig) t1).sort));
    }
}
