/*
 * Confirmation dialog for ending a relationship. Callers set content and button labels through the
 * chained setters and then show the dialog, and bindView copies those fields into the
 * friend_delete_dialog layout. Either button notifies the optional Listener and then dismisses.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.view.View;

import com.telbenia.app.R;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class FriendDeleteDialog extends BaseDialog2 {

    /**
     * Default title and button labels, used until a setter replaces them.
     */
    private CharSequence title = "温馨提示";
    private CharSequence content;
    private CharSequence positiveText = "确定";
    private CharSequence negativeText = "取消";
    private int buttonMode = 3;
    private Listener listener;

    public FriendDeleteDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        if (this.listener == null) {
            buttonMode = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_delete_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        // The ratio 0.76 is handed to BaseDialog2 to size the dialog width.
        setWidthRatio(0.76F);
        holder.setText3(R.id.tvTitle, title);
        holder.setText3(R.id.tvContent, content);

        holder.setText3(R.id.btnNegative, negativeText);
        holder.setText3(R.id.btnPositive, positiveText);

        // This report is sent from bindView, so the page view is counted each time the dialog
        // binds its views.
        ReportTracker.INSTANCE.showStopRelationshipPage();
        holder.setOnClickListener2(R.id.btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button still dismisses.
                if (listener != null) {
                    listener.onPositiveClick();
                }
                FriendDeleteDialog.this.dismiss();
            }
        });
        holder.setOnClickListener2(R.id.btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
                FriendDeleteDialog.this.dismiss();
            }
        });

    }

    /**
     * Setters only store values; call them before show, since bindView reads the fields then.
     */
    public FriendDeleteDialog setContent(CharSequence msg) {
        this.content = msg;
        return this;
    }

    public FriendDeleteDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public FriendDeleteDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public interface Listener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
