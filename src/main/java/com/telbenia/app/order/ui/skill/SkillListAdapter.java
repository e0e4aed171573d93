/*
 * Lists skill bills as rows that remove themselves when tapped, and keeps a separate on-shelf list
 * as the reference order. Each row shows the icon and name that OrderCenter's setting manager
 * gives for its skill id. A tap takes the row out of the list and reports it to the remove
 * listener. addSkill appends and then rebuilds the list so it holds only on-shelf skills, in
 * on-shelf order.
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

public final class SkillListAdapter extends RecyclerView.Adapter {
    private SkillRemoveListener removeListener;
    private final ArrayList<SkillBillInfo> skills = new ArrayList<>();
    /**
     * The order reference for addSkill; only setSkills replaces it, and rows are never drawn from
     * it directly.
     */
    private final ArrayList<SkillBillInfo> onShelfSkills = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((SkillViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    public SkillViewHolder createHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_my_skill_list_sort_item, parent, false);
        return new SkillViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.skills.size();
    }

    public void bindHolder(SkillViewHolder holder, final int i) {
        // A null config hides the icon with INVISIBLE, which keeps its space, and clears the name
        // so a recycled row shows no stale text.
        GiftConfig skillInfo = getSkillInfo(this.skills.get(i).skillId);
        if (skillInfo != null) {
            ((View) holder.getSkillImage()).setVisibility(View.VISIBLE);
            ImageLoaderHolder.getInstance().loadUrl((View) holder.getSkillImage(), ImageUrls.buildImageUrl(skillInfo.iconUrl));
            holder.getSkillName().setText(skillInfo.name);
        } else {
            ((View) holder.getSkillImage()).setVisibility(View.INVISIBLE);
            holder.getSkillName().setText("");
        }
        holder.getClickIcon().setImageResource(R.drawable.order_icon_skill_sort_add);
        // A fresh listener is set on every bind and replaces the one from the holder's previous
        // item.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current adapter position is read at tap time, not the one captured at bind.
                int position = holder.getAdapterPosition();
                // NO_POSITION, or a position past the end, means this list no longer backs the
                // row, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION || position >= skills.size()) {
                    return;
                }
                SkillBillInfo removed = skills.remove(position);
                SkillListAdapter.this.notifyDataSetChanged();
                SkillRemoveListener listener = removeListener;
                if (listener != null) {
                    listener.onSkillRemoved(removed);
                }
            }
        });
    }

    /**
     * Both lists are copied into the adapter's own lists, so later changes to the arguments do not
     * affect it; neither argument may be null.
     */
    public final void setSkills(List<SkillBillInfo> skillsSort, List<SkillBillInfo> onShelfSkills) {
        this.skills.clear();
        this.onShelfSkills.clear();
        this.skills.addAll(skillsSort);
        this.onShelfSkills.addAll(onShelfSkills);
        notifyDataSetChanged();
    }

    public final void addSkill(SkillBillInfo skillInfo) {
        this.skills.add(skillInfo);
        // Keep only on-shelf skills, in on-shelf order
        List<SkillBillInfo> list = this.skills;
        ArrayList arrayList = new ArrayList();
        // Example: on-shelf [A, B, C] and current [C]; adding A gives [C, A], which becomes [A,
        // C]. A skill absent from on-shelf is dropped, and each kept skill appears as often as it
        // occurs in on-shelf.
        for (Object obj : this.onShelfSkills) {
            if (list.contains((SkillBillInfo) obj)) {
                arrayList.add(obj);
            }
        }
        list.clear();
        list.addAll(arrayList);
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
