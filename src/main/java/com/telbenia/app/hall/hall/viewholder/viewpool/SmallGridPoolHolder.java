/*
 * Lays out NearbyCardAdapter cards in a three-column vertical grid with 4dp spacing. createAdapter
 * supplies the adapter, and onRecyclerReady sets up the recycler view that holds it.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.NearbyCardAdapter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.DisplayUtil;

public class SmallGridPoolHolder extends HallCardPage {
    @Override
    public BaseHallAdapter createAdapter() {
        return new NearbyCardAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // The 4dp gap goes through GridSpacingItemDecoration, which is added before the layout
        // manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
