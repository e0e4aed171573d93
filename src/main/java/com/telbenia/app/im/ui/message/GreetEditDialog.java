/*
 * A dialog for editing one greet. setGreetText supplies the starting text, and bindView puts it in
 * the field when the dialog builds its view. Save closes the dialog and then passes the trimmed
 * field text to the listener. Cancel only closes it.
 */
package com.telbenia.app.im.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.telbenia.app.im.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

/**
 * Edits one custom greet: the field starts with the greet's text, save hands the typed text to
 * the listener and closes.
 */
public class GreetEditDialog extends BaseDialog2 {
    private final OnGreetSaveListener listener;
    /**
     * This must be set before bindView runs, or the field starts with no text.
     */
    private String greetText;

    public GreetEditDialog(Context context, OnGreetSaveListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setGreetText(String text) {
        this.greetText = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_greet_edit_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        final EditText edit = holder.getView(R.id.greet_edit);
        edit.setText(greetText);
        holder.getView(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Trimmed text is passed, so "  hi " arrives as "hi" and a field of spaces
                    // arrives as an empty string. A null listener just closes the dialog.
                    listener.onSave(edit.getText().toString().trim());
                }
            }
        });
        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnGreetSaveListener {
        void onSave(String text);
    }
}
