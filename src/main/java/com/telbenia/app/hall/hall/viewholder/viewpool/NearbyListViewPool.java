/*
 * Lists nearby entries with CardItemNearbyListAdapter in a wrap-content linear layout. The entries
 * are separated by dividers in the color_F3F3F3 resource, indented by a 78 dp start padding.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.hall.hall.viewholder.adapter.CardItemNearbyListAdapter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.DisplayUtils;

public final class NearbyListViewPool extends HallCardPage {

    @Override
    public BaseHallAdapter<?, ?> createAdapter() {
        return (BaseHallAdapter)new CardItemNearbyListAdapter(this.context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        WrapContentLinearLayoutManager mManager = new WrapContentLinearLayoutManager(this.context, 1, false);
        int color = this.context.getResources().getColor(R.color.color_F3F3F3);

        ListDividerDecoration divider = new ListDividerDecoration(this.context, 1, 1, color);
        divider.setStartPadding(DisplayUtils.dip2px(78));

        // Each call adds another divider, so this relies on being called once per RecyclerView;
        // the 78 dp padding is converted to pixels for the current screen.
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(mManager);
    }
}
