/*
 * Lays out Order2pAdapter cards in a two-column vertical grid with no spacing decoration. The
 * holder subscribes to the core event bus while shown and unsubscribes when hidden.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.Order2pAdapter;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.dalvenix.core.CoreEvents;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoColumnVoiceStopHolder extends ExposureViewHolder {

    /**
     * True means not subscribed; onShow and onHide flip the flag so that each register is matched
     * by exactly one unregister.
     */
    private boolean registered = true;

    @Override
    public BaseHallAdapter createAdapter() {
        return new Order2pAdapter(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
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
            CoreEvents.unregister(this);
            registered = true;
        }
    }

    /**
     * Receives PairTextEvent on the main thread only between onShow and the following onHide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVoiceEvent(HallBroadcastEvents.PairTextEvent event) {
    }
}
