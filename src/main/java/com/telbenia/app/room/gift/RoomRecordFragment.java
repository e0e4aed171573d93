/*
 * Shows a room's gift records in a vertical list, plus a text view that is visible only while the
 * list is empty. initViews wires the RecyclerView and its adapter once the activity exists, and
 * onRecordUpdate later swaps in new records. The adapter holds giftRecordList itself, so updates
 * refill that one list instead of replacing the adapter.
 */
package com.telbenia.app.room.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;

import java.util.ArrayList;

public final class RoomRecordFragment extends Fragment {
    /**
     * Shared with the adapter, so it must stay the same instance. It is cleared and refilled,
     * never reassigned.
     */
    private final ArrayList<GiftRecordBean> giftRecordList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_room_gift_record, null, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Runs after onCreateView, so getView returns the inflated layout that initViews searches.
        super.onActivityCreated(bundle);
        initViews();
    }

    private final void initViews() {
        RecyclerView recyclerView = getView().findViewById(R.id.rcvRecordView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        RecyclerView recyclerView2 = getView().findViewById(R.id.rcvRecordView);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(new RoomGiftRecordAdapter(this.giftRecordList));
        }
        TextView textView = getView().findViewById(R.id.textView);
        if (textView != null) {
            textView.setVisibility(this.giftRecordList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public final void onRecordUpdate(ArrayList<GiftRecordBean> arrayList) {
        TextView textView = getView().findViewById(R.id.textView);
        if (textView != null) {
            // The incoming list decides the empty text. For example, an empty list shows it, and
            // the adapter then reports zero rows.
            textView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        this.giftRecordList.clear();
        this.giftRecordList.addAll(arrayList);
        RecyclerView recyclerView = getView().findViewById(R.id.rcvRecordView);
        RecyclerView.Adapter<?> adapter = null;
        // Notifies only when an adapter is attached, which happens once initViews has run.
        if ((recyclerView != null ? recyclerView.getAdapter() : null) != null) {
            RecyclerView recyclerView2 = getView().findViewById(R.id.rcvRecordView);
            if (recyclerView2 != null) {
                adapter = recyclerView2.getAdapter();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
