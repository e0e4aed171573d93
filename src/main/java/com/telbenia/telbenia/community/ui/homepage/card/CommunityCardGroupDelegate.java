/*
 * Hall card handler for a multi-layout module: createLayoutHelper removes GroupEntry items whose
 * trend id this instance has already seen, records the new ids, and hands the filtered HallModBean
 * to a fresh CommunityCardGroupListAdapter.
 */
package com.telbenia.telbenia.community.ui.homepage.card;

import android.content.Context;

import com.telbenia.telbenia.community.ui.homepage.adapter.CommunityCardGroupListAdapter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.trends.FeedMessages.GroupEntry;

public final class CommunityCardGroupDelegate extends CommunityHallModAdapter {
    /**
     * Kept for the life of this delegate, so ids seen in earlier calls also filter later ones;
     * with ids 5, 7, 5 arriving in one or more calls, only the first 5 and the 7 remain. Nothing
     * in this class clears the list.
     */
    private final List<Long> trendIds = new ArrayList<>();

    @Override
    public boolean isMultiLayout() {
        return true;
    }

    @Override
    public DelegateAdapter.Adapter<?> createLayoutHelper(Context context, HallModBean data) {
        Iterator iterator = data.getDataList().iterator();
        // drop entries whose trend was already added before
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // Items of any other class are kept untouched.
            if (o instanceof GroupEntry) {
                if (this.trendIds.contains(((GroupEntry) o).trend.id)) {
                    iterator.remove();
                } else {
                    this.trendIds.add(Long.valueOf(((GroupEntry) o).trend.id));
                }
            }
        }
        CommunityCardGroupListAdapter adapter = new CommunityCardGroupListAdapter(context);
        adapter.loadHallModel(data);
        return adapter;
    }
}
