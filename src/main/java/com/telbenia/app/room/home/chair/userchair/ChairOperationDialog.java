/*
 * A bottom sheet that lists an array of option strings, with an optional header message, and
 * reports taps through an AdapterView item listener. The position the listener receives is the
 * index of the tapped string in that array. setOnItemClickListener only stores the listener, and
 * bindView is the only place that attaches it to the list, so the listener must be set before the
 * dialog binds its views.
 */
package com.telbenia.app.room.home.chair.userchair;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.lansabex.utils.TextUtil;

import java.util.Arrays;

public class ChairOperationDialog extends BottomViewDialog {
    private ListView listView;

    /**
     * Row order follows this array, so callers can switch on the clicked position to know which
     * option was picked.
     */
    private String[] operations;
    private AdapterView.OnItemClickListener itemClickListener;
    private String message;
    private TextView messageView;

    public ChairOperationDialog(Context context, String[] operations) {
        super(context);
        this.operations = operations;
    }

    public ChairOperationDialog(Context context, String[] operations, String message) {
        super(context);
        this.operations = operations;
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_chairs_admin_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        listView = holder.getView(R.id.chair_oper_lv);
        messageView = holder.getView(R.id.tv_message);
        // With a null or empty message, the header keeps whatever text the layout gives it.
        if (!TextUtil.isEmpty(message)) {
            messageView.setText((message));
        }
        BindingAdapter<String> adapter = new BindingAdapter<String>(getContext(), R.layout.room_chair_admin_operation_item,
                                                                    Arrays.asList(operations)) {
            @Override
            public void bind(com.telbenia.app.widgets.base.ViewHolder holder, String data, int pos) {
                TextView tvOperation = holder.getView(R.id.room_chair_tv_operate);
                ConstraintLayout rlyOperation = holder.getView(R.id.room_chair_admin_item_root);
                tvOperation.setText(data);
                // Only a row whose text is exactly the literal 取消 gets the dimmer color_70_white;
                // every other row is drawn in color_FFFFFF.
                if ("取消".equals(data)) {
                    tvOperation.setTextColor(ChairOperationDialog.this.context.getResources().getColor(R.color.color_70_white));
                } else {
                    tvOperation.setTextColor(ChairOperationDialog.this.context.getResources().getColor(R.color.color_FFFFFF));
                }
            }
        };
        listView.setAdapter(adapter);
        // A listener set after this point is stored but never reaches the ListView.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

}
