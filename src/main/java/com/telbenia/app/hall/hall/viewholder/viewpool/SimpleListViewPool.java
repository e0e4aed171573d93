/*
 * Shows rank cards through RankCardHolder in a plain wrap-content linear list, with no divider or
 * spacing.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.RankCardHolder;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.fenlario.module.hallpage.card.BaseHallAdapter;

public class SimpleListViewPool extends HallCardPage {

    @Override
    public BaseHallAdapter createAdapter() {
        return new RankCardHolder(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView rv) {
        // Only a layout manager is set, so a repeated call replaces it rather than piling up
        // decorations.
        rv.setLayoutManager(new WrapContentLinearLayoutManager(context, 1, false));
    }
}
