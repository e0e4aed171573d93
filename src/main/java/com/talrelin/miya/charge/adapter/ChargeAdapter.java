/*
 * Feeds ChargeItem values into ChargeItemView rows and tracks one selected row by position. The
 * list is kept by reference, not copied; the selection is only a stored index that bindItem turns
 * into each view's selected state.
 */
package com.talrelin.miya.charge.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.talrelin.miya.charge.widget.ChargeItemView;

import kotlin.jvm.internal.Intrinsics;

import app.room.ImageProtos;

import java.util.ArrayList;

public final class ChargeAdapter extends SimpleRecyclerAdapter {
    private final ArrayList<ImageProtos.ChargeItem> chargeList;
    /**
     * A value of -1 means no row is selected, since valid positions start at 0.
     */
    private int selectedPosition;

    public ChargeAdapter(Context context, ArrayList<ImageProtos.ChargeItem> chargeList) {
        super(context);
        Intrinsics.checkParameterIsNotNull(chargeList, "chargeList");
        this.chargeList = chargeList;
        selectedPosition = -1;
    }

    @Override
    public ChargeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        ChargeItemView view = new ChargeItemView(context);
        return new ChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Assumes every holder came from createItemViewHolder; any other holder type fails this
        // cast.
        bindItem((ChargeViewHolder) viewHolder, position);
    }


    @Override
    public int getItemCount() {
        return chargeList.size();
    }

    public void bindItem(ChargeViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The selected state is reset on every bind, because recycled views keep the state of the
        // row they last showed.
        holder.getView().setSelected(selectedPosition==position);
        ChargeItemView chargeItemView = holder.getView();
        Object item = chargeList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "chargeList[position]");
        chargeItemView.bindItem((ImageProtos.ChargeItem) item);
        boolean selected = holder.getView().isSelected();
    }

    /**
     * Only stores the index; rows show the new selection after they are rebound.
     */
    public final void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public final int getSelectedPosition(){
        return this.selectedPosition;
    }
}
