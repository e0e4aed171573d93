package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.hall.hall.viewholder.adapter.CardItemNearbyListAdapter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.DisplayUtils;

/**
 * Nearby users in a vertical list, divided by thin F3F3F3 lines.
 */
public final class NearbyListViewPool extends HallCardPage {

    @Override
    public BaseHallAdapter<?, ?> createAdapter() {
        Context context = this.context;
        return (BaseHallAdapter)new CardItemNearbyListAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        Context context = this.context;
        WrapContentLinearLayoutManager mManager = new WrapContentLinearLayoutManager(context, 1, false);
        Context context2 = this.context;
        Context context3 = this.context;
        int color = context3.getResources().getColor(R.color.color_F3F3F3);

        // Thickness is a plain 1, not converted from dp, unlike the 10 and 20 dp gaps in the other
        // lists.
        ListDividerDecoration divider = new ListDividerDecoration(context2, 1, 1, color);
        // The line begins 78 dp in from the start edge, not at the left border.
        divider.setStartPadding(DisplayUtils.dip2px(78));

        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(mManager);
    }
}
