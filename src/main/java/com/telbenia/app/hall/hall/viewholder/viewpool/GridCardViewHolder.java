/*
 * Lays out Banner3pAdapter items in a 69-span grid with 5 dp spacing. SpanLookup gives every third
 * item 27 spans and the others 21, so each row of three fills 21 + 21 + 27 = 69.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.Banner3pAdapter;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalvenix.core.util.DensityUtil;

public final class GridCardViewHolder extends HallCardPage {

    @Override
    public BaseHallAdapter<? extends BaseHallViewHolder<?>, ?> createAdapter() {
        // The raw cast fits Banner3pAdapter to the wildcard return type.
        return (BaseHallAdapter) new Banner3pAdapter(this.context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 69);
        layoutManager.setSpanSizeLookup(new SpanLookup());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(this.context, 5.0F), false));
        recyclerView.setLayoutManager(layoutManager);
    }
}
