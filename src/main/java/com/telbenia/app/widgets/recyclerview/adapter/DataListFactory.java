/*
 * Supplies a new empty ArrayList on each invoke; BaseRecyclerAdapter passes INSTANCE to
 * LazyKt.lazy so each adapter gets its own list.
 */
package com.telbenia.app.widgets.recyclerview.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class DataListFactory extends Lambda<ArrayList<Object>> implements Function0<ArrayList<Object>> {
    public static final DataListFactory INSTANCE = new DataListFactory();

    public final ArrayList<Object> invoke() {
        ArrayList<Object> arrayList = new ArrayList();
        return arrayList;
    }

    DataListFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
