/*
 * Lays out OrderCardAdapter cards in a two-column vertical staggered grid with zero spacing, and
 * listens for PairTextEvent on the core event bus only while the card is shown. onShow and onHide
 * each flip the subscription once. When an event's first and second values match the adapter's
 * selected voice URL and session id, the selection is cleared.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.OrderCardAdapter;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaggeredVoiceStopHolder extends ExposureViewHolder {

    /**
     * True means not currently subscribed; onShow registers and clears it, and onHide unregisters
     * and sets it, so repeated show or hide calls never register twice.
     */
    private boolean registered = true;

    @Override
    public BaseHallAdapter createAdapter() {
        return new OrderCardAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0, false));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (registered) {
            CoreEvents.register(this);
            registered = false;
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (!registered) {
            CoreEvents.removeSticky(this);
            CoreEvents.unregister(this);
            registered = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVoiceEvent(HallBroadcastEvents.PairTextEvent event) {
        // Both values have to match, so a stop event for another voice or session leaves the
        // current selection alone.
        if (adapter instanceof OrderCardAdapter) {
            OrderCardAdapter orderCardAdapter = (OrderCardAdapter) adapter;
            if (StringUtils.equals(event.getFirst(), orderCardAdapter.getSelectedVoiceUrl()) && StringUtils.equals(event.getSecond(), orderCardAdapter.getSessionId())) {
                orderCardAdapter.clearSelection();
            }
        }
    }
}
