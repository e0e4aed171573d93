/*
 * Renders one chat message row for messages whose style type is 17, using the layout passed to the
 * parent class. The adapter first asks matches whether this view handles an item, then calls
 * convert with a recycled holder. convert prefers the message's trade order: its title is shown as
 * HTML and tapping the row hands the order id to updateOrderId. When there is no order, the dialog
 * info title is shown instead.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;

import kotlin.jvm.internal.Intrinsics;

import app.room.GameMessages2;

public final class OrderMsgItemView extends OrderCustomItemView {
    private final Context context;

    /**
     * Only the style type decides the match; the position argument is ignored.
     */
    @Override
    public boolean matches(TMessage tMessage, int position) {
        Intrinsics.checkParameterIsNotNull(tMessage, "item");
        return tMessage.getStyleType() == 17;
    }

    public OrderMsgItemView(Context context) {
        super(context, R.layout.order_msg_type_17);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder2, TMessage tMessage, int position) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder2, "holder");
        Intrinsics.checkParameterIsNotNull(tMessage, "itemData");
        TextView textView = baseViewHolder2.getView(R.id.order_msg_item_desc);
        GameMessages2.TradeOrder order2 = getOrder(tMessage);
        if (order2 != null) {
            String title = order2.imMsg.title;
            // The check throws if the order's message title is null, so an order without a title
            // fails the bind instead of showing empty text.
            Intrinsics.checkExpressionValueIsNotNull(title, "it.imMsg.title");
            textView.setText(fromHtml(title));
            // The listener captures this bind's order, so a recycled row reports the id of the
            // order it currently shows.
            baseViewHolder2.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String id = order2.id;
                    Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
                    OrderMsgItemView.this.updateOrderId(id);
                }
            });
            return;
        }
        // This is the fallback for messages with no order. Any click listener left from an earlier
        // bind of this row is cleared here.
        baseViewHolder2.getRootView().setOnClickListener(null);
        GameMessages2.DialogInfo detailInfo2 = getDetailInfo(tMessage);
        if (detailInfo2 != null) {
            String detailTitle = detailInfo2.title;
            Intrinsics.checkExpressionValueIsNotNull(detailTitle, "it.title");
            textView.setText(fromHtml(detailTitle));
        }
    }
}
