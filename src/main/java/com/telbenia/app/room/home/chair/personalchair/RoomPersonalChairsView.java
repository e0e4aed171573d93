/*
 * Chair grid for the personal room layout. setupChairGrid gives the inherited RecyclerView a fixed
 * 4-column grid with vertical scrolling turned off, in which each item spans all 4 columns. It
 * attaches a PersonalChairAdapter built from the presenter and the chair list. Because that
 * adapter shows at most one chair, the grid holds a single full-width row.
 */
package com.telbenia.app.room.home.chair.personalchair;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.room.home.chair.userchair.RoomChairsView;
import com.telbenia.app.room.home.chair.userchair.UserChairAdapter;
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;

import java.util.HashMap;
import java.util.List;

public final class RoomPersonalChairsView extends RoomChairsView {

    @Override
    protected void setupChairGrid(List<ChairBean> list, int spanCount) {
        // canScrollVertically returns false, so the layout manager never scrolls the chair grid
        // vertically.
        final GridLayoutManager gridLayoutManager = (new GridLayoutManager(this.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        gridLayoutManager.setSpanSizeLookup((GridLayoutManager.SpanSizeLookup)(new PersonalSpanSizeLookup()));

        RecyclerView players = chairRecyclerView;
        players.setLayoutManager(gridLayoutManager);
        // The adapter is built only on the first call; later calls reuse it with the list it was
        // built from.
        if (this.chairAdapter == null) {
            this.chairAdapter =
                    (UserChairAdapter) (new PersonalChairAdapter((UserChairPresenter) this.presenter, list));
        }

        // RecyclerView throws if setHasStableIds is called while the adapter has observers.
        // Skipping the call when ids are already stable avoids that once this adapter has been
        // attached by an earlier call.
        if (!this.chairAdapter.hasStableIds()) {
            this.chairAdapter.setHasStableIds(true);
        }
        players = chairRecyclerView;
        players.setAdapter(this.chairAdapter);
    }

    private HashMap viewCache;

    public RoomPersonalChairsView(Context context) {
        super(context);
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
