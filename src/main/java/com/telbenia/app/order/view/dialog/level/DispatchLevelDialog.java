/*
 * Centered dialog for choosing a minimum level for dispatch. Callers set the initial level and a
 * listener before showing. bindView then builds the adapter from a fixed list of five thresholds
 * and checks the entry matching that level. Confirm reports the adapter's current level to the
 * listener and closes; cancel only closes.
 */
package com.telbenia.app.order.view.dialog.level;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderEntry;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DispatchLevelDialog extends BaseDialog2 {
    /**
     * Level to pre-check; the default 0 matches the last entry, the unrestricted option.
     */
    private int selectedLevel;
    private OnLevelSelectListener listener;
    private DispatchLevelAdapter adapter;

    public DispatchLevelDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_dialog_dispatch_level;
    }

    @Override
    public void bindView(ViewHolder holder) {
        RecyclerView recyclerView = holder.getView(R.id.order_level_rv);
        adapter = new DispatchLevelAdapter(getLevelList());
        // A level not among 16, 11, 6, 1 or 0, such as 5, matches nothing and leaves the first row
        // (16) checked.
        adapter.selectByLevel(selectedLevel);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        ListDividerDecoration decoration = new ListDividerDecoration(context,
                RecyclerView.VERTICAL,
                DensityUtil.dp2px(context, 16F),
                context.getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        holder.getView(R.id.order_level_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.getView(R.id.order_level_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, confirm only dismisses.
                if (listener != null) {
                    listener.onLevelSelected(adapter.getSelectedLevel());
                }
                dismiss();
            }
        });
    }

    /**
     * Ordered from highest to lowest threshold; each entry's count is the level value reported on
     * confirm, with 0 standing for no restriction.
     */
    public List<OrderEntry> getLevelList() {
        List<OrderEntry> levels = new ArrayList<>();
        levels.add(new OrderEntry("16级及以上", 16));
        levels.add(new OrderEntry("11级及以上", 11));
        levels.add(new OrderEntry("6级及以上", 6));
        levels.add(new OrderEntry("1级及以上", 1));
        levels.add(new OrderEntry("不限等级", 0));
        return levels;
    }

    @Override
    public void show() {
        // Gravity and dim amount are applied after super.show, once the window is showing.
        super.show();
        getWindow().setGravity(Gravity.CENTER);
        setDimAmount(0.78f);
    }

    public void setOnLevelSelectListener(OnLevelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Read in bindView, so it must be set before the view is bound to affect the checked row.
     */
    public void setSelectedLevel(int level) {
        selectedLevel = level;
    }

    public interface OnLevelSelectListener {
        void onLevelSelected(int level);
    }
}
