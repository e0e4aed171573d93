/*
 * Lays out RoomCard2pAdapter cards in a two-column vertical grid with 15dp spacing. createAdapter
 * supplies the adapter, onRecyclerReady configures the recycler view, and the bind step is the
 * inherited one.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.RoomCard2pAdapter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.DisplayUtil;

public class TwoColumnGridHolder extends HallCardPage {

    @Override
    public BaseHallAdapter createAdapter() {
        return new RoomCard2pAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(15), false));
        // The spacing decoration is added before the two-column layout manager.
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Only delegates to the base bind, so binding behaves exactly as inherited.
     */
    @Override
    protected void bindCard(HallModBean model, BaseHallCardFactory.CardViewHolder holder) {
        super.bindCard(model, holder);
    }
}
