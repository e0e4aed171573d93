/*
 * Shows room list cards through RoomListHolder in a wrap-content linear list, with 10 dp of
 * transparent divider between items so that only the spacing shows.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.RoomListHolder;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.DisplayUtils;

public class TransparentDivider10ViewPool extends HallCardPage {

    @Override
    public BaseHallAdapter createAdapter() {
        return new RoomListHolder(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView rv) {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(context, 1, false);
        // A second call would stack another decoration, so this expects one call per RecyclerView;
        // the 10 dp are converted to pixels before use.
        rv.addItemDecoration(new ListDividerDecoration(context, 1, DisplayUtils.dip2px(10), context.getResources().getColor(R.color.transparent)));
        rv.setLayoutManager(manager);
    }
}
