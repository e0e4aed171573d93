/*
 * Renders style-type-14 order messages into the order_msg_type_14 layout, filling the title, tips,
 * buttons and time. convert tries two sources in order: a trade order from getOrder first, and
 * only if that is null, the dialog info from getDetailInfo. Only the trade-order path makes the
 * row clickable, opening the order through updateOrderId.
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
 * 订单消息（样式类型 14）
 */
public final class OrderMsgType14View extends OrderCustomItemView {

    private final Context context16;

    @Override
    public boolean matches(TMessage item, int position) {
        return item.getStyleType() == 14;
    }

    @Override
    public void convert(BaseViewHolder2 holder, final TMessage itemData, int position) {
        TextView titleTV = holder.getView(R.id.order_msg_item_big_title);
        TextView descTV = holder.getView(R.id.order_msg_item_desc);
        ButtonsView btn = holder.getView(R.id.order_msg_item_btn);
        TextView timeTV = holder.getView(R.id.order_msg_item_time);

        GameMessages2.TradeOrder order = getOrder(itemData);
        if (order != null) {
            titleTV.setText(fromHtml(order.imMsg.title));
            descTV.setText(fromHtml(order.imMsg.tips));
            setupButtons(order.imMsg.buttons, btn);

            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    updateOrderId(order.id);
                }
            });

            setTimeText(itemData, timeTV);
            // Returning here keeps the dialog fallback from overwriting the order's text.
            return;
        }

        // Cleared before the fallback so that a holder reused from an order row no longer responds
        // to taps with that older order's id.
        holder.getRootView().setOnClickListener(null);
        GameMessages2.DialogInfo dialog = getDetailInfo(itemData);
        if (dialog != null) {
            titleTV.setText(fromHtml(dialog.title));
            descTV.setText(fromHtml(dialog.tips));
            setupButtons(dialog.buttons, btn);
            setTimeText(itemData, timeTV);
        }
    }

    public OrderMsgType14View(Context context) {
        super(context, R.layout.order_msg_type_14);
        this.context16 = context;
    }
}
