/*
 * Binds a list of TradeOrder objects to rows that each show one line, skill name, an x, count and
 * price unit run together, and routes a tapped row to OrderDetailActivity with that order's id.
 * The list is owned here but exposed live.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.order.R;

import java.util.ArrayList;
import java.util.List;

import app.room.GameMessages2.TradeOrder;

/**
 * The live orders that wait in the chat panel's "more" list, one row each (skill x count unit);
 * a tap opens the order's detail.
 */
public final class OrderImTopPanelAdapter extends RecyclerView.Adapter<OrderImTopPanelAdapter.ViewHolder> {
    private final List<TradeOrder> items = new ArrayList<>();

    /** The live list: the panel edits it and notifies. */
    public List<TradeOrder> getItems() {
        // Returns the backing list itself; a caller that edits it must also call the matching
        // notify method.
        return items;
    }

    public void addItem(TradeOrder order) {
        items.add(order);
        // The new order is always last, so its position is size minus one.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<TradeOrder> orders) {
        items.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_im_top_panel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TradeOrder order = items.get(position);
        // Missing skillInfo or prices become empty parts, e.g. name "Sing", num 2, unit "hr" give
        // "Singx2hr"; with no skillInfo the row reads "x2hr".
        holder.nameTv.setText((order.skillInfo != null ? order.skillInfo.name : "") + "x" + order.num
                + (order.prices != null ? order.prices.unitName : ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is captured per bind, so a recycled row opens the order it now shows.
                ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity").withString("orderId", order.id).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.order_im_top_item_name);
        }
    }
}
