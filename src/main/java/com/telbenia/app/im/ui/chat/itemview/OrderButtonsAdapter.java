/*
 * Builds the buttons of an order dialog. The adapter holds a fixed array of DialogButton entries
 * and turns each into a fixed-size, centered TextView, labelled with the button's text and colored
 * by its style type.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.view.Gravity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.room.GameMessages2;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.buttonsview.ButtonsAdapter;
import com.dalvenix.core.util.DensityUtil;

public final class OrderButtonsAdapter extends ButtonsAdapter {
    /**
     * Returned as is by getButtons, and held rather than copied.
     */
    final GameMessages2.DialogButton[] buttons;

    @Override
    public View createButtonView(GameMessages2.DialogButton dialogButton, Context context, int i) {
        TextView view = new TextView(context);
        // The size is 71 by 31 dp, converted to pixels against the view's own context.
        view.setWidth(DensityUtil.dpToPx(view.getContext(), 71.0f));
        view.setHeight(DensityUtil.dpToPx(view.getContext(), 31.0f));
        view.setGravity(Gravity.CENTER);
        // The one-argument setTextSize takes scaled pixels, so the label is 12 sp.
        view.setTextSize(12.0f);
        view.setText(dialogButton.text);
        int styleType = dialogButton.styleType;
        // Style 2 gets dark text on the refuse background. Every other style, 3 included, gets
        // white (-1) text on the action background.
        if (styleType != 2) {
            if (styleType != 3) {
                view.setTextColor(-1);
                view.setBackgroundResource(R.drawable.order_action_button_bg);
            } else {
                view.setTextColor(-1);
                view.setBackgroundResource(R.drawable.order_action_button_bg);
            }
        } else {
            view.setTextColor(view.getResources().getColor(R.color.order_refuse_button_text));
            view.setBackgroundResource(R.drawable.order_refuse_button_bg);
        }
        return view;
    }

    /**
     * Package-private; in the shown code it is created by OrderCustomItemView.setupButtons.
     */
    OrderButtonsAdapter(GameMessages2.DialogButton[] dialogButtonArr) {
        this.buttons = dialogButtonArr;
    }

    @Override
    public GameMessages2.DialogButton[] getButtons() {
        return this.buttons;
    }
}
