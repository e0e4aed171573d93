/*
 * Small anchored popup that lists text actions and reports which index was tapped. The constructor
 * inflates the layout, fixes the width at 116 dp and wires a vertical list with thin dividers.
 * Item clicks go to the listener set with setOnOperateClickListener. Callers supply labels through
 * setItems, and the index passed back is the row position, so it matches the same index in that
 * list.
 */
package com.telbenia.app.order.view.operate;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.common.popup.AnchorPopupWindow;
import com.telbenia.app.im.view.ListDividerDecoration;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

public class OperateMenuPopup extends AnchorPopupWindow {
    private RecyclerView recyclerView;
    private OperateAdapter adapter;
    private OnOperateClickListener clickListener;

    public OperateMenuPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.order_operate_popwindow, null);
        setContentView(view);
        setWidth(DensityUtil.dp2px(context, 116F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent drawable is set together with outside touchability, which lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setTouchable(true);
        // Not focusable, so the popup does not take key focus from the window beneath it.
        setFocusable(false);

        adapter = new OperateAdapter(context);
        recyclerView = view.findViewById(R.id.order_operate_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ListDividerDecoration
                .createVertical(context, context.getResources().getColor(R.color.color_5F5F5F), 1, false));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object o, int i, View view) {
                // Only the row position is forwarded; the item and view are ignored, and taps
                // before a listener is set do nothing.
                if (clickListener != null) {
                    clickListener.onOperateSelected(i);
                }
            }
        });
    }

    public void setItems(List<String> items) {
        adapter.setItems(items);
    }

    public void setOnOperateClickListener(OnOperateClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnOperateClickListener {
        void onOperateSelected(int index);
    }

    /**
     * Row views come from a single item layout, and labels are read from the base adapter's items
     * list.
     */
    public class OperateAdapter extends SimpleRecyclerAdapter<String, OperateViewHolder> {

        public OperateAdapter(Context context) {
            super(context);
        }

        @Override
        public OperateViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new OperateViewHolder(LayoutInflater.from(parent
                    .getContext()).inflate(R.layout.order_operate_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(OperateViewHolder holder, int position) {
            // Each row shows the label at the same index as in setItems.
            holder.operateText.setText(items.get(position));
        }

    }

    public class OperateViewHolder extends RecyclerView.ViewHolder {
        TextView operateText;

        OperateViewHolder(View itemView) {
            super(itemView);
            operateText = itemView.findViewById(R.id.operate_tv);
        }
    }
}
