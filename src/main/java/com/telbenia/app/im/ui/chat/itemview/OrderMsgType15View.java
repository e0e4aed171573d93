/*
 * Renders style-type-15 order messages into the order_msg_type_15 layout. Unlike types 14, 16 and
 * 19, convert reads only the dialog info from getDetailInfo and never a trade order. It fills just
 * the title, the button row and the time, and sets no click listener on the row.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.buttonsview.ButtonsView;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;

/**
 * 订单消息（样式类型 15）
 */
public final class OrderMsgType15View extends OrderCustomItemView {

    private final Context context18;

    @Override
    public boolean matches(TMessage item, int position) {
        return item.getStyleType() == 15;
    }

    @Override
    public void convert(BaseViewHolder2 holder, final TMessage itemData, int position) {
        View titleView = holder.getView(R.id.order_msg_item_big_title);
        TextView titleText = (TextView) titleView;
        View buttonView = holder.getView(R.id.order_msg_item_btn);
        ButtonsView buttonsView = (ButtonsView) buttonView;
        View timeView = holder.getView(R.id.order_msg_item_time);
        TextView timeText = (TextView) timeView;

        // When getDetailInfo returns null, convert binds nothing.
        GameMessages2.DialogInfo dialog = getDetailInfo(itemData);
        if (dialog != null) {
            titleText.setText(fromHtml(dialog.title));
            // The dialog's tips are not shown in this style; only its title and buttons are used.
            setupButtons(dialog.buttons, buttonsView);
            setTimeText(itemData, timeText);
        }
    }

    public OrderMsgType15View(Context context) {
        super(context, R.layout.order_msg_type_15);
        this.context18 = context;
    }
}
