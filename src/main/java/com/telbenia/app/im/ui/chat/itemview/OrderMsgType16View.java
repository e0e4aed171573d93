/*
 * Renders style-type-16 order messages into the order_msg_type_16 layout, which has a subtitle and
 * a detail section besides the title, tips, buttons, time and skill icon. convert prefers the
 * trade order from getOrder and falls back to the dialog info from getDetailInfo. The order path
 * shows the subtitle and detail layout, fills the detail with the order's tick and makes the row
 * open the order. The dialog path hides both sections and clears the row's click listener, so the
 * same holder can switch between the two shapes.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.buttonsview.ButtonsView;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalsarel.image2.ImageLoaderHolder;

/**
 * 订单消息（样式类型 16）
 */
public final class OrderMsgType16View extends OrderCustomItemView {

    private final Context context14;

    @Override
    public boolean matches(TMessage item, int position) {
        return item.getStyleType() == 16;
    }

    @Override
    public void convert(BaseViewHolder2 holder, final TMessage itemData, int position) {
        TextView titleTV = holder.getView(R.id.order_msg_item_big_title);
        TextView subTitleTV = holder.getView(R.id.order_msg_item_sub_title);
        TextView descTV = holder.getView(R.id.order_msg_item_desc);
        ButtonsView btn = holder.getView(R.id.order_msg_item_btn);
        LinearLayout detailLayout = holder.getView(R.id.order_msg_item_detail_layout);
        TextView detailTV = holder.getView(R.id.order_msg_item_detail);
        TextView timeTV = holder.getView(R.id.order_msg_item_time);
        ImageView iconSk = holder.getView(R.id.icon_skill);

        GameMessages2.TradeOrder order = getOrder(itemData);
        if (order != null) {
            titleTV.setText(fromHtml(order.imMsg.title));
            descTV.setText(fromHtml(order.imMsg.tips));
            setupButtons(order.imMsg.buttons, btn);

            // Visibility is set explicitly in each branch because a holder last bound through the
            // dialog path has these views set to GONE.
            subTitleTV.setVisibility(View.VISIBLE);
            subTitleTV.setText(getOrderDesc(order));
            detailLayout.setVisibility(View.VISIBLE);

            // The tick is shown as plain digits, so a tick of 3 shows as "3".
            detailTV.setText(String.valueOf(order.tick));

            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    updateOrderId(order.id);
                }
            });
            setTimeText(itemData, timeTV);
            ImageLoaderHolder.getInstance().loadUrl(iconSk, ImageUrls.buildImageUrl(order.skillInfo.iconUrl));
            // Returning skips the dialog fallback, which would otherwise hide the sections just
            // shown.
            return;
        }

        GameMessages2.DialogInfo dialog = getDetailInfo(itemData);
        if (dialog != null) {
            titleTV.setText(fromHtml(dialog.title));
            subTitleTV.setVisibility(View.GONE);
            setupButtons(dialog.buttons, btn);
            descTV.setText(fromHtml(dialog.tips));
            detailLayout.setVisibility(View.GONE);
            // Without clearing it, a reused holder would still open the order it showed before.
            holder.getRootView().setOnClickListener(null);
            setTimeText(itemData, timeTV);
        }
    }

    public OrderMsgType16View(Context context) {
        super(context, R.layout.order_msg_type_16);
        this.context14 = context;
    }
}
