/*
 * Lays out RoomCard3pSmallAdapter cards in a three-column vertical grid with 15dp spacing.
 * createAdapter supplies the adapter, and onRecyclerReady configures the recycler view that shows
 * it.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.RoomCard3pSmallAdapter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.DisplayUtil;

public class ThreeColumnCardHolder extends HallCardPage {

    @Override
    public BaseHallAdapter createAdapter() {
        return new RoomCard3pSmallAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // The 15dp gap is set through GridSpacingItemDecoration before the layout manager is
        // attached.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(15), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
