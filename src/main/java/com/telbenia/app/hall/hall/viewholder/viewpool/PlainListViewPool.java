/*
 * Shows friend cards through FriendCardHolder in a wrap-content linear list, with a 10 dp divider
 * between items drawn with color value 0.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.FriendCardHolder;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalsarel.DisplayUtils;

public class PlainListViewPool extends HallCardPage {

    @Override
    public BaseHallAdapter createAdapter() {
        return new FriendCardHolder(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView rv) {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(context, 1, false);
        // A second call would stack another decoration, so this expects one call per RecyclerView;
        // the 10 dp are converted to pixels first.
        rv.addItemDecoration(new ListDividerDecoration(context, 1, DisplayUtils.dip2px(10), 0));
        rv.setLayoutManager(manager);
    }
}
