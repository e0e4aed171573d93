/*
 * Renders style-type-19 order messages into the order_msg_type_19 layout, which has three
 * description lines plus a detail line. For a trade order from getOrder, convert builds each
 * description from Android string resources: the order description, the order's start and update
 * times formatted by DateUtils.formatChatTimestamp, and the gold amount. The row then opens the
 * order through updateOrderId. When there is no order, the dialog info from getDetailInfo supplies
 * only the title, the subtitle is hidden and the row's click listener is cleared.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalsarel.util.DateUtils;

/**
 * 订单消息（样式类型 19）
 */
public final class OrderMsgType19View extends OrderCustomItemView {

    private final Context context17;

    @Override
    public boolean matches(TMessage item, int position) {
        return item.getStyleType() == 19;
    }

    @Override
    public void convert(BaseViewHolder2 holder, final TMessage itemData, int position) {
        TextView bigTitleTV = holder.getView(R.id.order_msg_item_big_title);
        TextView subTitleTV = holder.getView(R.id.order_msg_item_sub_title);
        TextView descTV0 = holder.getView(R.id.order_msg_item_desc0);
        TextView descTV1 = holder.getView(R.id.order_msg_item_desc1);
        TextView descTV2 = holder.getView(R.id.order_msg_item_desc2);
        TextView detailTV = holder.getView(R.id.order_msg_item_detail);
        TextView timeTV = holder.getView(R.id.order_msg_item_time);

        GameMessages2.TradeOrder order = getOrder(itemData);
        if (order != null) {
            bigTitleTV.setText(fromHtml(order.imMsg.title));
            // The gold count is joined with a fixed coin suffix, so a gold value of 50 shows as
            // "50 金币".
            subTitleTV.setText(order.gold + " 金币");
            // Made visible again here because the dialog path sets it to GONE on the same holder.
            subTitleTV.setVisibility(View.VISIBLE);

            String desc_0 = context17.getString(R.string.im_order_msg_desc0, getOrderDesc(order));
            descTV0.setText(desc_0);

            // The two timestamps are first formatted into their own resource strings, and those
            // results become the two arguments of im_order_msg_desc1, so desc1 nests three
            // resource templates.
            String begingOrderNum = context17.getString(
                    R.string.im_order_begin_num,
                    DateUtils.formatChatTimestamp(order.orderTime)
            );
            String endOrderNum = context17.getString(
                    R.string.im_order_end_num,
                    DateUtils.formatChatTimestamp(order.updateTime)
            );

            String desc_1 = context17.getString(
                    R.string.im_order_msg_desc1,
                    begingOrderNum,
                    endOrderNum
            );
            descTV1.setText(desc_1);

            String desc_2 = context17.getString(
                    R.string.im_order_msg_desc2,
                    order.gold
            );
            descTV2.setText(desc_2);

            // In this style the order's tips go to the detail line rather than to a description
            // view.
            detailTV.setText(fromHtml(order.imMsg.tips));
            setTimeText(itemData, timeTV);

            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    updateOrderId(order.id);
                }
            });
            return;
        }

        GameMessages2.DialogInfo dialog = getDetailInfo(itemData);
        if (dialog != null) {
            bigTitleTV.setText(fromHtml(dialog.title));
            subTitleTV.setVisibility(View.GONE);
            holder.getRootView().setOnClickListener(null);
            setTimeText(itemData, timeTV);
        }
    }

    public OrderMsgType19View(Context context) {
        super(context, R.layout.order_msg_type_19);
        this.context17 = context;
    }
}
