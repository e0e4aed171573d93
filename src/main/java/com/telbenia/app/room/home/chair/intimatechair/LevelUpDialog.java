/*
 * Shows a spannable level-up message in a dialog with a width ratio of 0.8, a transparent
 * background and an OK view that dismisses it. The constructor stores the message, bindView writes
 * it into the text view, and show writes it again once that view exists.
 */
package com.telbenia.app.room.home.chair.intimatechair;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class LevelUpDialog extends BaseDialog2 {
    private TextView levelText;
    private SpannableString message;

    public LevelUpDialog(Context context, SpannableString message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.intimate_level_up_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        setWidthRatio(0.8f);
        setBackgroundColorRes(R.color.transparent);
        this.levelText = holder.getView(R.id.room_tv_intimate_level_up);
        holder.getView(R.id.tv_up_level_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelUpDialog.this.dismiss();
            }
        });
        this.levelText.setText(this.message);
    }

    @Override
    public void show() {
        // levelText is null until bindView has run, so this check skips the rewrite before
        // binding; bindView sets the text itself.
        if (this.levelText != null) {
            this.levelText.setText(this.message);
        }
        super.show();
    }
}
