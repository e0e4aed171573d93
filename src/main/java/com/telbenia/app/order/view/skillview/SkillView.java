/*
 * Horizontal skill picker built on a RecyclerView with SkillAdapter. The constructor reads the
 * needDecoration and itemClickable attributes, inflates the layout and sets up the list once.
 * setSkills then turns skill ids into OrderSettingInfo items through the order settings service. A
 * click either selects one item or toggles an item under a limit taken from the same service, then
 * notifies the optional listener. The getters report the enabled items or their ids, and the
 * divider setters swap the first item decoration.
 */
package com.telbenia.app.order.view.skillview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.OrderEmptyMarker;
import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderSettingInfo;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.MetaDataUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillView extends FrameLayout implements OrderEmptyMarker {
    private RecyclerView recyclerView;
    private SkillAdapter adapter;
    /**
     * Read only by setupRecycler during construction, so changing it later through
     * setItemClickAble does not add or remove the click listener.
     */
    private boolean itemClickable = true;
    /**
     * Decides whether setupRecycler adds the 16dp divider and whether setDividerColor and
     * setDividerWidth do anything.
     */
    private boolean needDecoration = true;
    /**
     * Position of the last tapped item, updated even when a multi-select tap is undone.
     */
    private int selectedPosition = -1;
    private boolean needSelectIv = true;
    /**
     * Ids from the last setSkills call; setupRecycler returns early when they are set, which
     * cannot happen during construction because they are still null then.
     */
    private int[] skillIds;
    private boolean singleSelect;
    private OnSkillViewClickedListener clickListener;

    public SkillView(Context context) {
        this(context, null);
    }

    public SkillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before init because setupRecycler uses needDecoration and
        // itemClickable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SkillView, defStyleAttr, 0);
        needDecoration = typedArray.getBoolean(R.styleable.SkillView_needDecoration, true);
        itemClickable = typedArray.getBoolean(R.styleable.SkillView_itemClickable, true);
        typedArray.recycle();
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_skill_view, this);
        bindViews();
        setupRecycler();
    }


    private void bindViews() {
        recyclerView = findViewById(R.id.rv_order_skill);
    }

    private void setupRecycler() {
        if (skillIds != null) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        if (needDecoration) {
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    DensityUtil.dip2px(getContext(), 16.0F),
                    getResources().getColor(R.color.white)));
        }
        // With no item animator, notifyItemChanged updates a chip's selected state in place
        // without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        // The adapter is created here during construction, which lets setSkills fill it
        // afterwards.
        if (adapter == null) {
            adapter = new SkillAdapter(getContext());
            recyclerView.setAdapter(adapter);
            if (itemClickable) {
                adapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position, View v) {
                        OrderSettingInfo item2 = (OrderSettingInfo) adapter.getItem(position);
                        if (item2 == null)
                            return;

                        if (singleSelect) {
                            // Single select: the tapped item becomes the only enabled one, and
                            // tapping it again keeps it enabled.
                            selectOnly(position);
                            // Every row may have changed, so the whole list is refreshed.
                            adapter.notifyDataSetChanged();
                        } else {
                            // Multi select toggles first and undoes the change if the new
                            // selection exceeds the limit; for example, with limit 3 and three
                            // enabled items, a fourth tap enables the item, the count becomes 4 >
                            // 3, so it is disabled again and a toast shows the limit.
                            item2.setEnabled(!item2.isEnabled());
                            int skillLimit = ServiceHelper.getService(OrderCenter.class).getSettingMgr().getSettingCount();
                            List<OrderSettingInfo> selectedSkills = adapter.getSelectedSkills();
                            if(selectedSkills.size() > skillLimit){
                                item2.setEnabled(false);
                                ToastUtil.showToast(String.format(MetaDataUtils.getStringResource(v.getContext(), R.string.order_meet_skillnum_limit), skillLimit));
                            }
                            adapter.notifyItemChanged(position);
                        }
                        // Recorded and reported even when the toggle was undone, so the listener
                        // sees the item's final enabled flag.
                        selectedPosition = position;
                        if (clickListener != null) {
                            clickListener.onSkillClicked(item2);
                        }
                    }
                });
            }
        }
    }

    private void selectOnly(int position) {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            OrderSettingInfo item2 = (OrderSettingInfo) adapter.getItem(i);
            if (item2 != null) {
                // Items at every other position are disabled, and null items are skipped.
                item2.setEnabled(position == i);
            }
        }
    }

    public List<OrderSettingInfo> getSelectedSkills() {
        // Returns the adapter's reused list, which the next call clears and refills.
        return adapter != null ? adapter.getSelectedSkills() : null;
    }

    public void setItemClickAble(boolean itemClickAble) {
        this.itemClickable = itemClickAble;
    }

    /**
     * The color argument is a color resource id, resolved through getResources().getColor.
     */
    public void setDividerColor(int color) {
        if (needDecoration) {
            // Replaces the decoration at index 0, if one exists, which is the divider setupRecycler
            // added when needDecoration was true. The new gap is 5dp instead of 16dp.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
            }
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    DensityUtil.dip2px(getContext(), 5.0F),
                    getResources().getColor(color)));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only affects later setDividerColor and setDividerWidth calls; the divider added at
     * construction stays.
     */
    public void setIsShowItemDecoration(boolean show) {
        this.needDecoration = show;
    }

    /**
     * Returns an empty list rather than null when nothing is selected, and skips entries without
     * settings.
     */
    public List<Integer> getSelectSkillIds() {
        List<OrderSettingInfo> selectedSkills = getSelectedSkills();
        List<Integer> ids = new ArrayList<>();
        if (selectedSkills != null && selectedSkills.size() > 0) {
            for (OrderSettingInfo selectedSkill : selectedSkills) {
                if (selectedSkill.getSettings() != null) {
                    ids.add(selectedSkill.getSettings().id);
                }
            }
        }
        return ids;
    }

    /**
     * Replaces all items. initSelectedSkill is a skill id, not a position, and every item whose id
     * matches it starts enabled.
     */
    public void setSkills(int[] ids, boolean singleSelect, int initSelectedSkill) {
        this.skillIds = ids;
        this.singleSelect = singleSelect;
        if (adapter != null) {
            List<OrderSettingInfo> orderSettingInfos = buildSkills(skillIds, initSelectedSkill);
            adapter.setItems(orderSettingInfos);
        }
    }

    public void setDividerWidth(int width) {
        if (needDecoration) {
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
            }
            // Replaces the first decoration, if one exists, with a fixed 6dp gap after each item.
            recyclerView.addItemDecoration(new SpaceItemDecoration(6));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpaceItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // spacing is in dp and is converted to pixels on every call; only the right side of
            // each item gets the gap.
            outRect.set(0, 0, DensityUtil.dip2px(parent.getContext(), spacing), 0);
        }
    }

    public List<OrderSettingInfo> buildSkills(int[] skillIds, int initSelectedSkill) {
        List<OrderSettingInfo> settingInfos = new ArrayList<>();
        // Each id's settings are looked up from the order setting manager, and the result keeps
        // the order of the ids.
        for (int i = 0; i < skillIds.length; i++) {
            OrderSettingInfo info = new OrderSettingInfo();
            int skillId = skillIds[i];
            info.setEnabled(skillId == initSelectedSkill);
            info.setSettings(ServiceHelper.getService(OrderCenter.class).getSettingMgr().getSettingItem(skillId));
            settingInfos.add(info);
        }
        return settingInfos;
    }

    public interface OnSkillViewClickedListener {
        void onSkillClicked(OrderSettingInfo order);
    }

    public void setOnSkillViewClickedListener(OnSkillViewClickedListener listener) {
        this.clickListener = listener;
    }

    public void setNeedSelectIv(boolean needIv) {
        this.needSelectIv = needIv;
    }
}
