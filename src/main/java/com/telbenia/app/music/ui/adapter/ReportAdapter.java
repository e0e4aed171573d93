/*
 * Shows a list of strings and lets the user pick at most one of them. selectedPosition holds that
 * single choice. bindReportViewHolder paints the chosen row with a highlight color and a visible
 * check icon. A click toggles the choice and redraws every row. getSelectedContent then returns
 * the chosen string.
 */
package com.telbenia.app.music.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.music.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;

public class ReportAdapter extends SimpleRecyclerAdapter {

    /**
     * A value of -1 means nothing is selected, and getSelectedContent throws in that state.
     */
    private int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createReportViewHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReportViewHolder((ReportViewHolder) holder, position);
    }

    public ReportAdapter(Context context) {
        super(context);
    }

    public ReportViewHolder createReportViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.music_report_item, null, false);
        ReportViewHolder item = new ReportViewHolder(view);
        return item;
    }

    public void bindReportViewHolder(ReportViewHolder vh, int position) {
        String item = (String) items.get(position);
        vh.contentView.setText(item);

        // Only the row at selectedPosition gets COLOR_T9 and the check icon. Every other row is
        // reset to COLOR_T6 with the icon gone, which matters because holders are recycled.
        if (selectedPosition == position) {
            vh.contentView.setTextColor(ContextCompat.getColor(BaseApp.getContext(), R.color.COLOR_T9));
            vh.selectIcon.setVisibility(View.VISIBLE);
        } else {
            vh.contentView.setTextColor(ContextCompat.getColor(BaseApp.getContext(), R.color.COLOR_T6));
            vh.selectIcon.setVisibility(View.GONE);
        }

        // The listener is installed on each bind and toggles the choice. Clicking row 2 with
        // nothing chosen selects 2, and clicking 2 again sets -1. notifyDataSetChanged rebinds all
        // rows, so the old highlight is cleared.
        setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object obj, int pos, View v) {
                // Clicking the selected item again clears the selection
                if (selectedPosition == pos) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = pos;
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Throws IllegalAccessException when no row is chosen or the item list is null, so callers
     * must catch it before using the result.
     */
    public String getSelectedContent() throws Exception {
        if (selectedPosition == -1) {
            throw new IllegalAccessException("请先选中举报内容");
        }
        if (items == null) {
            throw new IllegalAccessException("举报内容列表为空");
        }
        return (String) items.get(selectedPosition);
    }

    /**
     * Holds the text view and check icon of one row, looked up once when the holder is created.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public ImageView selectIcon;

        public ReportViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_music_report_content);
            selectIcon = itemView.findViewById(R.id.img_music_report_select);
        }
    }
}
