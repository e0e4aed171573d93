/*
 * Supplies the dialog buttons of one order row to a ButtonsView. The view hands in each
 * DialogButton with a context and an index, and this adapter returns a fixed-size, centered
 * TextView styled by the button's styleType. The array passed to the constructor is kept as is and
 * returned from getButtons.
 */
package com.telbenia.app.order.ui.history;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.buttonsview.ButtonsAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;

public final class OrderButtonsAdapter extends ButtonsAdapter {
    final GameMessages2.DialogButton[] buttons;

    @Override
    public View createButtonView(GameMessages2.DialogButton button, Context context, int index) {
        TextView tv = new TextView(BaseApp.getContext());
        tv.setWidth(DensityUtil.dp2px(tv.getContext(),  71f));
        tv.setHeight(DensityUtil.dp2px(tv.getContext(),  31f));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,  12f);
        tv.setText(button.text);
        // styleType 2 and 4 each get their own text color and background. Every other value,
        // including 0, falls through to the default action look.
        switch (button.styleType) {
            case 2: {
                tv.setTextColor(context.getResources().getColor(R.color.color_order_cancel));
                tv.setBackgroundResource(R.drawable.order_detail_refuse_button_bg);
                break;
            }
            case 4: {
                tv.setTextColor(context.getResources().getColor(R.color.order_complaint_button_text));
                tv.setBackgroundResource(R.drawable.order_complaint_btn_bg);
                break;
            }
            default: {
                tv.setTextColor(context.getResources().getColor(R.color.COLOR_T6));
                tv.setBackgroundResource(R.drawable.order_action_button_bg);
                break;
            }
        }
        return tv;
    }

    @Override
    public GameMessages2.DialogButton[] getButtons() {
        return buttons;
    }

    OrderButtonsAdapter(GameMessages2.DialogButton[] buttons) {
        super();
        this.buttons = buttons;
    }
}
