/*
 * Holds an editable, ordered list of skill bills shown as removable rows. Each row shows the icon
 * and name that OrderCenter's setting manager gives for its skill id, and a tap removes the bill
 * and reports it to the remove listener. setSkills replaces the list, addSkill appends to it, and
 * getSkillList exposes the live list so callers can read back the current order.
 */
package com.telbenia.app.order.ui.skill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

import app.room.GameMessages2.GiftConfig;
import app.room.GameMessages2.SkillBillInfo;

public final class SkillSortAdapter extends RecyclerView.Adapter {
    private SkillRemoveListener removeListener;
    /**
     * The only source of rows; getSkillList returns this same instance.
     */
    private final ArrayList<SkillBillInfo> skills = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((SkillViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    public SkillViewHolder createHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_my_skill_list_sort_drag_item, parent, false);
        return new SkillViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.skills.size();
    }

    public void bindHolder(SkillViewHolder holder, final int i) {
        // If no config exists for the id, the icon is hidden and the name is cleared.
        GiftConfig skillInfo = getSkillInfo(this.skills.get(i).skillId);
        if (skillInfo != null) {
            ((View) holder.getSkillImage()).setVisibility(View.VISIBLE);
            ImageLoaderHolder.getInstance().loadUrl((View) holder.getSkillImage(), ImageUrls.buildImageUrl(skillInfo.iconUrl));
            holder.getSkillName().setText(skillInfo.name);
        } else {
            ((View) holder.getSkillImage()).setVisibility(View.INVISIBLE);
            holder.getSkillName().setText("");
        }
        // Rows here carry the remove icon, while SkillListAdapter sets the add icon on the same
        // holder type.
        holder.getClickIcon().setImageResource(R.drawable.order_icon_skill_sort_remove);
        // The listener is set again on each bind, so it belongs to the holder's current item.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current adapter position is read at tap time, not the one captured at bind.
                int position = holder.getAdapterPosition();
                // A stale or detached holder gives NO_POSITION or an index past the end, and such
                // taps do nothing.
                if (position == RecyclerView.NO_POSITION || position >= skills.size()) {
                    return;
                }
                SkillBillInfo removed = skills.remove(position);
                SkillSortAdapter.this.notifyDataSetChanged();
                SkillRemoveListener listener = removeListener;
                if (listener != null) {
                    listener.onSkillRemoved(removed);
                }
            }
        });
    }

    public final List<SkillBillInfo> getSkillList() {
        // The live internal list is returned, so changes made through it bypass
        // notifyDataSetChanged, and the view does not learn of them until the next refresh.
        return this.skills;
    }

    /**
     * Copies the elements; a null argument makes addAll throw.
     */
    public final void setSkills(List<SkillBillInfo> selfSkillsSort) {
        this.skills.clear();
        this.skills.addAll(selfSkillsSort);
        notifyDataSetChanged();
    }

    public final void addSkill(SkillBillInfo skillInfo) {
        // There is no duplicate check or filtering, so adding a bill that is already present shows
        // it twice.
        this.skills.add(skillInfo);
        notifyDataSetChanged();
    }

    private final GiftConfig getSkillInfo(int i) {
        Object service = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) service).getSettingMgr().getSettingItem(i);
    }

    public final void setRemoveListener(SkillRemoveListener onSkillSortRemoveListener) {
        this.removeListener = onSkillSortRemoveListener;
    }
}
