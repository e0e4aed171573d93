/*
 * Two-button notice dialog on the friend_repeat_dialog layout. bindView writes the title, content
 * and labels that were set through the chained setters into the views, and each button notifies
 * the optional Listener before dismissing.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.view.View;

import com.telbenia.app.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class FriendRepeatDialog extends BaseDialog2 {

    /**
     * These defaults show until setTitle, setPositiveText or setNegativeText replaces them;
     * content has no default and stays null until setContent.
     */
    private CharSequence title = "温馨提示";
    private CharSequence content;
    private CharSequence positiveText = "确定";
    private CharSequence negativeText = "取消";
    private int buttonMode = 3;
    private Listener listener;

    /**
     * Without a listener, buttonMode drops from 3 to 0, but both buttons still show and still
     * dismiss.
     */
    public FriendRepeatDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        if (this.listener == null) {
            buttonMode = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_repeat_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        // The ratio 0.76 is handed to BaseDialog2 to size the dialog width.
        setWidthRatio(0.76F);
        holder.setText3(R.id.tvTitle, title);
        holder.setText3(R.id.tvContent, content);

        holder.setText3(R.id.btnNegative, negativeText);
        holder.setText3(R.id.btnPositive, positiveText);

        holder.setOnClickListener2(R.id.btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button still closes the dialog.
                if (listener != null) {
                    listener.onPositiveClick();
                }
                FriendRepeatDialog.this.dismiss();
            }
        });
        holder.setOnClickListener2(R.id.btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
                FriendRepeatDialog.this.dismiss();
            }
        });

    }

    /**
     * Setters only store values and return this for chaining; they must run before show, since
     * bindView reads the fields at bind time.
     */
    public FriendRepeatDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FriendRepeatDialog setContent(CharSequence msg) {
        this.content = msg;
        return this;
    }

    public FriendRepeatDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public FriendRepeatDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public interface Listener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
