/*
 * Collects a short message in a dialog and shows, as the user types, how many of 30 characters
 * remain. Confirm hands the text to the listener and then closes; cancel only closes. Both buttons
 * go through dismissAndNotify, which clears the field and drops the stored context. bindView must
 * run before dismissAndNotify, because only bindView assigns inputEditText.
 */
package com.telbenia.app.gift.ui.send;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telbenia.app.gift.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class GiftSendDialog extends BaseDialog2 {

    private TextView commitButton;
    private EditText inputEditText;
    private TextView hintView;
    /**
     * May be null; confirm then just closes the dialog without sending.
     */
    private OnSendListener listener;
    private Context context;

    public GiftSendDialog(Context context, OnSendListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_send_pre_dialog;
    }

    @Override
    public void bindView(ViewHolder viewHolder) {
        commitButton = viewHolder.getView(R.id.commit);
        inputEditText = viewHolder.getView(R.id.editText);
        hintView = viewHolder.getView(R.id.hint);
        // Clearing first means the hint always starts at the full budget of 30.
        inputEditText.setText("");
        // Remaining characters out of a 30 character budget
        int i = 30 - inputEditText.getText().length();
        hintView.setText("还可以输入" + i + "字");

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read here, before dismissAndNotify clears the field; swapping
                    // the two calls would always send an empty string.
                    listener.onSend(inputEditText.getText().toString());
                }
                dismissAndNotify();
            }
        });

        View cancelButton = viewHolder.getView(R.id.cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndNotify();
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, so 12 characters gives 30 - 12 = 18.
                int k = 30 - s.length();
                hintView.setText("还可以输入" + k + "字");
            }
        });
    }


    @Override
    protected void dismissAndNotify() {
        if (isShowing()) {
            dismiss();
        }
        // Clearing fires afterTextChanged, which resets the hint to 30 for the next showing.
        inputEditText.setText("");
        if (context != null) {
            context = null;
        }

    }

    public interface OnSendListener {
        /**
         * Receives the raw field text, which may be empty.
         */
        void onSend(String str);
    }
}
