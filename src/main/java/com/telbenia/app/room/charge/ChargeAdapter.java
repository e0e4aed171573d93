/*
 * Backs a RecyclerView list of ChargeItem entries with one ChargeItemView per row.
 * onCreateViewHolder and onBindViewHolder pass straight to buildViewHolder and bindItem. Each new
 * row view gets the shared click callback once, when it is created. Each bind then pushes the item
 * at that position and a selected flag worked out from the fixed selectedIndex. getItemCount reads
 * whichever list setItems last stored.
 */
package com.telbenia.app.room.charge;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.room.ImageProtos;

import com.telbenia.app.room.view.ChargeItemView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeAdapter extends RecyclerView.Adapter<RoomMemberViewHolder> {


    private final long roomId;
    private final long userId;
    /**
     * Fixed for the adapter's life, so a value outside 0..size-1, such as -1, leaves every row
     * unselected.
     */
    private final int selectedIndex;

    private List<ImageProtos.ChargeItem> items;
    private final Function1<ImageProtos.ChargeItem, Unit> itemClickCallback;

    /**
     * Replaces only the list reference and sends no change notification, so rows already on screen
     * keep their old binding until the RecyclerView is told to refresh.
     */
    public final void setItems(List<ImageProtos.ChargeItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    public ChargeAdapter(List<ImageProtos.ChargeItem> list, long roomId, long userId, int selectedIndex, Function1<? super ImageProtos.ChargeItem, Unit> onItemClickCallback) {
        super();

        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(onItemClickCallback, "onItemClickCallback");
        this.items = list;
        this.roomId = roomId;
        this.userId = userId;
        this.selectedIndex = selectedIndex;
        this.itemClickCallback = (Function1<ImageProtos.ChargeItem, Unit>) onItemClickCallback;
    }

    public RoomMemberViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ChargeItemView itemView = new ChargeItemView(parent.getContext());
        // The callback is attached once per created view, so recycled rows keep it and rebinding
        // does not need to set it again.
        itemView.setClickCallback(this.itemClickCallback);
        return new RoomMemberViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(RoomMemberViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ImageProtos.ChargeItem member = this.items.get(position);
        // With selectedIndex 2, only the row at position 2 binds as selected. A recycled holder
        // rebound at any other position gets false again.
        boolean selected = selectedIndex == position;
        holder.getView().bind(member, selected);
    }

    @Override
    public void onBindViewHolder(RoomMemberViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RoomMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
