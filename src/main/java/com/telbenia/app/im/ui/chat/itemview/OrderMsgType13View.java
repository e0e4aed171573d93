/*
 * Renders order chat messages whose style type is 13 into the order_msg_type_13 layout. The list
 * adapter asks matches which item view fits a message, then calls convert with a holder built from
 * this layout. convert looks up the title, subtitle, description, button row, time and skill icon
 * views. It fills them only when the base class's getOrder yields a trade order. The text comes
 * from the order's imMsg, the subtitle from getOrderDesc, and tapping the row passes the order id
 * to updateOrderId.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.buttonsview.ButtonsView;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalsarel.image2.ImageLoaderHolder;

/**
 * 订单消息（样式类型 13）
 */
public final class OrderMsgType13View extends OrderCustomItemView {

    private final Context context13;

    /**
     * Selection is by style type alone, so a message with style 13 lands here while one with style
     * 14 goes to OrderMsgType14View.
     */
    @Override
    public boolean matches(TMessage item, int position) {
        return item.getStyleType() == 13;
    }

    @Override
    public void convert(BaseViewHolder2 holder, final TMessage itemData, int position) {
        View titleTv = holder.getView(R.id.order_msg_item_big_title);
        TextView bigTitleTV = (TextView) titleTv;
        View subTv = holder.getView(R.id.order_msg_item_sub_title);
        TextView subTitleTV = (TextView) subTv;
        View descTv = holder.getView(R.id.order_msg_item_desc);
        TextView descTV = (TextView) descTv;
        View btnBtn = holder.getView(R.id.order_msg_item_btn);
        ButtonsView btn = (ButtonsView) btnBtn;
        View timeTv = holder.getView(R.id.order_msg_item_time);
        TextView timeTV = (TextView) timeTv;
        View skillIv = holder.getView(R.id.icon_skill);
        ImageView icon = (ImageView) skillIv;

        GameMessages2.TradeOrder order = getOrder(itemData);
        // With no trade order, convert sets no view at all.
        if (order != null) {
            ImageLoaderHolder.getInstance().loadUrl(icon, ImageUrls.buildImageUrl(order.skillInfo.iconUrl));

            bigTitleTV.setText(fromHtml(order.imMsg.title));
            descTV.setText(fromHtml(order.imMsg.tips));
            setupButtons(order.imMsg.buttons, btn);

            subTitleTV.setText(getOrderDesc(order));

            // The listener captures the order bound in this call, so each rebind replaces the
            // click target with the current order's id.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    updateOrderId(order.id);
                }
            });
            setTimeText(itemData, timeTV);
        }
    }

    public OrderMsgType13View(Context context) {
        super(context, R.layout.order_msg_type_13);
        this.context13 = context;
    }
}
