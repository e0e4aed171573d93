/*
 * RecyclerView whose timed step rotates its adapter's list by one, moving the last item to the
 * front and jumping to position 0.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.app.hall.bean.HallBroadCastFriend;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.BroadcastInsertAdapter;
import com.telbenia.app.widgets.recyclerview.LoopScrollRecyclerView;

import java.util.List;

public class LoopInsertRecyclerView extends LoopScrollRecyclerView {

    public LoopInsertRecyclerView(Context context) {
        super(context);
    }

    public LoopInsertRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopInsertRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * moves the last item to the front and goes back to the first position
     */
    @Override
    public void scrollByInterval() {

        BroadcastInsertAdapter adapter = (BroadcastInsertAdapter) getAdapter();

        List<HallBroadCastFriend> listBean = adapter.getItems();
        if (listBean.size() == 0) {
            return;
        }
        // The last item is inserted at 0 before it is removed from the end, so [A, B, C] becomes
        // [C, A, B, C] and then [C, A, B].
        HallBroadCastFriend itemLast = listBean.get(listBean.size() - 1);
        adapter.getItems().add(0, itemLast);
        adapter.notifyItemInserted(0);
        scrollToPosition(0);

        listBean.remove(listBean.size() - 1);
        // After the removal the size equals the old last index, 3 in the example, which is the
        // slot that was removed.
        adapter.notifyItemRemoved(listBean.size());
        // Rebinds the former head, now at position 1. A one-item list skips this.
        if (listBean.size() > 1) {
            adapter.notifyItemChanged(1);
        }
    }
}
