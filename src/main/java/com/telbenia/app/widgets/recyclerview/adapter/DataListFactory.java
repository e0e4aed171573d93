package com.telbenia.app.widgets.recyclerview.adapter;

import e.f.a.Function0;
import e.f.b.Lambda;

import java.util.ArrayList;

final class DataListFactory extends Lambda implements Function0<ArrayList<Object>> {
    public static final DataListFactory INSTANCE = new DataListFactory();

    /**
     * Returns a new list on every call, so the shared INSTANCE shares no data between adapters.
     */
    public final ArrayList<Object> invoke() {
        ArrayList<Object> arrayList = new ArrayList();
        return arrayList;
    }

    DataListFactory() {
        super(0);
    }
}
