/*
 * Vertical list that shows one inflated row per order date status, putting each status's date
 * string and status string into the row's two text views. setData rebuilds all rows from scratch
 * on every call.
 */
package com.telbenia.app.order.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.order.R;

import app.room.GameMessages2;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailTimeView extends LinearLayout {
    public OrderDetailTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");
        // Rows are added in array order, so vertical orientation stacks them top to bottom.
        this.setOrientation(LinearLayout.VERTICAL);
    }


    public final void setData(GameMessages2.DateStatus[] statuses) {
        // Old rows are removed first, so a null or empty array leaves the view blank rather than
        // keeping stale rows.
        this.removeAllViews();
        boolean isEmpty = statuses == null || statuses.length == 0;
        LayoutInflater inflater;
        View itemView;
        TextView timeText;
        TextView orderStatusText;
        if(!isEmpty) {
            int count = statuses.length;

            for(int index = 0; index < count; ++index) {
                GameMessages2.DateStatus status = statuses[index];
                inflater = LayoutInflater.from(this.getContext());
                // Inflating against this parent with attachToRoot false gives the row this
                // layout's params without adding it; addView below adds it exactly once.
                itemView = inflater.inflate(R.layout.order_detail_time_view, this, false);
                timeText  = itemView.findViewById(R.id.tvTime);
                Intrinsics.checkExpressionValueIsNotNull(timeText, "view.findViewById<TextView>(R.id.tvTime)");
                // Each element must be non-null; for three statuses, three rows are added in the
                // same order.
                timeText.setText(status.dateStr);
                orderStatusText = itemView.findViewById(R.id.tvTimeHint);
                Intrinsics.checkExpressionValueIsNotNull(orderStatusText, "view.findViewById<TextView>(R.id.tvTimeHint)");
                orderStatusText.setText(status.statusStr);
                this.addView(itemView);
            }
        }

        this.requestLayout();
    }


}
