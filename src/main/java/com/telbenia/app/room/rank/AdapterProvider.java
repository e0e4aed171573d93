/*
 * Supplies the RankTextAdapter for RoomHourRankView's lazy delegate. invoke builds a new adapter
 * from the owning view's context, so the adapter comes into being on its first use.
 */
package com.telbenia.app.room.rank;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterProvider extends Lambda implements Function0 {
    final RoomHourRankView owner;

    AdapterProvider(RoomHourRankView view) {
        super(0);
        owner = view;
    }

    @Override
    public final RankTextAdapter invoke() {
        return createAdapter();
    }

    public final RankTextAdapter createAdapter() {
        RankTextAdapter.Companion instance = RankTextAdapter.Companion;
        Context context = owner.getContext();
        return new RankTextAdapter(context);
    }
}
