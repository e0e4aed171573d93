/*
 * Shows skill types as a list of named buttons and tracks which `OrderSettingInfo` is selected
 * through its enabled flag. `setData` copies the beans in and takes as `selectedConfig` the first
 * bean that is already enabled. A click switches the enabled flag from the old selection to the
 * clicked bean when they differ, and then always reports the clicked bean to the listener. The
 * static accessors return the live list and listener, not copies.
 */
package com.telbenia.app.order.ui.order.makeorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderSettingInfo;
import com.telbenia.app.widgets.button.GradientButton;

import app.room.GameMessages2.GiftConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkillTypeAdapter extends RecyclerView.Adapter {
    private final ArrayList<OrderSettingInfo> configBeans = new ArrayList<>();
    /**
     * Points to the bean that was chosen last; it is null after `setData` when no bean is enabled.
     */
    private OrderSettingInfo selectedConfig;
    private OnSkillTypeClickListener clickListener;

    public final OrderSettingInfo getSelectedConfig() {
        return selectedConfig;
    }

    public final void setSelectedConfig(OrderSettingInfo selectedConfig) {
        this.selectedConfig = selectedConfig;
    }

    /**
     * If several beans arrive enabled, only the first becomes `selectedConfig`, and the others
     * keep their enabled flags.
     */
    public final void setData(List<? extends OrderSettingInfo> skillConfigBeans) {
        Intrinsics.checkParameterIsNotNull(skillConfigBeans, "skillConfigBeans");
        this.configBeans.clear();
        this.configBeans.addAll(skillConfigBeans);
        this.selectedConfig = findSelectedConfig();
        this.notifyDataSetChanged();
    }

    public SkillTypeViewHolder createTypeHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_order_type_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SkillTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.configBeans.size();
    }

    /**
     * Labels the button with the config's name, using an empty string when either the settings or
     * the name is null.
     */
    public void bindConfigItem(SkillTypeViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final OrderSettingInfo orderSettingInfo = this.configBeans.get(position);
        GradientButton button = holder.getButton();
        Intrinsics.checkExpressionValueIsNotNull(orderSettingInfo, "it");
        GiftConfig settings = orderSettingInfo.getSettings();
        String name;
        if (settings == null || (name = settings.name) == null) {
            name = "";
        }
        button.setText(name);
        // The selected look follows the bean's enabled flag, which the click handler changes.
        holder.getButton().setSelected(orderSettingInfo.isEnabled());
        holder.getButton().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Flags change and rows redraw only when the clicked bean is not already enabled.
                if (!configBeans.get(position).isEnabled()) {
                    OrderSettingInfo previous = selectedConfig;
                    if (previous != null) {
                        previous.setEnabled(false);
                    }

                    configBeans.get(position).setEnabled(true);
                    SkillTypeAdapter.this.notifyDataSetChanged();
                }

                // the listener is notified even when the clicked item was already selected
                selectedConfig = configBeans.get(position);
                OnSkillTypeClickListener listener = clickListener;
                if (listener != null) {
                    OrderSettingInfo selected = selectedConfig;
                    if (selected == null) {
                        Intrinsics.throwNpe();
                    }

                    listener.onConfigSelected(selected);
                }

            }
        }));
    }

    /**
     * Walks the beans in order and returns the first enabled one; it returns null for an empty
     * list or when none is enabled.
     */
    private OrderSettingInfo findSelectedConfig() {
       if(!configBeans.isEmpty()){
            OrderSettingInfo selected = null;
            Iterator<OrderSettingInfo> iterator = configBeans.iterator();

            while (iterator.hasNext()) {
                OrderSettingInfo element = iterator.next();
                if (element.isEnabled()) {
                    selected = element;
                    break;
                }
            }

            return selected;
        }
        return null;
    }

    public final void setClickListener(OnSkillTypeClickListener onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.clickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindConfigItem((SkillTypeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createTypeHolder(parent, viewType);
    }

    public interface OnSkillTypeClickListener {
        void onConfigSelected(OrderSettingInfo orderSettingInfo);
    }

    /**
     * Finds the same `gb_order_type` id as the price adapter, but inside the type item layout.
     */
    public static final class SkillTypeViewHolder extends RecyclerView.ViewHolder {
        private final GradientButton button;

        public final GradientButton getButton() {
            return this.button;
        }

        public SkillTypeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.gb_order_type);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.gb_order_type)");
            this.button = (GradientButton) view;
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public static final ArrayList getConfigBeans(SkillTypeAdapter adapter) {
        return adapter.configBeans;
    }

    public static final OnSkillTypeClickListener getClickListener(SkillTypeAdapter adapter) {
        return adapter.clickListener;
    }
}
