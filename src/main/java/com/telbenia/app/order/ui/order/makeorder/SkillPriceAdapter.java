/*
 * Shows a skill's price options as a list of buttons and keeps exactly one option selected through
 * the beans' enabled flags. `setData` loads beans that arrive with the first one already enabled
 * and points `selectedPrice` at it. `vipPricing` decides which `PriceEntry` kind each button
 * shows. A click on an unselected button disables the previous bean, enables the clicked one,
 * tells the listener, and redraws every row. The static accessors return the live list and
 * listener, not copies.
 */
package com.telbenia.app.order.ui.order.makeorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderRoomSetting;
import com.telbenia.app.widgets.button.GradientButton;

import app.room.GameMessages2.PriceEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SkillPriceAdapter extends RecyclerView.Adapter {
    private final ArrayList<OrderRoomSetting> priceBeans = new ArrayList<>();
    /**
     * Holds the bean that was enabled last, so that the next click can disable it.
     */
    private OrderRoomSetting selectedPrice;
    private OnSkillPriceClickListener clickListener;
    /**
     * When true, buttons show the priceType 2 entry; otherwise they show the other kind.
     */
    private boolean vipPricing;

    public final OrderRoomSetting getSelectedPrice() {
        return this.selectedPrice;
    }

    public final void setSelectedPrice(OrderRoomSetting selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public final void setData(List<OrderRoomSetting> skillPrices, boolean vipPricing) {
        Intrinsics.checkParameterIsNotNull(skillPrices, "skillPrices");
        this.priceBeans.clear();
        this.priceBeans.addAll(skillPrices);
        if (!this.priceBeans.isEmpty()) {
            // Only the reference is moved here; the enabled flag of index 0 is expected to be set
            // already, as `MakeOrderPresenter.buildSkillPriceBeans` does. An empty list leaves
            // `selectedPrice` as it was.
            this.selectedPrice = priceBeans.get(0);
        }
        this.vipPricing = vipPricing;
        this.notifyDataSetChanged();
    }

    public SkillPriceViewHolder createPriceHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_order_price_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SkillPriceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.priceBeans.size();
    }

    /**
     * Reads the gold value and unit name from the bean's status into the formatted
     * `order_make_price_item` string. For items [normal 10, vip 8, normal 12], `vipPrice` is 8 and
     * `normalPrice` is 12, so the button shows 12 unless `vipPricing` is set.
     */
    public void bindPriceItem(SkillPriceViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        OrderRoomSetting priceBean = priceBeans.get(position);
        final Context context = holder.getButton().getContext();
        PriceEntry vipPrice = null;
        PriceEntry normalPrice = null;
        Intrinsics.checkExpressionValueIsNotNull(priceBean, "priceBean");
        PriceEntry[] items = priceBean.getStatus().items;
        int length = items.length;

        // the last entry of each kind wins: priceType 2 for vip pricing, any other for normal pricing
        for (int i = 0; i < length; ++i) {
            PriceEntry priceEntry = items[i];
            if (priceEntry.priceType == 2) {
                vipPrice = priceEntry;
            } else {
                normalPrice = priceEntry;
            }
        }

        // If the chosen kind has no entry, the button shows no price text.
        holder.getButton().setText("");
        // The selected state is set before the text branch, so a row with no matching entry still
        // shows whether it is chosen.
        holder.getButton().setSelected(priceBean.isEnabled());
        if (vipPricing) {
            if (vipPrice != null) {
                holder.getButton().setText(context.getString(R.string.order_make_price_item, String.valueOf(vipPrice.gold), priceBean.getStatus().unitName));
                holder.getButton().setSelected(priceBean.isEnabled());
            }
        } else if (normalPrice != null) {
            holder.getButton().setText(context.getString(R.string.order_make_price_item, String.valueOf(normalPrice.gold), priceBean.getStatus().unitName));
            holder.getButton().setSelected(priceBean.isEnabled());
        }

        // The listener captures the position it was bound with, so it relies on
        // `notifyDataSetChanged` rebinding rows after a change. A click on a bean that is already
        // enabled does nothing and does not notify the listener.
        holder.getButton().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!priceBeans.get(position).isEnabled()) {
                    OrderRoomSetting previous = SkillPriceAdapter.this.getSelectedPrice();
                    if (previous != null) {
                        // The previous bean is disabled before the clicked one is enabled, so only
                        // one bean stays enabled.
                        previous.setEnabled(false);
                    }

                    priceBeans.get(position).setEnabled(true);
                    SkillPriceAdapter.this.setSelectedPrice(priceBeans.get(position));
                    OnSkillPriceClickListener listener = clickListener;
                    if (listener != null) {
                        OrderRoomSetting selected = SkillPriceAdapter.this.getSelectedPrice();
                        if (selected == null) {
                            Intrinsics.throwNpe();
                        }

                        listener.onPriceSelected(selected);
                    }

                    // Redraws all rows so that both the old and the new selection update their
                    // selected state.
                    SkillPriceAdapter.this.notifyDataSetChanged();
                }

            }
        }));
    }

    public final void setClickListener(OnSkillPriceClickListener onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.clickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindPriceItem((SkillPriceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createPriceHolder(parent, viewType);
    }

    /**
     * Holds the `GradientButton` found under `gb_order_type` in the price item layout; the cast
     * fails if that view is another type.
     */
    public static final class SkillPriceViewHolder extends RecyclerView.ViewHolder {
        private final GradientButton button;

        public final GradientButton getButton() {
            return this.button;
        }

        public SkillPriceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.gb_order_type);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.gb_order_type)");
            this.button = (GradientButton) view;
        }
    }

    public interface OnSkillPriceClickListener {
        void onPriceSelected(OrderRoomSetting priceBean);
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public static final ArrayList getPriceBeans(SkillPriceAdapter adapter) {
        return adapter.priceBeans;
    }

    public static final OnSkillPriceClickListener getClickListener(SkillPriceAdapter adapter) {
        return adapter.clickListener;
    }
}
