/*
 * Shows StaggeredCardHolder items in a two-column vertical staggered grid with 4 dp spacing.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.StaggeredCardHolder;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.KerryEnvironment;

public class StaggeredCardViewHolder extends HallCardPage {
    @Override
    public BaseHallAdapter createAdapter() {
        // StaggeredCardHolder serves as the adapter here, created with this card's context.
        return new StaggeredCardHolder(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Each call to onRecyclerReady adds one more decoration to the given RecyclerView.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(KerryEnvironment.dip2px(4), false));
        recyclerView.setLayoutManager(layoutManager);
    }

}
