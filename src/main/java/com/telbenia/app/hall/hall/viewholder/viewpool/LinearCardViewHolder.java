/*
 * Shows ActivityBannerAdapter items in a vertical, non-reversed list using
 * WrapContentLinearLayoutManager.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.ActivityBannerAdapter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.fenlario.module.hallpage.card.BaseHallAdapter;

public class LinearCardViewHolder extends HallCardPage {
    @Override
    public BaseHallAdapter createAdapter() {
        // Creates a new adapter on each call, built with this card's context.
        return new ActivityBannerAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
