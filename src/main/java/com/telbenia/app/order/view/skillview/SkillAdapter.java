/*
 * Shows each OrderSettingInfo as a text chip in a RecyclerView and reports which chips are
 * enabled. The base adapter's createItemViewHolder and onBindViewHolder hooks forward to the typed
 * createHolder and bindHolder. Each chip's selected state mirrors its item's enabled flag, which
 * SkillView changes on clicks.
 */
package com.telbenia.app.order.view.skillview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderSettingInfo;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SkillAdapter extends SimpleRecyclerAdapter {
    /**
     * A reused result list: getSelectedSkills clears and refills it, so a list returned earlier
     * changes on the next call.
     */
    private List<OrderSettingInfo> selectedSkills = new ArrayList<>();

    public SkillAdapter(Context context) {
        super(context);
    }

    public SkillItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_skill_item_view2, null);
        return new SkillItemViewHolder(view);
    }

    public void bindHolder(SkillItemViewHolder viewHolder, int position) {
        OrderSettingInfo item2 = (OrderSettingInfo) getItem(position);
        if (item2 == null || item2.getSettings() == null) {
            return;
        }
        viewHolder.titleView.setSelected(item2.isEnabled());
        viewHolder.titleView.setText(item2.getSettings().name);
    }

    public List<OrderSettingInfo> getSelectedSkills() {
        selectedSkills.clear();
        // Walks the full item list in order, so the result keeps adapter order.
        for (int i = 0; i < items.size(); i++) {
            OrderSettingInfo item = (OrderSettingInfo) items.get(i);
            if (item.isEnabled()) {
                selectedSkills.add(item);
            }
        }
        return selectedSkills;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((SkillItemViewHolder) viewHolder, i);
    }

    public class SkillItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public SkillItemViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, since it is cast directly.
            titleView = (TextView) itemView;
        }
    }
}
