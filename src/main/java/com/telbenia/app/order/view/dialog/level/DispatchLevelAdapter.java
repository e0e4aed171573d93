/*
 * Lists dispatch level options, each with a badge icon, a name and a check mark, and keeps one row
 * marked by position. The owner sets the initial choice with selectByLevel and later reads it back
 * with getSelectedLevel. Tapping a row's check icon moves the mark and redraws every row. Entries
 * are matched by their count value, which serves as the level number.
 */
package com.telbenia.app.order.view.dialog.level;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderEntry;

import java.util.List;

public class DispatchLevelAdapter extends RecyclerView.Adapter<DispatchLevelAdapter.ViewHolder> {
    private List<OrderEntry> levels;
    /**
     * Index into levels of the checked row; starts at 0, so the first entry is checked until
     * something else is chosen.
     */
    private int selectedPosition;

    public DispatchLevelAdapter(List<OrderEntry> levels) {
        this.levels = levels;
    }

    /**
     * Finds the first entry whose count equals level; for example, 6 in [16, 11, 6, 1, 0] gives
     * position 2. With no match the previous selection stays.
     */
    public void selectByLevel(int level) {
        int count = getItemCount();
        for (int i=0; i<count; i++) {
            if (levels.get(i).getCount() == level) {
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Throws if the list is empty or null, since position 0 is then out of range.
     */
    public int getSelectedLevel() {
        return levels.get(selectedPosition).getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_dispatch_level, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mCheckIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position written in onBindViewHolder, so one listener per
                // holder stays correct as holders are recycled.
                selectedPosition = (int) v.getTag();
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderEntry level = levels.get(position);

        // set level info
        holder.mLevelIv.setImageResource(BadgeIconHelper.getGradeIcon(level.getCount()));
        holder.mLevelTv.setText(level.getName());

        // set check state
        if (selectedPosition == position) {
            holder.mCheckIv.setImageResource(R.drawable.dispatch_popup_btn_select);
        } else {
            holder.mCheckIv.setImageResource(R.drawable.dispatch_popup_btn_unselect);
        }
        // Refreshed on every bind so the click listener reads the current position.
        holder.mCheckIv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_level_iv)
        ImageView mLevelIv;
        @BindView(R.id.order_item_level_tv)
        TextView mLevelTv;
        @BindView(R.id.order_item_level_check_iv)
        ImageView mCheckIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
