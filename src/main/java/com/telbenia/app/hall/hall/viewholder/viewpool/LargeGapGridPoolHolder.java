/*
 * Lays out PlayerCardAdapter cards in a three-column vertical grid with 9dp spacing. createAdapter
 * supplies the adapter, and onRecyclerReady configures the recycler view that the adapter fills.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.PlayerCardAdapter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.DisplayUtil;

public class LargeGapGridPoolHolder extends HallCardPage {


    @Override
    public BaseHallAdapter createAdapter() {
        return new PlayerCardAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // The spacing decoration is added before the layout manager, once for each recycler view
        // passed in.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(9), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
